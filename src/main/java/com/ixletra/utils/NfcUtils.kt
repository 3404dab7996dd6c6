/*
 * Checks for an NFC adapter and, when one is present and switched on, puts an activity into reader
 * mode for NFC-A and NFC-B tags. Each public method fetches the default adapter again from the
 * stored context and reports through a callback. enableReaderMode chains hasNFC and nfcIsEnabled,
 * so reader mode starts only after both report true.
 */
package com.ixletra.utils

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Bundle

class NfcUtils(
  private var contextFromReact: Context? = null
  ) {
  private var nfcAdapter: NfcAdapter? = null
  private var hasNFC: Boolean? = null



  fun hasNFC(callback: (status: Boolean) -> Unit) {
    nfcAdapter = NfcAdapter.getDefaultAdapter(contextFromReact)
    if (nfcAdapter == null) {
      println("NFC_TAG hasNFC No se cuenta con NFC.")
      callback(false)
    } else {
      println("NFC_TAG hasNFC SÍ se cuenta con NFC.")
      callback(true)
    }
  }

  // is NFC Enabled?
  fun nfcIsEnabled(callback: (status: Boolean) -> Unit) {
    nfcAdapter = NfcAdapter.getDefaultAdapter(contextFromReact)
    // With no adapter the callback is never invoked; enableReaderMode reaches this only after
    // hasNFC has found one.
    if (nfcAdapter != null) {
      println("NFC_TAG NFC enabled: ${nfcAdapter?.isEnabled}")
      callback(nfcAdapter?.isEnabled == true)

    } else {
      println("NFC_TAG Habilitar NFC.")
    }

  }

  fun requireNFCPermission() {
    println("NFC_TAG requireNFCPermission.")
  }

  // create the intent filter that we will use
  // which in this case is a behavior for when
  // new NDEF Messages (tags) have been discovered in range
  private fun createNFCIntentFilter(): Array<IntentFilter>? {
    val tech = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
    // we try to add the MIME type,
    // which is used to filter the right tags when scanned
    try {
      println("NFC_TAG createNFCIntentFilter")
      tech.addDataType("*/*")
    } catch (exc: IntentFilter.MalformedMimeTypeException) {
      println("NFC_TAG RuntimeException e: ${exc.message}")
      throw RuntimeException("Failed to add MIME type.", exc)
    }
    return arrayOf(tech)
  }

  fun enableReaderMode(activity: Activity, callback: NfcAdapter.ReaderCallback) {
    nfcAdapter = NfcAdapter.getDefaultAdapter(contextFromReact)
    hasNFC{
      this.hasNFC = it
      if (hasNFC == true){
        nfcIsEnabled { enabled ->
          if (enabled){
            val extra = Bundle()
            // The presence check of a tag in the field runs every 250 ms.
            extra.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 250)
            // SKIP_NDEF_CHECK stops the platform from reading NDEF on discovery, so the tag goes
            // straight to the callback.
            nfcAdapter?.enableReaderMode(
              activity, callback,
              NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
              extra
            )
          }else{
            println("NFC_TAG Habilitar NFC.")
          }
        }
      }
    }
  }

  fun String.decodeHex(): ByteArray {
    // Each pair of hex digits becomes one byte, so "0A1F" gives the bytes 10 and 31. An odd length
    // fails this check with IllegalStateException, and a non-hex digit throws
    // NumberFormatException.
    check(length % 2 == 0) { "Must have an even length" }
    return chunked(2)
      .map { it.toInt(16).toByte() }
      .toByteArray()
  }

}
