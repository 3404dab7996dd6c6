/*
 * Walks the valid flight segments in order. For each one it refreshes the stored status through
 * the widget, then asks Utils.validaProcessFlight whether to go on. A failed check redraws the
 * widget and stops. A passed check with a later segment in sortedSegments marks the stored status
 * as a connection, saves a record for that next segment, sets the connection flag, redraws and
 * stops. Only a passed check on the last sorted segment redraws and moves on to the next valid
 * flight.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.appwidget.AppWidgetManager
import android.content.Context
import com.zalrerio.zalrerio.amwidgets.data.DetailFlightInfo
import com.zalrerio.zalrerio.amwidgets.data.ReservationModel
import com.zalrerio.zalrerio.amwidgets.data.SegmentModel
import com.zalrerio.zalrerio.amwidgets.network.ApiRepository
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import kotlinx.coroutines.CoroutineScope

internal class ProcessFlightInfoTask(
    private val validFlights: List<SegmentModel>,
    private val sortedSegments: List<SegmentModel>,
    private val appWidget: FlightStatusNewAppWidgetV2,
    private val context: Context,
    private val modelReservation: ReservationModel,
    private val apiRepository: ApiRepository,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetIds: IntArray
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used. All work runs in sequence inside this suspend call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (i in validFlights.indices) {
            println("processFlightInfo validFlights INIT $i")
            val currentSegment = validFlights[i]
            // indexOf matches by equals. A segment that is not found gives -1, so the next lookup
            // reads index 0, the first sorted segment. For the last segment, getOrNull returns
            // null.
            val currentIndex = sortedSegments.indexOf(currentSegment)
            val nextSegment = sortedSegments.getOrNull(currentIndex +1)
            println("processFlightInfo currentSegment -> ${currentSegment.segmentCode}")
            println("processFlightInfo nextSegment -> ${nextSegment?.segmentCode}")
            appWidget.sendServiceDetail(context, modelReservation, currentSegment, apiRepository)
            println("processFlightInfo validaProcessFlight -> ${Utils.validaProcessFlight(context)}")
            // Reads state from context after the refresh above, and is evaluated twice, once for
            // the log line.
            if (Utils.validaProcessFlight(context)) {
                println("processFlightInfo vuelo Arrived ")
                println("processFlightInfo nextSegment $nextSegment")
                if(nextSegment != null) {
                    //conexion
                    println("processFlightInfo vuelo Conexion ")
                    val dataFlightStatusNow = Utils.getDataFlightStatus(context)
                    dataFlightStatusNow?.status = "connection"
                    // The !! throws if no flight status is stored in context.
                    Utils.saveDataFlightStatus(context, dataFlightStatusNow!!)
                    //guardar siguiente vuelo
                    val dataFlightStatusConexion = DetailFlightInfo()
                    dataFlightStatusConexion.status = "connection"
                    dataFlightStatusConexion.airlineCode = nextSegment.marketingCarrier
                    dataFlightStatusConexion.atoArrivalDateOriginal = nextSegment.arrivalDateTime
                    dataFlightStatusConexion.atoDepartureDateOriginal = nextSegment.departureDateTime
                    dataFlightStatusConexion.flightNumber = nextSegment.operatingFlightCode
                    dataFlightStatusConexion.remainingTimeToDeparture = -1

                    Utils.saveDataFlightStatusConnexion(context, dataFlightStatusConexion)
                    Utils.saveIsConnection(context, true)
                    appWidget.updateAppWidgetV2( context, appWidgetManager, appWidgetIds )
                    return
                }
            } else {
                println("processFlightInfo vuelo difernete a arrived o conexion ")
                appWidget.updateAppWidgetV2( context, appWidgetManager, appWidgetIds )
                return
            }
            // Reached only when the check passed and there is no next segment.
            appWidget.updateAppWidgetV2( context, appWidgetManager, appWidgetIds )
            println("processFlightInfo validFlights FINISH $i")
        }
    }
}
