/*
 * Gson wrapper for the JSON "flights" array; the list is null when that key is absent.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class Flights(
    @SerializedName("flights")
    val flights: List<FlightWidgetV2>? = null
)
