/*
 * Exposes NFC checks and the scan launch to React Native as NFCModule. Each method does nothing
 * unless a current activity exists, and it runs its work on the UI thread. hasNFC and nfcIsEnabled
 * only log their result and return nothing to JavaScript.
 */
package com.ixletra

import android.content.Intent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.ixletra.utils.NfcUtils
import com.ixletra.utils.SharedPreferencesManager

class NfcModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  val context = context
  override fun getName(): String {
    return "NFCModule"
  }

  @ReactMethod
  fun hasNFC() {
    if(currentActivity != null) {
      UiThreadUtil.runOnUiThread {
        NfcUtils(reactApplicationContext).hasNFC {
          println("${NFC_TAG} ReactMethod NfcModule has NFC: ${it}")
        }
      }
    }
  }

  @ReactMethod
  fun nfcIsEnabled() {
    if(currentActivity != null) {
      UiThreadUtil.runOnUiThread {
        NfcUtils(reactApplicationContext).nfcIsEnabled {
          println("${NFC_TAG} NfcModule nfcIsEnabled: ${it}")
        }
      }
    }
  }

  @ReactMethod
  fun requireNFCPermission() {
    if(currentActivity != null) {
      UiThreadUtil.runOnUiThread {
        NfcUtils(reactApplicationContext).apply {
          println("${NFC_TAG} NfcModule requireNFCPermission")
          requireNFCPermission()
        }
      }
    }
  }

  @ReactMethod
  fun startNFCScan(resource: ReadableMap?=null) {
    if(currentActivity != null) {
      UiThreadUtil.runOnUiThread {
        println("startNFCScan: copies -> ${resource != null}")
        saveResourceNFC(resource)
        val intent = Intent(context, NfcActivity::class.java)
        // Required because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
      }
    }
  }

  private fun saveResourceNFC(scanResource: ReadableMap?) {
    // Checked again inside the UI-thread block, so nothing is stored if the activity is gone by
    // then.
    if(currentActivity != null) {
      val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
      sharedPreferencesManager.setMap("resource_nfc", scanResource)
    }
  }
}
