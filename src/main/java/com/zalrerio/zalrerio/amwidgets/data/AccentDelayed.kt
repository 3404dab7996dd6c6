/*
 * Holds dark and light strings that Gson fills from JSON keys of the same names.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class AccentDelayed(
    @SerializedName("dark")
    val dark: String,
    @SerializedName("light")
    val light: String
)
