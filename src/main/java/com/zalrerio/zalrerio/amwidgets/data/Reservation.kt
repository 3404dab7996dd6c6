/*
 * Describes a booking as parsed by Gson: its legs, passengers, transaction id and trip type, plus
 * an optional reservation code and last name.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * reservationIsValid is a var that defaults to true when the booking is constructed in Kotlin
 * without it, so a booking can be marked invalid after it is created.
 */
data class Reservation(
    @SerializedName("reservationCode")
    val reservationCode: String? = null,
    @SerializedName("lastNameReservation")
    val lastNameReservation: String? = null,
    @SerializedName("legCollection")
    val legCollection: List<LegCollection>,
    @SerializedName("passenger")
    val passenger: List<PassengerModel>,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("tripType")
    val tripType: String,

    @SerializedName("reservationIsValid")
    var reservationIsValid: Boolean? = true,
)
