/*
 * Exposes a React Native module named ContactsController whose openContacts call always reports
 * failure. It builds a map with success false, a failure text and an error description, and passes
 * it to the JavaScript callback.
 */
package com.dorronex

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap

class ContacstModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return NAME
  }
  /**
   * Accepts event emitter registrations from JavaScript without acting on them.
   */
  @ReactMethod
  fun addListener(type: String?) {
    // Event emitter stub; nothing to do.
  }

  @ReactMethod
  fun removeListeners(type: Int?) {
    // Event emitter stub; nothing to do.
  }

  @ReactMethod
  fun openContacts( callback: Callback){


    var map : WritableMap = Arguments.createMap()
    map.putBoolean("success", false)
    map.putString("text", "Contact failed")

      // Failed
      map.putString("errorDescription", "Contacts not avaliable")
      callback.invoke(map)




  }

  companion object {
    const val NAME = "ContactsController"
  }
}
