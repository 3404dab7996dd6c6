/*
 * Changes only the given activity's window brightness, without touching system settings, and can
 * later put back the level it had before the first change. Both calls do their work on the UI
 * thread and share originalBrightness in the companion object, so one saved level exists per
 * process, not per activity. Each call that succeeds reports "change" or "restored" through the
 * callback, and a null activity returns silently.
 */
package com.telsavo

import android.app.Activity
import android.view.WindowManager.LayoutParams
import com.facebook.react.bridge.WritableNativeMap

class BrightnessNew {
    companion object {
        // Window brightness before the first change, restored later
        private var originalBrightness: Float? = null
        /**
         * Used when null is passed for brightnessValue.
         */
        private const val defaultBrightness = 0.5f

       fun adjustScreenBrightnessNewTo(activity: Activity?, brightnessValue: Double? = 0.5, callback: (WritableNativeMap) -> Unit) {
            if (activity != null) {

                activity.runOnUiThread {
                    val newBrightness = brightnessValue ?: defaultBrightness
                    val layoutParams: LayoutParams = activity.window.attributes
                    // Only the first change after a restore records a level. For example, with the
                    // window at -1, setting 0.3 and then 0.8 keeps -1 as the saved level.
                    if (originalBrightness == null) {
                        originalBrightness = layoutParams.screenBrightness.toFloat()
                    }
                    println("Brightness: brightnessValue -> $brightnessValue")
                    println("Brightness: originalBrightness -> ${originalBrightness.toString()}")

                    layoutParams.screenBrightness = newBrightness.toFloat()

                    activity.window.attributes = layoutParams

                    callback(buildOnSetBrightness("change"))
                }
            }
        }
        fun restoredScreenBrightnessNewTo(activity: Activity?, callback: (WritableNativeMap) -> Unit) {
            if (activity != null) {
                activity.runOnUiThread {
                    // With no earlier change nothing happens and the callback is not called.
                    if (originalBrightness != null) {
                        val brightness = originalBrightness as Float
                        println("Brightness: originalBrightness -> ${originalBrightness.toString()}")

                        val layoutParams = activity.window.attributes

                        layoutParams.screenBrightness = brightness
                        activity.window.attributes = layoutParams

                        // Clearing the value lets the next change record the current level again.
                        originalBrightness = null

                        callback(buildOnSetBrightness("restored"))
                    }
                }
            }
        }
        private fun buildOnSetBrightness(value: String): WritableNativeMap {
            val response = WritableNativeMap()
            response.putString("status", value)
            println("buildOnSetBrightness: $value")
            return response
        }
    }
}
