/*
 * Holds dark and light strings that Gson reads from matching JSON keys.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class AccentCanceled(
    @SerializedName("dark")
    val dark: String,
    @SerializedName("light")
    val light: String
)
