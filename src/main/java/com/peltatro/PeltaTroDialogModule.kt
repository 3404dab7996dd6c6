/*
 * Lets JavaScript show a native dialog through the module name DialogController. JavaScript first
 * calls requestParams, which stores the title, message, button labels, dark flag and icon in
 * module fields. It then calls showDialog, which on the UI thread builds a DialogComponent from
 * those stored values and passes the dialog's result back through the callback it was given. The
 * fields persist between calls, so a later showDialog reuses the last parameters sent.
 */
package com.peltatro

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.peltatro.ui.DialogComponent
import com.peltatro.utils.Constants
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil

class PeltaTroDialogModule(private val reactContext: ReactApplicationContext)
  : ReactContextBaseJavaModule(reactContext){

  private var callback: Callback? = null
  private var title: String? = null
  private var message: String? = "Mensaje"
  private var btnConfirm: String? = null
  private var btnCancel: String? = null
  private var isDark: Boolean? = false
  private var icon: String? = null

  @ReactMethod
  fun requestParams(mapReact : ReadableMap){
    title = mapReact.getString(Constants.KEY_TITLE)
    // When getString yields null, the previous message is kept, which is "Mensaje" at first.
    message = mapReact.getString(Constants.KEY_MESSAGE) ?: message
    btnConfirm = mapReact.getString(Constants.KEY_BTN_CONFIRM)
    btnCancel = mapReact.getString(Constants.KEY_BTN_CANCEL)
    // Checking hasKey first keeps getBoolean off an absent key, so a missing key counts as false.
    isDark = mapReact.hasKey(Constants.KEY_IS_DARK) && mapReact.getBoolean(Constants.KEY_IS_DARK)
    icon = mapReact.getString(Constants.KEY_ICON)
  }

  @ReactMethod
  fun showDialog(callback: Callback){
    this.callback = callback

    UiThreadUtil.runOnUiThread {
      if (currentActivity != null) {
        // The current activity's support fragment manager hosts the dialog fragment.
        val x: FragmentManager = (reactContext.currentActivity as FragmentActivity).supportFragmentManager

        println("DialogModule: " + title)
        println("DialogModule: " + btnConfirm)
        println("DialogModule: " + btnCancel)
        println("DialogModule: " + isDark)
        println("DialogModule: " + icon)


        // The seventh parameter keeps its default value
        DialogComponent.newInstance(title, message, btnConfirm, btnCancel,isDark, icon){
          callback.invoke(it)
        }.show(x, "aaa")
      }
    }
  }

  @ReactMethod
  fun checkPermissions(promise: Promise) {
    try {
      // The promise resolves to true in every case.
      promise.resolve(true)
    } catch (e: Throwable) {
      promise.reject("Create Event Error", e)
    }
  }

  override fun getName() = "DialogController"
}
