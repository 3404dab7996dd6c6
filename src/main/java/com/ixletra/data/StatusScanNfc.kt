/*
 * Names the stages of an NFC scan, ending in success or error.
 */
package com.ixletra.data

enum class StatusScanNfc {
        READY_TO_SCAN,
        CONNECTING,
        SCANNING,
        SCAN_SUCCESS,
        SCAN_ERROR
    }
