/*
 * Helpers bridging native code and JavaScript: emitting device events, building the payload map,
 * and reading the stored Lottie pair.
 */
package com.dalvavo.utils

import android.content.Context
import com.dalvavo.data.SplashLotties
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class Utils {
  companion object {

    /**
     * The id is only logged. JS listeners receive the event by eventName alone.
     */
    fun sendEvent(reactContext: ReactContext, id: Int, eventName: String, params: WritableMap) {
      println("updateAppWidget RCTEventEmitter id: $id eventName: $eventName param: $params")
      reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(eventName, params)
    }

    fun buildWritableMap(status: Boolean? = null): WritableMap {
      val map = Arguments.createMap()
      // With a status, the map carries it under SPLASH_FINISHED. With null, an empty native map is
      // returned, though the log prints the other map.
      val response = if (status != null) {
        map.putBoolean(Constant.SPLASH_FINISHED, status)
        map
      } else {
        WritableNativeMap()
      }
      println("buildWritableMap => $map")
      return response
    }

    // inicializar el manager con el context recibido
    fun getLottie(context: Context): SplashLotties? {
      val instance = SharedPreferencesManager.createInstante(context = context)
      val data = SplashLotties::class.java
      // Returns null when the key holds no parsable JSON, because get swallows errors.
      return instance.get<SplashLotties>(Constant.DATA_LOTTIE, data)
    }
  }
}
