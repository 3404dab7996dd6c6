/*
 * Holds text values that Gson reads from the upper-case JSON keys named in each annotation, one
 * property per key.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson therefore
 * keeps the empty-string default for any key absent from the JSON, and the var properties can be
 * reassigned after parsing.
 */
data class ResourcePill(
    @SerializedName("TH_PILL_REMOVE_PIN") var removePill: String = "",
    @SerializedName("TH_PILL_SKY_PRIORITY") var skyPriority: String = "",
    @SerializedName("TH_PILL_FLIGHT") var flight: String = "",
    @SerializedName("TH_PILL_DATE") var date: String = "",
    @SerializedName("TH_PILL_CONFIRMATION") var confirmation: String = "",
    @SerializedName("TH_PILL_BACK_TO") var backTo: String = "",
    @SerializedName("CKI_PILL_TIME_TO_DEPARTURE") var timeToDeparture: String = "",
    @SerializedName("CKI_PILL_NOTIFICATION_TITLE") var titleNotifications: String = "",
    @SerializedName("CKI_PILL_NOTIFICATION_DESCRIPTION") var descriptionNotifications: String = "",
    @SerializedName("CKI_EMPTY_STATE_ADD_BOOKING") var addBooking: String = "",
    @SerializedName("CKI_EMPTY_STATE_THE_WORLD_AWAITS") var wordAwaits: String = ""
)
