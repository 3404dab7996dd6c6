/*
 * Registers a React Native native module that forwards JavaScript permission and location requests
 * to CheckPermissions. Each bridge method stores the callback, hops to the UI thread, and launches
 * a coroutine on the main dispatcher only if an activity is attached. CheckPermissions then
 * delivers its result by invoking the JavaScript callback. getPermissions passes false, while
 * getPermissionsUI and validatePermissions both pass true, and getLocation calls a separate
 * routine. When no activity is attached, nothing runs and the callback is never invoked.
 */
package com.map

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.map.utils.CheckPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AmPermissionsMapModule internal constructor(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * SupervisorJob keeps one failed request from cancelling the others, and Main.immediate runs
     * the launch at once when already on the main thread.
     */
    private val scopeReact = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var callback: Callback? = null

    override fun getName(): String {
        // JavaScript reaches this module under this name.
        return "PermissionsModule"
    }

    @ReactMethod
    fun getPermissions(callback: Callback) {
        this.callback = callback
        UiThreadUtil.runOnUiThread {
            currentActivity?.let {
                scopeReact.launch {
                    CheckPermissions(reactApplicationContext) {
                        callback.invoke(it)
                    }.getPermissions(false)
                }
            }
        }
    }

    @ReactMethod
    fun getPermissionsUI(callback: Callback) {
        this.callback = callback
        UiThreadUtil.runOnUiThread {
            currentActivity?.let {
                scopeReact.launch {
                    CheckPermissions(reactApplicationContext) {
                        callback.invoke(it)
                    }.getPermissions(true)
                }
            }
        }
    }

    @ReactMethod
    fun validatePermissions(callback: Callback) {
        this.callback = callback
        UiThreadUtil.runOnUiThread {
            currentActivity?.let {
                scopeReact.launch {
                    CheckPermissions(reactApplicationContext) {
                        callback.invoke(it)
                    }.getPermissions(true)
                }
            }
        }
    }

    @ReactMethod
    fun getLocation(callback: Callback) {
        this.callback = callback
        UiThreadUtil.runOnUiThread {
            currentActivity?.let {
                scopeReact.launch {
                    CheckPermissions(reactApplicationContext) {
                        callback.invoke(it)
                    }.getLocation()
                }
            }
        }
    }
}
