/*
 * Supplies a reusable callback that accepts a WritableNativeMap and discards it.
 */
package com.peltatro

import com.facebook.react.bridge.WritableNativeMap

// Empty function
internal object IgnoreDialogResult : Function1<WritableNativeMap, Unit> {
  /**
   * Neither reads nor keeps the map.
   */
  override fun invoke(p1: WritableNativeMap) { }
}
