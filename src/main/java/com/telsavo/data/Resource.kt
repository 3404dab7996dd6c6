/*
 * Holds the message and the accept and deny button labels for a brightness permission prompt,
 * mapped from JSON keys by Gson.
 */
package com.telsavo.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, which makes Resource() a valid no-argument instance.
 */
@Parcelize
data class Resource(
    @SerializedName("CKI_BRIGHTNESS_PERMISSION_MESSAGE")
    var permissionMessage: String = "",
    @SerializedName("CKI_BRIGHTNESS_ACCEPT_BUTTON")
    var acceptButton: String = "",
    @SerializedName("CKI_BRIGHTNESS_DENY_BUTTON")
    var denyButton : String = ""
) : Parcelable
