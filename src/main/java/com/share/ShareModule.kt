/*
 * Exposes share actions to React Native JavaScript as a bridge module. Every method hands its work
 * to one shared ShareManager and passes the manager's result object unchanged into the JavaScript
 * callback. Each method except genericShare first moves to the UI thread. All methods need an
 * attached activity before they delegate. When no activity is attached, shareBoardingPass sends a
 * failure result, while the others send nothing.
 */
package com.share

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.share.utils.Type
import com.share.utils.Utils

class ShareModule(private val reactApplicationContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactApplicationContext) {

    /**
     * One manager is built from the application context and reused by every call, so any state it
     * keeps lasts across share requests.
     */
    private val shareManager = ShareManager(reactApplicationContext)

    @ReactMethod
    fun sharePDF(
        dataToShare: String,
        inputType: String = Type.HTML_B64.description,
        callback: Callback,
    ) {
        // Bridge methods are not called on the main thread, so the work is posted to the UI thread
        // before any activity or intent is touched.
        UiThreadUtil.runOnUiThread {
            // With no current activity the block is skipped and the callback is never invoked, so
            // the JavaScript side gets no result.
            currentActivity?.let { activity ->
                shareManager.sharePDF(dataToShare, inputType) { onResult ->
                    callback.invoke(onResult)
                }
            }
        }


    }

    @ReactMethod
    fun shareBoardingPassTripDetails(
        formattedText: String,
        extraText: String?,
        callback: Callback
    ) {
        UiThreadUtil.runOnUiThread {
            currentActivity?.let { activity ->
                shareManager.shareBoardingPassTripDetails(
                    formattedText,
                    extraText
                ) { onResult ->
                    callback.invoke(onResult)
                }
            }
        }
    }

    @ReactMethod
    fun shareDeepLink(
        title: String?,
        description: String?,
        flightNumber: String?,
        imageURI: String?,
        callback: Callback,
    ) {
        UiThreadUtil.runOnUiThread {
            currentActivity?.let { _ ->
                shareManager.shareDeepLink(
                    title,
                    description,
                    flightNumber,
                    imageURI
                ) { onResult ->
                    callback.invoke(onResult)
                }
            }
        }
    }

    @ReactMethod
    fun shareQR(base64String: String?, callback: Callback) {
        UiThreadUtil.runOnUiThread {
            currentActivity?.let { _ ->
                shareManager.shareQR(base64String) { onResult ->
                    callback.invoke(onResult)
                }
            }
        }
    }

    @ReactMethod
    fun shareBoardingPass(model: ReadableMap? = null, callback: Callback) {
        UiThreadUtil.runOnUiThread {
            // This is the only method that reports failure for a missing activity. The let block
            // below then does nothing, so the callback still fires exactly once.
            if (currentActivity == null) callback.invoke(Utils.buildOnFail())
            currentActivity?.let { activity ->
                shareManager.shareBoardingPass(model, activity) { json ->
                    callback.invoke(json)
                }
            }
        }
    }


    @ReactMethod
    fun shareTripDetails(model: ReadableMap? = null, callback: Callback) {
        UiThreadUtil.runOnUiThread {
            currentActivity?.let { _ ->
                shareManager.shareTripDetails(model) { onResult ->
                    callback.invoke(onResult)
                }
            }
        }
    }

    @ReactMethod
    fun shareFlightStatus(model: ReadableMap? = null, callback: Callback) {
        UiThreadUtil.runOnUiThread {
            currentActivity?.let { activity ->
                shareManager.shareFlightStatus(model) { json ->
                    callback.invoke(json)
                }
            }
        }
    }

    @ReactMethod
    fun genericShare(model: ReadableMap? = null, callback: Callback) {
        // The null check runs on the calling thread before the UI hop, so a missing model fails at
        // once without reaching the manager.
        if (model == null) {
            callback.invoke(Utils.buildOnFail())
            return
        }
        UiThreadUtil.runOnUiThread {
            currentActivity?.let { activity ->
                shareManager.shareGeneric(model, activity) { json ->
                    callback.invoke(json)
                }
            }
        }
    }

    /**
     * JavaScript finds this module by this string, for example as NativeModules.ShareController.
     */
    override fun getName(): String = "ShareController"

}
