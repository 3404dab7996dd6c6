/*
 * Holds one flight's departure and arrival data, read from and written to JSON with Gson; each
 * SerializedName key matches its property name, so renaming a property in Kotlin keeps the same
 * JSON key.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String. Only the two date fields are var, so they can be changed after
 * creation. The last three are nullable, and a constructor call that omits them gets "skyclear",
 * "non_revenue" and null.
 */
data class FlightDetails(
    @SerializedName("atoDeparture")
    val atoDeparture:String,
    @SerializedName("atoDepartureGate")
    val atoDepartureGate:String,
    @SerializedName("atoDepartureGateName")
    val atoDepartureGateName:String,
    @SerializedName("atoDepartureDate")
    var atoDepartureDate:String,
    @SerializedName("atoDepartureHour")
    val atoDepartureHour:String,
    @SerializedName("atoArrival")
    val atoArrival:String,
    @SerializedName("atoArrivalCity")
    val atoArrivalCity:String,
    @SerializedName("atoArrivalGate")
    val atoArrivalGate:String,
    @SerializedName("atoArrivalGateName")
    val atoArrivalGateName:String,
    @SerializedName("atoArrivalTerminal")
    val atoArrivalTerminal:String,
    @SerializedName("atoArrivalDate")
    var atoArrivalDate:String,
    @SerializedName("atoArrivalHour")
    val atoArrivalHour:String,
    @SerializedName("atoBoarding")
    val atoBoarding:String,
    @SerializedName("typeBadges")
    val typeBadges:String? = "skyclear",
    @SerializedName("tariff")
    val tariff:String? = "non_revenue",
    @SerializedName("imageQR")
    val imageQR: String? = null


)
