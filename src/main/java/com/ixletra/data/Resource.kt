/*
 * Holds a set of scanner-related text strings that Gson fills from JSON, matching each property to
 * the key in its SerializedName annotation rather than to its Kotlin name. Every parameter has a
 * default, so Kotlin gives the class a no-argument constructor, and any key missing from the JSON
 * leaves its property as an empty string.
 */
package com.ixletra.data

import com.google.gson.annotations.SerializedName

/**
 * For example, parsing {"CKI_SCANNER_CANCEL":"X"} gives cancel "X" and leaves the other eighteen
 * properties empty. All properties are var, so the strings can be replaced after parsing.
 */
data class Resource(
    @SerializedName("CKI_SCANNER_SCAN")
    var scan: String = "",

    @SerializedName("CKI_SCANNER_PASSPORT")
    var passport: String = "",

    @SerializedName("CKI_SCANNER_VISA")
    var visa: String = "",

    @SerializedName("CKI_SCANNER_DOCUMENT")
    var document: String = "",

    @SerializedName("CKI_SCANNER_SCAN_PASSPORT")
    var scanPassport: String = "",

    @SerializedName("CKI_SCANNER_SCAN_VISA")
    var scanVisa: String = "",

    @SerializedName("CKI_SCANNER_SCAN_RESIDENCE")
    var scanResidence: String = "",

    @SerializedName("CKI_SCANNER_SCAN_DOCUMENT")
    var scanDocument: String = "",

    @SerializedName("CKI_SCANNER_SETTINGS")
    var settings: String = "",

    @SerializedName("CKI_SCANNER_CANCEL")
    var cancel: String = "",

    @SerializedName("CKI_SCANNER_PERMISSION_MESSAGE")
    var permissionMessage: String = "",

    @SerializedName("CKI_SCANNER_ENTER_MANUALLY")
    var enterManually: String = "",

    @SerializedName("CKI_SCANNER_ALIGN_PASSPORT_IN_FRAME")
    var alignPassportInFrame: String = "",

    @SerializedName("CKI_SCANNER_ALIGN_VISA_IN_FRAME")
    var alignVisaInFrame: String = "",

    @SerializedName("CKI_SCANNER_ALIGN_RESIDENCE_IN_FRAME")
    var alignResidenceInFrame: String = "",

    @SerializedName("CKI_SCANNER_ALIGN_DOCUMENT_IN_FRAME")
    var alignDocumentInFrame: String = "",

    @SerializedName("CKI_SCANNER_HIGH_BRIGHTNESS")
    var highBrightness: String = "",

    @SerializedName("CKI_SCANNER_LOW_LIGHT")
    var lowLight: String = "",

    @SerializedName("CKI_SCANNER_REMAIN_STILL")
    var remainStill: String = "",
)
