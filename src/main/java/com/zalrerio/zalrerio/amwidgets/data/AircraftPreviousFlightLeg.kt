/*
 * Describes an earlier leg by its carrier and flight code strings plus a nested ScheduledArrival,
 * all mapped by Gson.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class AircraftPreviousFlightLeg(
    @SerializedName("operatingCarrier")
    val operatingCarrier: String,
    @SerializedName("operatingFlightCode")
    val operatingFlightCode: String,
    @SerializedName("scheduledArrival")
    val scheduledArrival: ScheduledArrival
)
