/*
 * Pairs dark and light string values, each filled by Gson from its matching JSON key.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class SeatBoxPremierOneBackground (
    @SerializedName("dark") val dark: String,
    @SerializedName("light") val light: String
)
