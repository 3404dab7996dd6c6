/*
 * Shows and hides a full-screen splash dialog that plays a Lottie animation, keeping its state in
 * the companion object so native code and the JS module share it. The static show remembers the
 * given activity through a weak reference, builds the dialog on the UI thread and marks it as
 * shown. hide sets isLoaded and calls hideSplash, which dismisses the dialog on the activity that
 * showed it. saveAnimation and clearAnimation store or drop the animation map in shared
 * preferences under the key dataLottie.
 */
package com.dalvavo

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import com.airbnb.lottie.LottieAnimationView
import com.dalvavo.utils.SharedPreferencesManager
import com.dalvavo.utils.Utils
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

class DalvaVoModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "DalvaVo"
  }

  @ReactMethod
  fun hide() {
    // Has to be set before hideSplash runs, because hideSplash does nothing while isLoaded is
    // false; nothing here resets it afterwards.
    isLoaded = true
    hideSplash(currentActivity)
  }

  @ReactMethod
  fun show() {
    val activity = currentActivity
    if (activity != null) {
      show(activity)
    }
  }

  @ReactMethod
  fun saveAnimation(data: ReadableMap? = null) {
    // Saving happens only while an activity is attached; otherwise the call is dropped without any
    // result.
    if (currentActivity != null) {
      saveLottie(data)
    }
  }

  @ReactMethod
  fun clearAnimation() {
    if (currentActivity != null) {
      // Storing null clears the map saved under the same key.
      saveLottie(null)
    }
  }

  private fun saveLottie(data: ReadableMap?) {
    if (currentActivity != null) {
      SharedPreferencesManager.createInstante(reactContext).setMap("dataLottie", data)
    }
  }

  companion object {
    private var splashDialog: Dialog? = null
    private var isMinimalTimeElapsed = false
    private var isLoaded = false
    private var mainActivityRef: WeakReference<Activity>? = null

    @JvmStatic
    fun show(activity: Activity) {
      // The weak reference lets hideSplash find this activity later without keeping it alive.
      mainActivityRef = WeakReference(activity)
      val app: ReactApplication = activity.applicationContext as ReactApplication
      val reactInstanceManager = app.reactNativeHost.reactInstanceManager
      val reactContext = reactInstanceManager.currentReactContext
      activity.runOnUiThread {
        splashDialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        if (splashDialog != null) {
          splashDialog!!.setContentView(R.layout.activity_initial_loader)
          val lottieSet = Utils.getLottie(activity.applicationContext)
          if (lottieSet != null) {
            // Both variants must be present; otherwise setAnimation is skipped and the view keeps
            // whatever the layout gives it.
            if (lottieSet.lottieDark != null && lottieSet.lottieLight != null) {
              var inputStream: ByteArrayInputStream? = null
              // Picks the variant by night mode, e.g. a device in dark theme plays lottieDark.
              if (isDarkModeOn(activity)) {
                inputStream =
                  ByteArrayInputStream(lottieSet.lottieDark!!.toByteArray(StandardCharsets.UTF_8))
              } else {
                inputStream =
                  ByteArrayInputStream(lottieSet.lottieLight!!.toByteArray(StandardCharsets.UTF_8))
              }
              val lottieAnimationView =
                splashDialog!!.findViewById<LottieAnimationView>(R.id.animationView)
              lottieAnimationView?.setAnimation(inputStream, null);
            }
          }
          // Not cancelable, so the back button cannot close the splash; only hideSplash dismisses
          // it.
          splashDialog!!.setCancelable(false)
        }
        // Skips showing twice or on a finishing activity; isMinimalTimeElapsed becomes true only
        // when the dialog is actually shown.
        if ((splashDialog != null) && (!splashDialog!!.isShowing()) && (!activity.isFinishing)) {
          isMinimalTimeElapsed = true
          splashDialog!!.show()
        }
      }
    }

    private fun isSystemDarkMode(activity: Activity): Boolean {
      /* See if use dark mode setting at OS level is set or not */
      val isDarkMode1 =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
      return isDarkMode1
    }

    private fun isDarkModeOn(activity: Activity): Boolean {
      // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts as dark, so an
      // undefined mode reads as light.
      val currentNightMode =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
      return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }


    @JvmStatic
    fun hideSplash(activity: Activity?) {
      var currentActivity = activity
      // Prefers the activity that showed the dialog, since the dialog belongs to that activity's
      // window.
      if (mainActivityRef?.get() != null) {
        currentActivity = mainActivityRef!!.get()
      }
      if ((isLoaded) && (currentActivity != null)) {
        currentActivity.runOnUiThread {
          // Returns when show never displayed a dialog, so there is nothing to dismiss.
          if ((!isMinimalTimeElapsed) || (splashDialog == null)) {
            return@runOnUiThread
          }
          val isDestroyed: Boolean
          isDestroyed = currentActivity.isDestroyed
          // Dismissal is skipped on a finishing or destroyed activity, but the reference is
          // cleared either way, so the next show builds a fresh dialog.
          if ((!currentActivity.isFinishing) && isDestroyed == false && splashDialog != null) {
            if ((splashDialog != null) && (splashDialog!!.isShowing)) {
              splashDialog!!.dismiss()
            }
          }
          splashDialog = null
        }
      }
    }
  }

}
