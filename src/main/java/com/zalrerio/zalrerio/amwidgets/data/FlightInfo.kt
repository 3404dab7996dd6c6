/*
 * Carries a flight's live status for display, mapped through Gson to JSON keys that match the
 * property names.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * Only typeStatus is mutable and has a default (empty); progress and delayInMinutes are Floats.
 */
data class FlightInfo(
    @SerializedName("typeStatus")
    var typeStatus: String = "",
    @SerializedName("status")
    val status: String,
    @SerializedName("seat")
    val seat: String,
    @SerializedName("remainTime")
    val remainTime: String,
    @SerializedName("zone")
    val zone: String,
    @SerializedName("progress")
    val progress: Float,
    @SerializedName("delayInMinutes")
    val delayInMinutes: Float
)
