/*
 * Holds a reservation payload that Gson reads from the JSON keys named in each annotation; any
 * absent key leaves its property null.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class ReservationModel(
    @SerializedName("deepLinkReservation") val deepLinkReservation: String? = null,
    @SerializedName("reservation") val reservation: Reservation? = null,
    @SerializedName("style") val style: Style? = null,
    @SerializedName("url") val url: String? = null
)
