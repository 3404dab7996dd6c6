/*
 * Holds one flight segment's gate, terminal and layover duration, which Gson fills from the JSON
 * keys named in each @SerializedName annotation.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class FlightSegment(
    @SerializedName("atoSegmentGate")
    val atoSegmentGate: String,
    @SerializedName("atoSegmentTerminal")
    val atoSegmentTerminal: String,
    @SerializedName("layoverDuration")
    val layoverDuration: Float
)
