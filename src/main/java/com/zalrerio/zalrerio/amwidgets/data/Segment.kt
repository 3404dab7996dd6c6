/*
 * Holds one flight segment as Gson reads it from JSON, with each property bound to its JSON key
 * through an annotation.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class Segment(
    @SerializedName("aircraftType")
    val aircraftType: String,
    @SerializedName("arrivalAirport")
    val arrivalAirport: String,
    @SerializedName("arrivalAirportRegion")
    val arrivalAirportRegion: String,
    @SerializedName("arrivalAirportTimeZoneId")
    val arrivalAirportTimeZoneId: String,
    @SerializedName("arrivalDateTime")
    val arrivalDateTime: String,
    @SerializedName("arrivalTerminal")
    val arrivalTerminal: String,
    @SerializedName("bookingClass")
    val bookingClass: String,
    @SerializedName("cabinClass")
    val cabinClass: String,
    @SerializedName("departureAirport")
    val departureAirport: String,
    @SerializedName("departureAirportRegion")
    val departureAirportRegion: String,
    @SerializedName("departureAirportTimeZoneId")
    val departureAirportTimeZoneId: String,
    @SerializedName("departureDateTime")
    val departureDateTime: String,
    @SerializedName("departureTerminal")
    val departureTerminal: String,
    @SerializedName("fareFamily")
    val fareFamily: String,
    @SerializedName("farebasis")
    val farebasis: String,
    @SerializedName("flightDuration")
    val flightDuration: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("layoverDuration")
    val layoverDuration: Int,
    @SerializedName("marketingCarrier")
    val marketingCarrier: String,
    @SerializedName("marketingFlightCode")
    val marketingFlightCode: String,
    @SerializedName("onUpgradeList")
    val onUpgradeList: Boolean,
    @SerializedName("operatingCarrier")
    val operatingCarrier: String,
    @SerializedName("operatingFlightCode")
    val operatingFlightCode: String,
    @SerializedName("remainingSegmentTimeToCheckin")
    val remainingSegmentTimeToCheckin: Int,
    @SerializedName("segmentCode")
    val segmentCode: String,
    @SerializedName("segmentEntity")
    val segmentEntity: String,
    @SerializedName("segmentRegion")
    val segmentRegion: String,
    @SerializedName("segmentStatusCode")
    val segmentStatusCode: String,
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("windowSegmentStatus")
    val windowSegmentStatus: String
)
