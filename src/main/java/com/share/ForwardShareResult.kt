/*
 * Adapts a callback into a result handler, passing each map through unchanged.
 */
package com.share

import com.facebook.react.bridge.WritableMap

class ForwardShareResult(private val callback: (WritableMap) -> Unit) : (WritableMap) -> Unit {
  override fun invoke(it: WritableMap) {
    return callback(it)
  }
}
