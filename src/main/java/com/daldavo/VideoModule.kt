/*
 * Exposes one React Native method that parses a JS map into a ManagerConfig, passes it to
 * Utils.saveDataConfig, then opens MainActivity. The config is handed off before the activity is
 * started.
 */
package com.daldavo

import android.content.Intent
import com.daldavo.data.ManagerConfig
import com.daldavo.utils.Utils
import com.daldavo.view.MainActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson

class VideoModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun playVideo(data: ReadableMap) {
        println("playVideo: init")
        val gson = Gson()
        // This relies on the map's string form being JSON that Gson can read. Unmatched fields
        // keep their defaults.
        val manager: ManagerConfig = gson.fromJson(data.toString(), ManagerConfig::class.java)
        println("playVideo: model -> $manager")

        // Save video configuration
        Utils.saveDataConfig(context = reactApplicationContext, model = manager)
        // With no current activity nothing is launched, but the config was already passed on.
        reactApplicationContext.currentActivity?.let { it.startActivity(Intent(it, MainActivity::class.java)) }
    }

    /**
     * JavaScript looks the module up by this name.
     */
    override fun getName(): String {
        return "VideoModule"
    }
}
