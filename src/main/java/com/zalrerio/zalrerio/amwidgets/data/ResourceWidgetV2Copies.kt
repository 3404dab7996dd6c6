/*
 * Holds boarding-pass widget text that Gson reads from the JSON keys in each annotation, each
 * property defaulting to an empty string when its key is missing.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * The last two keys are also mapped by ResourcePill, so one JSON value fills btnEmpty here and
 * addBooking there, and another fills txtEmpty and wordAwaits.
 */
data class ResourceWidgetV2Copies(
    @SerializedName("TH_WIDGET_BOARDING_PASS_DATE") var date: String = "",
    @SerializedName("TH_WIDGET_BOARDING_PASS_TIME") var time: String = "",
    @SerializedName("TH_WIDGET_BOARDING_PASS_FARE") var fare: String = "",
    @SerializedName("TH_WIDGET_BOARDING_PASS_GATE") var gate: String = "",
    @SerializedName("TH_WIDGET_BOARDING_PASS_GROUP") var group: String = "",
    @SerializedName("TH_WIDGET_BOARDING_PASS_SEAT") var seat: String = "",
    @SerializedName("TH_WIDGET_VIEW_BOARDING_PASS") var viewYour: String = "",
    @SerializedName("TH_WIDGET_BOARDING_PASS") var boarding: String = "",
    @SerializedName("CKI_EMPTY_STATE_ADD_BOOKING") var btnEmpty: String = "",
    @SerializedName("CKI_EMPTY_STATE_THE_WORLD_AWAITS") var txtEmpty: String = ""
)
