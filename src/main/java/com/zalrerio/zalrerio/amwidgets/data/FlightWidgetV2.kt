/*
 * Maps one flight entry from JSON through Gson into a data holder whose properties all default to
 * null, so a key missing from the payload stays null. Departure date, time and fare are var and
 * can be reassigned after parsing; the other properties are fixed. getDate is the only behaviour,
 * and it reads just the departure date.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class FlightWidgetV2(
    @SerializedName("flightNumber")
    val flightNumber: String? = null,
    @SerializedName("airlineName")
    val airlineName: String? = null,
    @SerializedName("airlineCode")
    val airlineCode: String? = null,
    @SerializedName("atoDeparture")
    val atoDeparture: String? = null,
    @SerializedName("atoArrival")
    val atoArrival: String? = null,
    @SerializedName("nameUser")
    val nameUser: String? = null,
    @SerializedName("atoDepartureDate")
    var atoDepartureDate: String? = null,
    @SerializedName("atoDepartureTime")
    var atoDepartureTime: String? = null,
    @SerializedName("fare")
    var fare: String? = null,
    @SerializedName("atoDepartureGate")
    val atoDepartureGate: String? = null,
    @SerializedName("atoDepartureZone")
    val atoDepartureZone: String? = null,
    @SerializedName("seat")
    val seat: String? = null,
    @SerializedName("isPriority")
    val isPriority: Boolean? = null,
    @SerializedName("backgroundColors")
    val backgroundColors: BackgroundColor? = null,
    @SerializedName("reservationCode")
    val reservationCode: String? = null,
    @SerializedName("legCode")
    val legCode: String? = null,
    @SerializedName("segmentCode")
    val segmentCode: String? = null,
    @SerializedName("passengerNameNumber")
    val passengerNameNumber: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null
) {
    // When splitting, returns the trimmed part of the departure date before the first comma.
    fun getDate(isSplitDatetWithComma: Boolean? = false): String? {
        // Only an explicit true splits; false and null, including the default, fall through to the
        // raw value.
        return when (isSplitDatetWithComma) {
            true -> {
                // A missing or empty date yields "" here, while the else branch can return null.
                if (atoDepartureDate.isNullOrEmpty()) {
                    return ""
                }
                try {
                    val date = atoDepartureDate?.split(",")
                    if (date.orEmpty().isNotEmpty()) {
                        // Index 0 is the text before the first comma, or the whole string if there
                        // is none, so "abc , def" gives "abc".
                        date?.get(0)?.trim()
                    } else {
                        ""
                    }
                } catch (exception: Exception) {
                    ""
                }
            }

            else -> {
                // Returned as stored, so null and any commas pass through unchanged.
                atoDepartureDate
            }
        }
    }
}
