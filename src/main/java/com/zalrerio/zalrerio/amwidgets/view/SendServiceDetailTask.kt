/*
 * Fetches the live status of one flight segment and stores one DetailFlightInfo for it through
 * Utils.saveDataFlightStatus. The request runs in the caller's coroutine context, and building and
 * saving the record then switches to Dispatchers.Main. When the response has a status entry
 * matching the segment's departure date, the record takes live times, gates and terminals from it.
 * Otherwise it is filled from the segment's scheduled data with status "unknown". Every path saves
 * exactly once.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.content.Context
import com.zalrerio.zalrerio.amwidgets.data.DetailFlightInfo
import com.zalrerio.zalrerio.amwidgets.data.ResponseData
import com.zalrerio.zalrerio.amwidgets.data.ResponseDetailsNew
import com.zalrerio.zalrerio.amwidgets.data.SegmentModel
import com.zalrerio.zalrerio.amwidgets.network.ApiRepository
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.utils.formatDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null url skips the request entirely, which leads to the scheduled-data fallback below.
 */
internal class SendServiceDetailTask(
    private val url: String?,
    private val apiRepository: ApiRepository,
    private val current: SegmentModel,
    private val legCode: String?,
    private val transactionId: String?,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // responseFlightStatus is null either when url is null or when getFlightStatus returns
        // null.
        val responseFlightStatus: ResponseData<ResponseDetailsNew>? = url?.let {
            apiRepository.getFlightStatus(
                url = it,
                carrier = current.operatingCarrier,
                departureDate = formatDate(current.departureDateTime),
                flightNumber = current.operatingFlightCode,
                legCode = legCode,
                segmentCode = current.segmentCode,
                transactionId = transactionId,
                timeZone = current.departureAirportTimeZoneId
            )
        }
        // Store the result on the main thread
        withContext(Dispatchers.Main) {
            val data = DetailFlightInfo()
            when{
                // Takes the live branch only when there is no error and the collection is
                // non-null. A null response makes the error test true but the collection test
                // false, so it goes to the else branch.
                responseFlightStatus?.error == null && responseFlightStatus?.data?.flightStatusCollection != null ->{
                    // The condition above already proved this non-null, so the !! cannot throw
                    // here.
                    val collections = responseFlightStatus?.data?.flightStatusCollection!!
                    // Picks the entry whose departure matches the segment's formatted departure
                    // date, or null if none matches.
                    val filterFlightStatusBy =
                        Utils.getFlightStatusByDepartureTime(
                            collections,
                            formatDate(current.departureDateTime)
                        )
                    if (filterFlightStatusBy != null){
                        data.flightNumber = current.operatingFlightCode
                        data.airlineCode = filterFlightStatusBy.marketingCarrier
                        data.atoDepartureDateOriginal = filterFlightStatusBy.originalDepartureTime
                        // An empty estimated time falls back to the original one, so the estimated
                        // fields are empty only if the original is also empty.
                        data.atoDepartureDateEstimated =
                            filterFlightStatusBy.estimatedDepartureTime.ifEmpty { filterFlightStatusBy.originalDepartureTime }
                        data.atoArrivalDateOriginal = filterFlightStatusBy.originalArrivalTime
                        data.atoArrivalDateEstimated =
                            filterFlightStatusBy.estimatedArrivalTime.ifEmpty { filterFlightStatusBy.originalArrivalTime }
                        data.status = filterFlightStatusBy.status
                        data.remainingTimeToDeparture = filterFlightStatusBy.remainingTimeToDeparture
                        data.departureDifferenceInMinutes = filterFlightStatusBy.departureDifferenceInMinutes
                        data.remainingTimeToBoard = filterFlightStatusBy.remainingTimeToBoard
                        data.segmentCode = current.segmentCode
                        data.atoDeparture = filterFlightStatusBy.departureAirport
                        data.atoArrival = filterFlightStatusBy.arrivalAirport
                        data.fareFamily = current.fareFamily
                        // The live arrival terminal is used unless it is null, empty or "N/A". For
                        // "N/A", the segment's own arrivalTerminal is stored instead.
                        val validaArrivalTerminal = !filterFlightStatusBy.arrivalTerminal.isNullOrEmpty() && filterFlightStatusBy.arrivalTerminal != "N/A"
                        data.atoArrivalTerminal = if (validaArrivalTerminal) filterFlightStatusBy.arrivalTerminal else current.arrivalTerminal
                        // Only null becomes "-". An empty gate or terminal string is stored as it
                        // is.
                        data.atoArrivalGate = filterFlightStatusBy.arrivalGate ?: "-"
                        data.atoDepartureTerminal = filterFlightStatusBy.boardingTerminal ?: "-"
                        data.atoDepartureGate = filterFlightStatusBy.boardingGate ?: "-"

                        Utils.saveDataFlightStatus(context, data)
                    } else {
                        // The fetch worked but no entry matched the departure date, so scheduled
                        // segment data is used and gates and terminals are not assigned.
                        println("processFlightInfo collection fail -> ")
                        data.flightNumber = current.operatingFlightCode
                        data.airlineCode = current.marketingCarrier
                        data.segmentCode = current.segmentCode
                        data.status = "unknown"

                        data.atoDepartureDateOriginal = current.departureDateTime
                        data.atoDepartureDateEstimated = current.departureDateTime

                        data.atoArrivalDateOriginal = current.arrivalDateTime
                        data.atoArrivalDateEstimated = current.arrivalDateTime

                        data.atoDeparture = current.departureAirport
                        data.atoArrival = current.arrivalAirport
                        data.fareFamily = current.fareFamily

                        Utils.saveDataFlightStatus(context, data)
                    }
                } else -> {
                    data.flightNumber = current.operatingFlightCode
                    data.airlineCode = current.marketingCarrier
                    data.segmentCode = current.segmentCode
                    data.status = "unknown"

                    data.atoArrivalDateOriginal = current.arrivalDateTime
                    data.atoDepartureDateOriginal = current.departureDateTime

                    data.atoDepartureDateEstimated = current.departureDateTime

                    data.atoArrivalDateOriginal = current.arrivalDateTime
                    data.atoArrivalDateEstimated = current.arrivalDateTime

                    data.atoDeparture = current.departureAirport
                    data.atoArrival = current.arrivalAirport
                    data.fareFamily = current.fareFamily

                    Utils.saveDataFlightStatus(context, data)
                }
            }
            println("processFlightInfo sendServiceDetail FINISH")
        }
    }
}
