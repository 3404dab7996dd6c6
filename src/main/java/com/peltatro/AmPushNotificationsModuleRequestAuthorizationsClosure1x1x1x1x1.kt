package com.peltatro

import com.facebook.react.bridge.WritableNativeMap

// Empty function
internal object AmPushNotificationsModuleRequestAuthorizationsClosure1x1x1x1x1 : Function1<WritableNativeMap, Unit> {
  override fun invoke(p1: WritableNativeMap) { }
}
