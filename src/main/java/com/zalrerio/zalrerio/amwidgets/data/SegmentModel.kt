/*
 * Holds one flight segment read from JSON with Gson. Each property's @field:SerializedName puts
 * the JSON key on the backing field, which is where Gson reads and writes it. Dates and times stay
 * as strings, and each is paired with its own time zone id string.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * The "-" default for arrivalTerminal applies only when Kotlin code calls the constructor without
 * that argument. Because the type is a nullable String, an explicit null is kept as given.
 */
data class SegmentModel(

	@field:SerializedName("arrivalAirport")
	val arrivalAirport: String,

	@field:SerializedName("arrivalAirportTimeZoneId")
	val arrivalAirportTimeZoneId: String,

	@field:SerializedName("arrivalCity")
	val arrivalCity: String,

	@field:SerializedName("arrivalDateTime")
	val arrivalDateTime: String,

	@field:SerializedName("arrivalTerminal")
	val arrivalTerminal: String? = "-",

	@field:SerializedName("departureAirport")
	val departureAirport: String,

	@field:SerializedName("departureAirportTimeZoneId")
	val departureAirportTimeZoneId: String,

	@field:SerializedName("departureDateTime")
	val departureDateTime: String,

	@field:SerializedName("fareFamily")
	val fareFamily: String,

	@field:SerializedName("flightDuration")
	val flightDuration: Int,

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("marketingCarrier")
	val marketingCarrier: String,

	@field:SerializedName("marketingFlightCode")
	val marketingFlightCode: String,

	@field:SerializedName("operatingCarrier")
	val operatingCarrier: String,

	@field:SerializedName("operatingFlightCode")
	val operatingFlightCode: String,

	@field:SerializedName("segmentCode")
	val segmentCode: String
)
