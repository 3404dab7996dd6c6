/*
 * Holds one seat assignment parsed by Gson, tying a passenger id and a seat code to a segment
 * code.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class Seat (
    @SerializedName("id") val id: String,
    @SerializedName("passengerId") val passengerId: String,
    @SerializedName("seatCode") val seatCode: String,
    @SerializedName("segmentCode") val segmentCode: String
)
