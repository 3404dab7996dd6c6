/*
 * Carries one passenger's flight, fare, QR-code and status data parsed from JSON, keyed by each
 * SerializedName. Every property is nullable with a null default, so a missing key stays null, and
 * Kotlin also generates a no-argument constructor.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * The first group is var, so callers can overwrite it after parsing, while the reservation, leg,
 * segment, name-number and last-name fields are val and fixed at construction. The three Boolean
 * flags can be null, which differs from false.
 */
data class ItemPassenger(
   @SerializedName("flightId") var flightId: String? = null,
   @SerializedName("flightNumber") var flightNumber: String? = null,
   @SerializedName("airlineName") var airlineName: String? = null,
   @SerializedName("airlineCode") var airlineCode: String? = null,
   @SerializedName("atoArrival") var atoArrival: String? = null,
   @SerializedName("atoDeparture") var atoDeparture: String? = null,
   @SerializedName("atoDepartureDate") var atoDepartureDate: String? = null,
   @SerializedName("atoDepartureHour") var atoDepartureHour: String? = null,
   @SerializedName("atoConfirmation") var atoConfirmation: String? = null,
   @SerializedName("fareFamily") var fareFamily: String? = null,
   @SerializedName("fare") var fare: String? = null,
   @SerializedName("typeQR") var typeQR: String? = null,
   @SerializedName("imageQR") var imageQR: String? = null,
   @SerializedName("userName") var userName: String? = null,
   @SerializedName("isSkyPriority") var isSkyPriority: Boolean? = null,
   @SerializedName("isTsaPre") var isTsaPre: Boolean? = null,
   @SerializedName("isSkyCleared") var isSkyCleared: Boolean? = null,

   @SerializedName("reservationCode") val reservationCode: String? = null,
   @SerializedName("legCode") val legCode: String? = null,
   @SerializedName("segmentCode") val segmentCode: String? = null,
   @SerializedName("passengerNameNumber") val passengerNameNumber: String? = null,
   @SerializedName("lastName") val lastName: String? = null,

   @SerializedName("backgroundColors") val backgroundColors: BackgroundColor? = null
)
