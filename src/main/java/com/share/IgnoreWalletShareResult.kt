/*
 * Discards every wallet share result map; being stateless, a single object suffices.
 */
package com.share

import com.facebook.react.bridge.WritableMap

object IgnoreWalletShareResult : (WritableMap) -> Unit {
  override fun invoke(it: WritableMap) {
    return
  }
}
