/*
 * Exposes a React Native module named by NAME whose only bridge method multiplies two numbers and
 * resolves the promise with the product.
 */
package com.ixdanex

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class IxdaNexModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return NAME
  }

  // Example method
  @ReactMethod
  fun multiply(a: Double, b: Double, promise: Promise) {
    // Resolves with the plain Double product, e.g. 2.5 and 2.0 give 5.0; it never rejects.
    promise.resolve(a * b)
  }

  companion object {
    const val NAME = "IxdaNexModule"
  }
}
