/*
 * Routes notification actions into the running React Native app. onReceive branches on the intent
 * action. OPEN_VIEW sends an event named by the VIEW extra through RCTDeviceEventEmitter.
 * RESET_APP starts the current activity's class again, and any other action is only logged. Both
 * paths get the live ReactContext from the application's ReactInstanceManager and do nothing if
 * the application is not a ReactApplication or no context or activity exists.
 */
package com.peltatro.receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule

class IntentNotificationReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    val view = intent?.getStringExtra("VIEW")
    val action = intent?.action
    println("MyBroadcastReceiver: $view")
    // A null action does not match either string, so it falls through to the log branch.
    if (action.equals("OPEN_VIEW")) {
      openViewReact(context,view)
    } else if (action.equals("RESET_APP")) {
      restartReactNativeApp(context,view)
    } else {
      println("MyBroadcastReceiver: No Work")
    }


  }

  private fun openViewReact(context: Context?, view: String? = "index") {
    println("openViewReact: $view")

    val reactConext: ReactContext? = if (context != null) {
      getReactApplicationContext(context)
    } else {
      null
    }

    // The view string becomes the event name and is emitted with no payload, so JS listeners must
    // subscribe under that exact name.
    if (view != null && reactConext != null) {
      reactConext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        ?.emit(view, null)
    }

  }

  private fun restartReactNativeApp(context: Context?, view: String? = "index") {
    println("restartReactNativeApp: $view")

    val reactAppContext: ReactContext? = if (context != null) {
      getReactApplicationContext(context)
    } else {
      null
    }
    if (reactAppContext != null) {
      val currentActivity: Activity? = reactAppContext.getCurrentActivity()
      if (currentActivity != null) {
        // NEW_TASK lets an activity start from this non-activity context, and CLEAR_TOP removes
        // activities above an existing instance; view is only logged here.
        val intent = Intent(context, currentActivity.javaClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context?.startActivity(intent)
      }
    }
  }

  /**
   * Returns null for a non-React application or while the instance manager has no current context
   * yet.
   */
  private fun getReactApplicationContext(context: Context): ReactContext? {
    val application = context.applicationContext
    if (application is ReactApplication) {
      val reactNativeHost = application.getReactNativeHost()
      val reactInstanceManager = reactNativeHost.getReactInstanceManager()
      return reactInstanceManager.getCurrentReactContext()
    }
    return null
  }



}
