/*
 * Models a reservation JSON object that Gson fills field by field through the SerializedName keys,
 * nesting booked legs, passengers and a currency. Because Gson usually skips the Kotlin
 * constructor here, a key missing from the JSON can leave a non-null property holding null.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * List<Any> fields receive Gson's generic values, such as maps for objects and Double for numbers.
 * Parsing of ticketTimeLimit fails unless its JSON number fits an Int.
 */
data class ResponseReservation(
    @SerializedName("bookedLegCollection")
    val bookedLegCollection: List<BookedLegCollection>,
    @SerializedName("clid")
    val clid: String,
    @SerializedName("currency")
    val currency: Currency,
    @SerializedName("isAgencyReservation")
    val isAgencyReservation: Boolean,
    @SerializedName("isDirectSale")
    val isDirectSale: Boolean,
    @SerializedName("isEmployee")
    val isEmployee: Boolean,
    @SerializedName("isStandBy")
    val isStandBy: Boolean,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("oldBookedLegCollection")
    val oldBookedLegCollection: List<Any>,
    @SerializedName("otherAirlineReservationCode")
    val otherAirlineReservationCode: String,
    @SerializedName("passengerNumbers")
    val passengerNumbers: String,
    @SerializedName("passengers")
    val passengers: List<Passenger>,
    @SerializedName("paymentsMethods")
    val paymentsMethods: List<Any>,
    @SerializedName("remarks")
    val remarks: List<Any>,
    @SerializedName("reservationCode")
    val reservationCode: String,
    @SerializedName("salesChannel")
    val salesChannel: String,
    @SerializedName("ticketTimeLimit")
    val ticketTimeLimit: Int,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("tripType")
    val tripType: String,
    @SerializedName("typeReservation")
    val typeReservation: String
)
