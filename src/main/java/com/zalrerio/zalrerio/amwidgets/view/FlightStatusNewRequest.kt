/*
 * Fetches the live status of one flight leg through ApiRepository, then switches to the main
 * dispatcher to turn the reply into a FlightModelNew, store it with Utils.saveStatusFlight and
 * redraw the widget. The class is itself a suspend function taking a CoroutineScope, so a caller
 * can hand an instance straight to a coroutine builder. There are three outcomes: a matched status
 * fills the model from the server data, no match writes a segment-based placeholder only when
 * nothing is stored yet, and an API error goes to widget.errorHandler. Every outcome ends with
 * updateAppWidget.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.appwidget.AppWidgetManager
import android.content.Context

import com.zalrerio.zalrerio.amwidgets.data.FlightModelNew
import com.zalrerio.zalrerio.amwidgets.data.FlightStatusCollection
import com.zalrerio.zalrerio.amwidgets.data.LegCollection
import com.zalrerio.zalrerio.amwidgets.data.SegmentModel
import com.zalrerio.zalrerio.amwidgets.network.ApiRepository
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The item leg is used only for error handling, and the segment only to build the placeholder.
 */
internal class FlightStatusNewRequest(
    private val url: String?,
    private val repository: ApiRepository,
    private val airlineName: String?,
    private val departureDate: String?,
    private val airlineFlightCode: String?,
    private val legCode: String?,
    private val segmentCode: String?,
    private val transactionId: String?,
    private val widget: FlightStatusNewAppWidget,
    private val context: Context,
    private val fareFamily: String?,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetIds: IntArray,
    private val item: LegCollection,
    private val segment: SegmentModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null url skips the request and leaves response null, which makes the later error check
        // pass and leads to the placeholder branch. With a non-null url, any of the forced
        // parameters being null throws a NullPointerException before the request is sent.
        val response = if (url == null) null else repository.getFlightStatus(
            url,
            airlineName!!,
            departureDate!!,
            airlineFlightCode!!,
            legCode,
            segmentCode!!,
            transactionId!!,
            widget.timeZoneIdDeparture
        )
        // Choosing the status, writing preferences and updating the widget all run on the main
        // dispatcher after the network call returns.
        withContext(Dispatchers.Main) {

            var flightStatusCollection: List<FlightStatusCollection>?
            val flightModel: FlightModelNew = FlightModelNew()

            if (response?.error == null) {
                flightStatusCollection = response?.data?.flightStatusCollection

                // The widget picks the entry whose departure time matches departureDate. A null
                // departureDate throws here, but only when the collection is non-null.
                val status:FlightStatusCollection? = flightStatusCollection?.let { widget.getFlightStatusByDepartureTime(it, departureDate!!) }
                if (status != null && flightStatusCollection != null) {
                    val size = flightStatusCollection.size
                    // The flag marks a connecting flight. For example, two entries store true and
                    // a single entry stores false.
                    SharedPreferencesManager.createInstante(context).setBoolean("isFlightStatusConnection", size > 1)

                    flightModel.airlineCode = status.marketingCarrier
                    flightModel.atoArrival = status.arrivalAirport
                    flightModel.atoArrivalDateOriginal = status.originalArrivalTime
                    // An empty estimate falls back to the scheduled time, so the model always
                    // holds some arrival time. The departure time below follows the same rule.
                    flightModel.atoArrivalDateEstimated =
                        if (status.estimatedArrivalTime.isEmpty()) status.originalArrivalTime else status.estimatedArrivalTime
                    flightModel.atoArrivalGate = status.arrivalGate
                    // A null terminal is shown as "-".
                    flightModel.atoArrivalTerminal = status.arrivalTerminal ?: "-"
                    flightModel.atoDeparture = status.departureAirport
                    flightModel.atoDepartureDateOriginal = status.originalDepartureTime
                    flightModel.atoDepartureDateEstimated =
                        if (status.estimatedDepartureTime.isEmpty()) status.originalDepartureTime else status.estimatedDepartureTime
                    flightModel.atoDepartureGate = status.boardingGate
                    flightModel.flightCode = status.operatingFlightCode
                    // flightNumber keeps the code the caller asked for, while flightCode above
                    // holds the operating code from the server.
                    flightModel.flightNumber = airlineFlightCode
                    flightModel.status = status.status
                    flightModel.totalMinutesToDeparture = status.totalMinutesToDeparture
                    flightModel.remainingTimeToDeparture = status.remainingTimeToDeparture
                    flightModel.totalFlightTimeMinutes = status.totalFlightTimeMinutes
                    flightModel.departureDifferenceInMinutes = status.departureDifferenceInMinutes
                    flightModel.arrivalDifferenceInMinutes = status.arrivalDifferenceInMinutes
                    flightModel.segmentCode = status.segmentCode
                    flightModel.fareFamily = fareFamily
                    flightModel.remainingTimeToBoard = status.remainingTimeToBoard

                    Utils.saveStatusFlight(context, flightModel)
                    widget.updateAppWidget(context, appWidgetManager, appWidgetIds)
                } else {
                    // No matching flight status: save a placeholder built from the segment if nothing is stored yet
                    if(SharedPreferencesManager.createInstante(context).get("FLIGHT_STATUS_DATA_NEW", FlightModelNew::class.java) == null){
                        val flightModelNew = FlightModelNew()
                        flightModelNew.status = "Unknown"
                        flightModelNew.airlineCode = segment.operatingCarrier
                        flightModelNew.flightNumber = segment.operatingFlightCode
                        flightModelNew.atoDeparture = segment.departureAirport
                        flightModelNew.atoArrival = segment.arrivalAirport
                        flightModelNew.atoDepartureDateOriginal = segment.departureDateTime
                        flightModelNew.atoArrivalDateOriginal = segment.arrivalDateTime
                        // A missing airport time zone defaults to America/Mexico_City for both
                        // departure and arrival.
                        flightModelNew.timeZoneIdDeparture = segment.departureAirportTimeZoneId ?: "America/Mexico_City"
                        flightModelNew.timeZoneIdArrival = segment.arrivalAirportTimeZoneId ?: "America/Mexico_City"

                        Utils.saveStatusFlight(context, flightModelNew)
                    }
                    widget.updateAppWidget(context, appWidgetManager, appWidgetIds)
                }
            } else {
                // Here response is non-null, because its error was non-null.
                widget.errorHandler(context, response.error, item)
                widget.updateAppWidget(context, appWidgetManager, appWidgetIds)
            }
        }
    }
}
