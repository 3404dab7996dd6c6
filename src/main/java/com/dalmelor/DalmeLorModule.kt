/*
 * Native methods exposed to React Native JavaScript for reading and changing screen brightness.
 * askBrightnessPermission, getCurrentBrightness and adjustScreenBrightnessTo post work to the UI
 * thread and check for a current activity there. They then build a Brightness helper from the
 * application context (the latter two also pass the theme and a Resource parsed from the JS map)
 * and send its result back through the JS callback. The two "New" methods pass the current
 * activity directly to BrightnessNew.
 */
package com.dalmelor

import com.telsavo.Brightness
import com.telsavo.BrightnessNew
import com.telsavo.data.Resource
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DalmeLorModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    // JavaScript reaches this module as SettingsController, not by the class or package name.
    return "SettingsController"
  }

  @ReactMethod
  fun multiply(a: Double, b: Double, promise: Promise) {
    // The product goes back through the promise, so multiply(2, 3) resolves 6.0.
    promise.resolve(a * b)
  }

  private val scopeReact: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  private var callback: Callback? = null
  private var originalBrightness: Float? = null
  private val defaultBrightness = 0.5f


  @ReactMethod
  fun askBrightnessPermission(callback: Callback) {
    this@DalmeLorModule.callback = callback
    // The activity is checked inside the posted block. If none exists when the block runs, no
    // helper is built and the callback is never called.
    UiThreadUtil.runOnUiThread {
      if (currentActivity != null) {
        Brightness(
          reactApplicationContext
        ) { value -> callback(value) }.askBrightnessPermission()
      }
    }
  }

  @ReactMethod
  fun getCurrentBrightness(currentTheme: String?, resourceReadableMap: ReadableMap?, callback: Callback?) {
    // A null callback leaves the stored one unchanged. The result lambda below uses the parameter,
    // so in that case the result is dropped.
    if (callback != null) {
      this@DalmeLorModule.callback = callback
    }
    UiThreadUtil.runOnUiThread {
      if (currentActivity != null) {
        Brightness(
          reactApplicationContext,
          currentTheme,
          setResource(resourceReadableMap)
        ) { value -> callback?.let { it(value) } }.getCurrentBrightness()
      }
    }
  }

  @ReactMethod
  fun adjustScreenBrightnessTo(brightnessValue: Double, currentTheme: String?, resourceReadableMap: ReadableMap?, callback: Callback?) {
    if (callback != null) {
      this@DalmeLorModule.callback = callback
    }
    UiThreadUtil.runOnUiThread {
      if (currentActivity != null) {
        Brightness(
          reactApplicationContext,
          currentTheme,
          setResource(resourceReadableMap)
        ) { value -> callback?.let { it(value) } }.adjustScreenBrightnessTo(brightnessValue)
      }
    }
  }

  @ReactMethod
  fun adjustScreenBrightnessNewTo(brightnessValue: Double, currentTheme: String?, resourceReadableMap: ReadableMap?, callback: Callback?) {
    println("DalmeLor: adjustScreenBrightnessNewTo")
    // This runs on the calling thread with no UI-thread hop, and currentActivity is passed through
    // even when null.
    BrightnessNew.adjustScreenBrightnessNewTo(currentActivity, brightnessValue) { value -> callback?.let { it(value) } }
  }

  @ReactMethod
  fun restoredScreenBrightnessNewTo(callback: Callback?) {
    println("DalmeLor: restoredScreenBrightnessNewTo")
    BrightnessNew.restoredScreenBrightnessNewTo(currentActivity) { value -> callback?.let { it(value) } }
  }

  /**
   * Gson parses the map's string form into a Resource. A null map yields a default Resource().
   */
  private fun setResource(resourceReadableMap: ReadableMap?): Resource {
    return if (resourceReadableMap != null) {
      val gson = Gson()
      gson.fromJson(resourceReadableMap.toString(), Resource::class.java)
    } else Resource()
  }
}
