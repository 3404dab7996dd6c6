package com.share

import com.facebook.react.bridge.WritableMap

class ShareManagerShareGenericClosure2(private val callback: (WritableMap) -> Unit) : (WritableMap) -> Unit {
  override fun invoke(it: WritableMap) {
    return callback(it)
  }
}
