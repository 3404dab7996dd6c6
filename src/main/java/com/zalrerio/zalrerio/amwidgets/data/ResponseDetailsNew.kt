/*
 * Holds flight status entries that Gson reads from the flightStatusCollection JSON key.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class ResponseDetailsNew(
    @SerializedName("flightStatusCollection")
    val flightStatusCollection: List<FlightStatusCollection>)
