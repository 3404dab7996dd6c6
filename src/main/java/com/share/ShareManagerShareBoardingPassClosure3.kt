package com.share

import com.facebook.react.bridge.WritableMap

object ShareManagerShareBoardingPassClosure3 : (WritableMap) -> Unit {
  override fun invoke(it: WritableMap) {
    return
  }
}
