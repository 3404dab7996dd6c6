/*
 * Holds flight-status display labels that Gson fills from JSON, with each property bound by
 * @SerializedName to one key, covering gate, terminal, operator, watchlist and history actions,
 * tail number and aircraft model names. Gson writes fields by reflection, so Kotlin's non-null
 * types are not checked against JSON nulls.
 */
package com.map

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can call,
 * leaving keys absent from the JSON at "" or, for txtGate, at null.
 */
data class Resource(
    @SerializedName("CKI_FLIGHTSTATUS_GATE") var gate: String? = "",
    @SerializedName("CKI_FLIGHTSTATUS_OPERATED_BY") var operatedBy: String? = "",
    @SerializedName("CKI_FLIGHTSTATUS_VIEW_HISTORY") var viewTravelHistory: String = "",
    @SerializedName("CKI_FLIGHTSTATUS_ADD_WATCHLIST") var addWatchlist: String = "",
    @SerializedName("CKI_FLIGHTSTATUS_REMOVE_FROM_LIST") var removeWatchlist: String = "",
    @SerializedName("CKI_FLIGHTSTATUS_T") var terminal: String? = "",
    @SerializedName("CKI_FLIGHTSTATUS_CLOSE_HISTORY") var closeTravelHistory: String = "",
    @SerializedName("CKI_FLIGHTSTATUS_TRACK_PREVIOUS") var track: String = "",
    @SerializedName("CKI_FLIGHTSTATUS_TAIL_NO") var tailNumber: String = "",
    @SerializedName("CKI_FLIGHTSTATUS_ICAO_TYPE") var icaoType: String = "",
    @SerializedName("CKI_FLIGHTSTATUS_MAP_NOT_AVAILABLE") var mapNotAvailable: String = "",
    @SerializedName("CKI_FLIGHTSTATUS_NOTIFICATIONS") var flightNotifications: String = "",
    @SerializedName("CKI_FLIGHT_TRACKER_GATE") var txtGate: String? = null,
    @SerializedName("TH_FLIGHTSTATUS_738_7S8") var model_737_8: String = "",
    @SerializedName("TH_FLIGHTSTATUS_788") var model_787_8: String = "",
    @SerializedName("TH_FLIGHTSTATUS_789") var model_787_9: String = "",
    @SerializedName("TH_FLIGHTSTATUS_7M8_7M7") var model_737_8_max: String = "",
    @SerializedName("TH_FLIGHTSTATUS_7M9") var model_737_9_max: String = "",
    @SerializedName("TH_FLIGHTSTATUS_E90") var model_e190: String = ""
)
