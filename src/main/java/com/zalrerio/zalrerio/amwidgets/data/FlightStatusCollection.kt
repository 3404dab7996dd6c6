/*
 * Holds one flight's status as read from JSON, with each property bound to its JSON key by Gson's
 * SerializedName on the backing field. The previous leg and the out-gate, in-air, landed and
 * in-gate phases are nested objects of their own types. Times are kept as strings, while delays,
 * countdowns and total flight times are Int minutes, except flightDurationInMinutes, which is a
 * string.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * Property names mostly match their keys, but totalMinutesToDeparture is read from the key
 * "totalminutesToDeparture", with a lowercase m. The nullable fields have defaults such as "-" for
 * gates, but those defaults only apply when the constructor runs. If an instance is built without
 * running the constructor and a key is absent, the field can be null, so readers must handle null.
 */
data class FlightStatusCollection(

	@field:SerializedName("aircraftPreviousFlightLeg")
	val aircraftPreviousFlightLeg: AircraftPreviousFlightLeg,

	@field:SerializedName("aircraftType")
	val aircraftType: String,

	@field:SerializedName("arrivalAirport")
	val arrivalAirport: String,

	@field:SerializedName("arrivalDifferenceInMinutes")
	val arrivalDifferenceInMinutes: Int,

	@field:SerializedName("arrivalGate")
	val arrivalGate: String? = "-",

	@field:SerializedName("arrivalTerminal")
	val arrivalTerminal: String? = "",

	@field:SerializedName("boardingGate")
	val boardingGate: String? = "-",

	@field:SerializedName("boardingTerminal")
	val boardingTerminal: String? = "",

	@field:SerializedName("departureAirport")
	val departureAirport: String,

	@field:SerializedName("departureDifferenceInMinutes")
	val departureDifferenceInMinutes: Int,

	@field:SerializedName("estimatedArrivalTime")
	val estimatedArrivalTime: String,

	@field:SerializedName("estimatedDepartureTime")
	val estimatedDepartureTime: String,

	@field:SerializedName("flightDurationInMinutes")
	val flightDurationInMinutes: String? = "0",

	@field:SerializedName("inAir")
	val inAir: InAir,

	@field:SerializedName("inGate")
	val inGate: InGate,

	@field:SerializedName("landed")
	val landed: Landed,

	@field:SerializedName("legType")
	val legType: String? = "",

	@field:SerializedName("marketingCarrier")
	val marketingCarrier: String,

	@field:SerializedName("marketingFlightCode")
	val marketingFlightCode: String,

	@field:SerializedName("operatingCarrier")
	val operatingCarrier: String,

	@field:SerializedName("operatingFlightCode")
	val operatingFlightCode: String,

	@field:SerializedName("originalArrivalTime")
	val originalArrivalTime: String,

	@field:SerializedName("originalDepartureTime")
	val originalDepartureTime: String,

	@field:SerializedName("outGate")
	val outGate: OutGate,

	@field:SerializedName("remainingTimeToBoard")
	val remainingTimeToBoard: Int,

	@field:SerializedName("remainingTimeToCheckin")
	val remainingTimeToCheckin: Int,

	@field:SerializedName("segmentCode")
	val segmentCode: String,

	@field:SerializedName("status")
	val status: String,

	@field:SerializedName("tailNumber")
	val tailNumber: String,

	@field:SerializedName("totalFlightTimeInMinutes")
	val totalFlightTimeInMinutes: Int,

	@field:SerializedName("totalminutesToDeparture")
    val totalMinutesToDeparture: Int,
	@field:SerializedName("totalFlightTimeMinutes")
    val totalFlightTimeMinutes: Int,

	@field:SerializedName("remainingTimeToDeparture")
    val remainingTimeToDeparture: Int

)
