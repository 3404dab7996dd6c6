/*
 * Discards each boarding pass share result; stateless, so one shared object serves.
 */
package com.share

import com.facebook.react.bridge.WritableMap

object IgnoreBoardingPassShareResult : (WritableMap) -> Unit {
  override fun invoke(it: WritableMap) {
    return
  }
}
