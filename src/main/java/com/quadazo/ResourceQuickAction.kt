/*
 * Gson-mapped quick-action labels; each JSON key fills one property, and a key missing from the
 * JSON leaves the empty-string default.
 */
package com.quadazo

import com.google.gson.annotations.SerializedName

data class ResourceQuickAction(
    @SerializedName("GENERAL_QUICK_ACTIONS_BOOK_FLIGHT")
    var bookFlight: String = "",
    @SerializedName("GENERAL_QUICK_ACTIONS_CHECK_IN")

    var checkIn: String = "",
    @SerializedName("GENERAL_QUICK_ACTIONS_MY_TRIPS")
    var myTrips: String = "",
    @SerializedName("GENERAL_QUICK_ACTIONS_FLIGHT_TRACKER")
    var flightTracker: String = ""
)
