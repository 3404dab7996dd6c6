/*
 * Fetches live status for one connecting segment and merges it into a shared DetailFlightInfo,
 * falling back to the segment's scheduled data when no usable status exists. The request runs
 * first, then every write to dataConnexion happens inside withContext(Dispatchers.Main). A
 * matching status overwrites times, gates and terminals. A failed, skipped or unmatched lookup
 * sets status "unknown_connection" and copies schedule fields from current. Each path ends by
 * persisting dataConnexion via Utils.saveDataFlightStatusConnexion.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.content.Context
import com.zalrerio.zalrerio.amwidgets.data.DetailFlightInfo
import com.zalrerio.zalrerio.amwidgets.data.SegmentModel
import com.zalrerio.zalrerio.amwidgets.network.ApiRepository
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.utils.formatDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the flight status of the connecting segment and fills [dataConnexion]
 * with the result on the main thread.
 */
class SendServiceDetailConnectionTask(
    private val url: String?,
    private val apiRepository: ApiRepository,
    private val current: SegmentModel,
    private val legCode: String?,
    private val transactionId: String?,
    private val dataConnexion: DetailFlightInfo,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Precondition: dataConnexion.atoDepartureDateOriginal must be non-null whenever a status
     * collection arrives, since it is forced with !! to choose the entry.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null url skips the request, leaving responseV2 null so the outer else branch fills
        // schedule data.
        val responseV2 = if (url != null) {
            apiRepository.getFlightStatus(
                url = url,
                carrier = current.operatingCarrier,
                departureDate = formatDate(current.departureDateTime),
                flightNumber = current.operatingFlightCode,
                legCode = legCode,
                segmentCode = current.segmentCode,
                transactionId = transactionId,
                timeZone = current.departureAirportTimeZoneId
            )
        } else null

        withContext(Dispatchers.Main) {
            // A null response also makes error null, so it is the collection check that rejects a
            // skipped request.
            if (responseV2?.error == null && responseV2?.data?.flightStatusCollection != null) {
                val dataApiConnection = responseV2?.data?.flightStatusCollection!!

                // Looks up an entry by the formatted original departure already held in
                // dataConnexion; null means no match and leads to the fallback below.
                val flightStatus = Utils.getFlightStatusByDepartureTime(
                    dataApiConnection, formatDate(dataConnexion.atoDepartureDateOriginal!!)
                )

                if (flightStatus != null) {
                    dataConnexion.flightNumber = current.operatingFlightCode
                    dataConnexion.airlineCode = flightStatus.marketingCarrier
                    dataConnexion.atoDepartureDateOriginal = flightStatus.originalDepartureTime
                    // Blank estimates fall back to the original time, so an empty
                    // estimatedDepartureTime with an original set still yields a usable estimate.
                    dataConnexion.atoDepartureDateEstimated =
                        flightStatus.estimatedDepartureTime.ifEmpty { flightStatus.originalDepartureTime }
                    dataConnexion.atoArrivalDateOriginal = flightStatus.originalArrivalTime
                    dataConnexion.atoArrivalDateEstimated =
                        flightStatus.estimatedArrivalTime.ifEmpty { flightStatus.originalArrivalTime }
                    dataConnexion.status = flightStatus.status
                    dataConnexion.remainingTimeToDeparture = flightStatus.remainingTimeToDeparture
                    dataConnexion.departureDifferenceInMinutes = flightStatus.departureDifferenceInMinutes
                    dataConnexion.remainingTimeToBoard = flightStatus.remainingTimeToBoard
                    dataConnexion.segmentCode = flightStatus.segmentCode
                    dataConnexion.atoDeparture = flightStatus.departureAirport
                    dataConnexion.atoArrival = flightStatus.arrivalAirport
                    dataConnexion.fareFamily = current.fareFamily
                    // The booked terminal from current replaces a status terminal that is null,
                    // empty or the literal "N/A".
                    dataConnexion.atoArrivalTerminal = if (flightStatus.arrivalTerminal.isNullOrEmpty() || flightStatus.arrivalTerminal == "N/A") {
                        current.arrivalTerminal
                    } else {
                        flightStatus.arrivalTerminal
                    }
                    // Only null becomes "-" here; unlike the arrival terminal, empty strings and
                    // "N/A" pass through unchanged.
                    dataConnexion.atoArrivalGate = flightStatus.arrivalGate ?: "-"
                    dataConnexion.atoDepartureTerminal = flightStatus.boardingTerminal ?: "-"
                    dataConnexion.atoDepartureGate = flightStatus.boardingGate ?: "-"
                    // Saved only after all fields are set, so the stored copy holds the complete
                    // merge.
                    Utils.saveDataFlightStatusConnexion(context, dataConnexion)
                } else {
                    // This branch runs when the collection is present but has no matching flight:
                    // it applies the schedule fallback, while gates and terminals keep whatever
                    // dataConnexion already held.
                    dataConnexion.status = "unknown_connection"
                    dataConnexion.flightNumber = current.operatingFlightCode
                    // Carrier here comes from marketingCarrier, whereas the request used
                    // operatingCarrier.
                    dataConnexion.airlineCode = current.marketingCarrier
                    dataConnexion.segmentCode = current.segmentCode
                    dataConnexion.atoDepartureDateOriginal = current.departureDateTime
                    dataConnexion.atoDepartureDateEstimated = current.departureDateTime
                    dataConnexion.atoArrivalDateOriginal = current.arrivalDateTime
                    dataConnexion.atoArrivalDateEstimated = current.arrivalDateTime
                    dataConnexion.atoDeparture = current.departureAirport
                    dataConnexion.atoArrival = current.arrivalAirport
                    dataConnexion.fareFamily = current.fareFamily
                    Utils.saveDataFlightStatusConnexion(context, dataConnexion)
                }
            } else {
                // Reached on an API error, a missing collection or a null url, and sets the same
                // fields as the no-match branch.
                dataConnexion.status = "unknown_connection"
                dataConnexion.flightNumber = current.operatingFlightCode
                dataConnexion.airlineCode = current.marketingCarrier
                dataConnexion.segmentCode = current.segmentCode
                dataConnexion.atoArrivalDateOriginal = current.arrivalDateTime
                dataConnexion.atoDepartureDateOriginal = current.departureDateTime
                dataConnexion.atoDepartureDateEstimated = current.departureDateTime
                dataConnexion.atoArrivalDateOriginal = current.arrivalDateTime
                dataConnexion.atoArrivalDateEstimated = current.arrivalDateTime
                dataConnexion.atoDeparture = current.departureAirport
                dataConnexion.atoArrival = current.arrivalAirport
                dataConnexion.fareFamily = current.fareFamily
                Utils.saveDataFlightStatusConnexion(context, dataConnexion)
            }
        }
    }
}
