package com.map

import com.facebook.react.bridge.WritableMap

// Default event callback that ignores every event.
internal object IgnoreFlightDetailsEvents : (Int, String, WritableMap) -> Unit {
    override fun invoke(id: Int, eventName: String, map: WritableMap) {
    }
}
