/*
 * Models one booked leg read from JSON by Gson: its fare family, codes, remaining-time counters,
 * total duration, status and a nested list of Segment objects.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through this constructor, so a key absent from
 * the JSON can leave a non-null property null.
 */
data class BookedLegCollection(
    @SerializedName("fareFamily")
    val fareFamily: String,
    @SerializedName("legCode")
    val legCode: String,
    @SerializedName("legEntity")
    val legEntity: String,
    @SerializedName("legRegion")
    val legRegion: String,
    @SerializedName("remainingTimeToCheckin")
    val remainingTimeToCheckin: Int,
    @SerializedName("remainingTimeToDeparture")
    val remainingTimeToDeparture: Int,
    @SerializedName("remainingTimeToDocuments")
    val remainingTimeToDocuments: Int,
    @SerializedName("segments")
    val segments: List<Segment>,
    @SerializedName("totalFlightDuration")
    val totalFlightDuration: Int,
    @SerializedName("windowLegStatus")
    val windowLegStatus: String
)
