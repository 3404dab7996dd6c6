/*
 * Gson model for one segment: its two strings and its passengers list stay null when their keys
 * are absent.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class BoardingPassSegment (

    @SerializedName("segment")
    var segment : String? = null,

    @SerializedName("departureDateTime")
    var departureDateTime : String? = null,

    @SerializedName("passengers")
    var passengers: List<PinModel>? = null

)
