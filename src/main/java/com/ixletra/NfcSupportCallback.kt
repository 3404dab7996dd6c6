/*
 * Handles the result of an NFC support check: a device that supports NFC and has it enabled starts
 * reader mode, and otherwise the screen shows a scan error and NFC enabling or an error message
 * follows.
 */
package com.ixletra

import com.ixletra.data.StatusScanNfc

class NfcSupportCallback(private val activity: NfcActivity) : (Boolean) -> Unit {
  override fun invoke(isSupported: Boolean) {
    if (isSupported) {
      // Whether NFC is on comes back through a callback, so reader mode or the enable request
      // happens only inside that callback.
      activity.nfc.nfcIsEnabled { isEnabled ->
        if (isEnabled) {
          activity.enableReaderMode()
        } else {
          println("${NFC_TAG} Habilitar NFC.")
          activity.updateUI(StatusScanNfc.SCAN_ERROR, activity.isDarkTheme)
          activity.requireNFCPermission()
        }
      }
    } else {
      activity.updateUI(StatusScanNfc.SCAN_ERROR, activity.isDarkTheme)
      activity.onError("Dispositivo no cuenta con NFC.")
    }
  }
}
