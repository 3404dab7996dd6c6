/*
 * Holds the texts for an NFC scan dialog. Gson fills it from a JSON object whose keys are the
 * SerializedName values, and any key missing from the JSON leaves its field null.
 */
package com.ixletra.data

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers must handle absent texts.
 */
data class ResourceNfc(
    @SerializedName("CKI_SCAN_NFC_MODAL_TITTLE") var titleNFC: String? = null,
    @SerializedName("CKI_SCAN_NFC_PLACE_PHONE") var replacePhone: String? = null,
    @SerializedName("CKI_SCAN_NFC_ESTABLISH_CONNECTION") var establishConnection: String? = null,
    @SerializedName("CKI_SCAN_NFC_READING_DETAILS") var readingDetails: String? = null,
    @SerializedName("CKI_SCAN_NFC_READING_FINISHED") var readingFinished: String? = null,
    @SerializedName("CKI_SCAN_NFC_CONNECTION_LOST") var connectionLost: String? = null,
    @SerializedName("CKI_SCAN_NFC_SCANNING") var scanning: String? = null,
    @SerializedName("CKI_SCAN_NFC_SCANNING_MOVE") var move: String? = null,
    @SerializedName("CKI_SCAN_NFC_SCANNING_ERROR") var errorScanned: String? = null

)
