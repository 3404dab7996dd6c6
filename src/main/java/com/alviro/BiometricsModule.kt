/*
 * Connects Android biometric authentication to React Native under the JS name
 * BiometricsController. canAuthenticate checks whether strong-class biometrics are usable and
 * builds a map of success, text, type and an optional errorDescription, which the callback-based
 * methods report. verifyBiometrics runs that check first and shows a BiometricPrompt only if it
 * passes; the prompt's title and subtitle come from an earlier requestParams call. openSetting
 * opens either biometric enrollment or general settings with request codes the activity listener
 * recognises. When the user comes back, the check runs again and its map is emitted as the
 * BiometricSetting event instead of going to a callback.
 */
package com.alviro

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class BiometricsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  /**
   * Request codes that openSetting passes to startActivityForResult; onActivityResult ignores any
   * other code, so results from unrelated activities emit nothing.
   */
  private val OPEN_BIO_REQUEST = 400
  private var OPEN_SETTING_REQUEST = 401
  /**
   * Title and subtitle for the prompt: requestParams sets them and verifyBiometrics reads them
   * when it builds the prompt.
   */
  var title: String? = ""
  var subTitle: String? = ""

  private val activityEventListener = object : BaseActivityEventListener() {
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
      if (requestCode != OPEN_BIO_REQUEST && requestCode != OPEN_SETTING_REQUEST) return
      // Runs the check again after the user returns from enrollment or settings so JS learns the
      // new state, e.g. success true once a fingerprint has been enrolled.
      val dataBio: WritableMap = canAuthenticate()
      reactApplicationContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit("BiometricSetting", dataBio)
    }
  }

  init {
    // Registered once, when the module is built, so the results of openSetting's activities reach
    // the listener for the module's whole lifetime.
    reactContext.addActivityEventListener(activityEventListener)
  }

  override fun getName(): String {
    return NAME
  }

  @ReactMethod
  fun requestParams(data: ReadableMap) {
    title = data.getString("localizedReason")
    subTitle = data.getString("localizedFallbackTitle")
  }

  @ReactMethod
  fun verifyBiometrics(callback: Callback) {
    val data = canAuthenticate()
    // Without usable strong biometrics no prompt is shown, and the check's own map, with its
    // errorDescription, goes straight to the callback.
    if (data.getBoolean("success")) {
      // Pre-filled as a failure, so each error path only adds errorDescription before it invokes
      // the callback.
      val dataBio = Arguments.createMap()
      dataBio.putBoolean("success", false)
      dataBio.putString("text", "Authentication failed")
      dataBio.putString("type", "touchID")
      // The prompt is built and shown on the UI thread, and its callbacks run on the main
      // executor.
      UiThreadUtil.runOnUiThread(Runnable {
        try {
          val activity = currentActivity
          val executor = ContextCompat.getMainExecutor(reactApplicationContext)
          val callBack1 = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
              super.onAuthenticationError(errorCode, errString)
              dataBio.putString("errorDescription", errString.toString())
              callback.invoke(dataBio)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
              super.onAuthenticationSucceeded(result)
              dataBio.putBoolean("success", true)
              dataBio.putString("text", "Authentication successful")
              callback.invoke(dataBio)
            }

          }
          if (activity != null) {
            // The cast throws if the current activity is not a FragmentActivity, and the catch
            // below reports that as errorDescription.
            val builderBiometric: BiometricPrompt = BiometricPrompt(
              (activity as FragmentActivity),
              executor,
              callBack1
            )
            // Only strong biometrics are allowed, matching canAuthenticate, so a negative button
            // is required; pressing Cancel arrives in onAuthenticationError.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
              .setTitle(title!!)
              .setSubtitle(subTitle)
              .setNegativeButtonText("Cancel")
              .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
              .build()
            builderBiometric.authenticate(promptInfo)
          } else {
            dataBio.putString("errorDescription", "Unknown error")
            callback.invoke(dataBio)
          }
        } catch (e: Exception) {
          dataBio.putString("errorDescription", e.toString())
          callback.invoke(dataBio)
        }
      })
    } else {
      callback.invoke(data)
    }
  }

  @ReactMethod
  fun canUseBiometrics(callback: Callback) {
    val data = canAuthenticate()
    callback.invoke(data)
  }

  /**
   * Example: an enrolled device gives success true and the text Authentication successful, with no
   * errorDescription; a device with nothing enrolled gives success false and the errorDescription
   * The faceID/TouchID is not setup.
   */
  fun canAuthenticate(): WritableMap {
    val data = Arguments.createMap()
    data.putBoolean("success", false)
    data.putString("text", "Authentication failed")
    data.putString("type", "touchID")
    val biometricManager = BiometricManager.from(reactApplicationContext)
    biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
    when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
      BiometricManager.BIOMETRIC_SUCCESS -> {
        // Authentication possible
        data.putBoolean("success", true)
        data.putString("text", "Authentication successful")
      }

      BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> // Authentication not possible (no hardware)
        data.putString("errorDescription", "Does not have biometric functions")

      BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> // Authentication not possible (biometrics not configured)
        data.putString("errorDescription", "The faceID/TouchID is not setup")
      BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> // Authentication not possible (biometrics not available)
        data.putString("errorDescription", "The faceID/TouchID is not available")
      else -> // Another error during authentication
        data.putString("errorDescription", "The faceID/TouchID may not be configured")
    }
    return data
  }

  @ReactMethod
  fun openSetting(callback: Callback) {
    // success true only means a settings screen was launched; the biometric state that results
    // arrives later through the BiometricSetting event.
    val data = Arguments.createMap()
    data.putBoolean("success", false)
    data.putString("type", "touchID")
    val activity = currentActivity
    if (activity != null) {
      try {
        val biometicResult = canAuthenticate()
        // Routing depends on the exact errorDescription text from canAuthenticate, so changing
        // that string would send users with nothing enrolled to general settings instead.
        if (biometicResult.getBoolean("success") == false &&
          biometicResult.getString("errorDescription") == "The faceID/TouchID is not setup"
        ) {
          activity.startActivityForResult(
            Intent(Settings.ACTION_BIOMETRIC_ENROLL), OPEN_BIO_REQUEST
          );
        } else {
          activity.startActivityForResult(
            Intent(Settings.ACTION_SETTINGS), OPEN_SETTING_REQUEST
          );
        }
        data.putBoolean("success", true)
        callback.invoke(data)
      } catch (e: Exception) {
        callback.invoke(data)
      }
    } else {
      callback.invoke(data)
    }
  }

  @ReactMethod
  fun addListener(eventName: String) {
    // Required for RN built in Event Emitter Calls.
  }

  @ReactMethod
  fun removeListeners(count: Int?) {
    // Required for RN built in Event Emitter Calls.
  }


  companion object {
    const val NAME = "BiometricsController"
  }
}
