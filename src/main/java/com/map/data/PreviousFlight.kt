/*
 * Carrier and flight code default to empty; arrival date and time default to "---".
 */
package com.map.data

data class PreviousFlight(
    var operatingCarrier: String = "",
    var operatingFlightCode: String = "",
    var scheduledArrivalDate: String = "---",
    var scheduledArrivalTime: String = "---"
)
