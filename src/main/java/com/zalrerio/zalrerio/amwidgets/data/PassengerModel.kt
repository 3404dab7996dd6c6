/*
 * Pairs a passenger id with that passenger's seats, for Gson parsing.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class PassengerModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("seat")
    val seat: List<Seat>
)
