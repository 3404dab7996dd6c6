/*
 * Supplies ViewModel creation extras for an activity when invoked.
 */
package com.daldavo.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  /**
   * A missing producer or null result falls back to activity defaults.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke()
    ?: activity.defaultViewModelCreationExtras
}
