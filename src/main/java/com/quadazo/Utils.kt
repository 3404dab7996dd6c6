/*
 * Static helpers for the React Native bridge: sending device events to JavaScript, falling back to
 * a string resource for empty text, and mapping shortcut ids to icons.
 */
package com.quadazo

import android.content.Context
import androidx.annotation.StringRes
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class Utils {
    companion object {
        fun sendEvent(
            reactContext: ReactContext,
            id: Int,
            eventName: String,
            params: WritableMap
        ) {
            // The id is only logged; the event carries just the name and params.
            println("updateAppWidget RCTEventEmitter id: $id eventName: $eventName param: $params")
            reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, params)
        }

        /**
         * Declared inside the companion, so callers must import Utils.Companion.orTextDefault to
         * use it as a String? extension.
         */
        fun String?.orTextDefault(
            context: Context,
            @StringRes defaultResId: Int
        ): String {
            if (this.isNullOrEmpty()) {
                return context.getString(defaultResId)
            }
            return this
        }

        fun getIcon(idShortcut: String): Int {
            // An unknown id gives 0, which callers must treat as no icon.
            return when (idShortcut) {
                "ID_SHORTCUT_BOOK_FLIGHT" -> R.mipmap.adaptive_book_flight
                "ID_SHORTCUT_CHECK_IN" -> R.mipmap.adaptive_check_in
                "ID_SHORTCUT_FLIGHT_TRACKER" -> R.mipmap.adaptive_flight_traker
                "ID_SHORTCUT_MY_TRIPS" -> R.mipmap.adaptive_my_tryps
                else -> 0
            }
        }
    }
}
