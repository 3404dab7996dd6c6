/*
 * Holds one flight's schedule, airports, aircraft and display state, filled by Gson from JSON.
 * Every constructor parameter has a default, so fields absent from the JSON keep those defaults.
 * The only derived value is an integer view of the progress percentage.
 */
package com.map.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "percentage" lands in the private _percentage Double. Because the properties are
 * vars, values such as isInWatchlist or isFlightTracked can be changed after parsing.
 */
data class FlightStatus(
    @SerializedName("percentage") private var _percentage: Double = 0.0,
    var airlineCode: String = "",
    var airlineName: String = "",
    var airlineUri: String? = null,
    var flightNumber: String = "",
    var statusTime: String = "",
    var date: String = "",
    var durationTime: String = "",
    var departureTime: String = "",
    var originalArrivalTime: String? = "",
    var originalDepartureTime: String? = "",
    var arrivalDate: String = "",
    var arrivalTime: String = "",
    var airportOrigin: Airport = Airport(),
    var airportDestination: Airport = Airport(),
    var status: String = "",
    var statusColor: String = "#ffffff",
    var statusTextColor: String = "#000000",
    var hasNotification: Boolean = false,
    var previousFlight: PreviousFlight = PreviousFlight(),
    var planeDetails: PlaneDetails = PlaneDetails(),
    var isFlightTracked: Boolean = false,
    var showTravelHistory: Boolean? = false,
    var isInWatchlist: Boolean = false, // Field to track if the flight is in the watchlist
    var showAirplaneInfo: Boolean ?= false, // Field to track if the airplane info is visible
    var showIropsInfo: Boolean = false,
    var iropsInfo: IropsInfo? = null,
    var lastUpdated: String? = null,
    var historyDepatureTime:String? = "",
    var historyDepatureDate:String? = "" ) {

    /**
     * toInt truncates toward zero rather than rounding, so 67.9 reads as 67 and -0.5 reads as 0.
     */
    val percentage: Int get() = _percentage.toInt()
}
