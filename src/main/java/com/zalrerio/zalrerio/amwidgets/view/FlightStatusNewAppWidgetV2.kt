/*
 * Drives a home-screen flight-status widget that shows a stored reservation's current flight, its
 * timing and a progress stepper. onUpdate checks for a stored reservation, starts a network
 * refresh when internet is available, and arms two repeating alarms. processFlightInfo chooses
 * either the stored connection or the earliest segment inside the valid flight window, runs the
 * detail request on the IO dispatcher, and then calls updateAppWidgetV2 in the same coroutine, so
 * the redraw always follows the request. updateAppWidgetV2 reads the stored flight status,
 * reservation and localized copy, and builds fresh RemoteViews for each instance. onReceive turns
 * alarm ticks and refresh taps into either a redraw from storage or a full update broadcast that
 * re-enters onUpdate.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.alarm.WidgetUpdateReceiver
import com.zalrerio.zalrerio.amwidgets.data.AmWidgetLocalizables
import com.zalrerio.zalrerio.amwidgets.data.DetailFlightInfo
import com.zalrerio.zalrerio.amwidgets.data.FlightTimeStatus
import com.zalrerio.zalrerio.amwidgets.data.ReservationModel
import com.zalrerio.zalrerio.amwidgets.data.RunningProcess
import com.zalrerio.zalrerio.amwidgets.data.SegmentModel
import com.zalrerio.zalrerio.amwidgets.data.TypeDate
import com.zalrerio.zalrerio.amwidgets.network.ApiRepository
import com.zalrerio.zalrerio.amwidgets.network.ApiService
import com.zalrerio.zalrerio.amwidgets.network.provideRetrofit
import com.zalrerio.zalrerio.amwidgets.utils.Constant
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.utils.getDifferenceHours
import com.zalrerio.zalrerio.amwidgets.utils.getMinutesArrived
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class has no fields. Everything it needs between broadcasts is read from Utils storage or
 * shared preferences on each call, so every method works from what is currently saved.
 */
class FlightStatusNewAppWidgetV2 : AppWidgetProvider() {

    /**
     * With a stored reservation this refreshes only when internet is available, but it reschedules
     * the alarms either way. Without a reservation it redraws at once from whatever is stored.
     * processFlightInfo returns before its coroutine finishes, so the redraw in that path happens
     * later on the main thread.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        println("INIT APP V2 -> onUpdate")
        if(Utils.getReservation(context) != null) {
            // There may be multiple widgets active, so update all of them
            if (Utils.isInternetAvailable(context)) {
                processFlightInfo(appWidgetManager, appWidgetIds, context)
            }
            // This runs even when offline, so the one-minute redraw and the twenty-minute sync
            // keep firing until connectivity returns and a later onUpdate can fetch.
            scheduleWidgetAlarms(context)
        } else {
            // The redraw happens without any request. When stored flight-status or reservation
            // data is missing, updateAppWidgetV2 writes the empty-state texts and cancels the
            // alarms.
            updateAppWidgetV2(context, appWidgetManager, appWidgetIds)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, newOptions: Bundle
    ) {
        // A resize can change the rounded cell count and with it the layout chosen by
        // getIdLayoutWidget. For that reason only this instance is redrawn from stored data, with
        // no network call.
        updateAppWidgetV2(context, appWidgetManager, intArrayOf(appWidgetId))
    }

    /**
     * There are two paths. A pending connection is handled first: it refreshes the connection and
     * returns early. Otherwise the reservation's segments are flattened, sorted by departure,
     * filtered to the valid flight window, and the first survivor is requested. All requests run
     * inside a coroutine that starts on Main and switches to IO. This function returns before the
     * widget is redrawn.
     */
    private fun processFlightInfo(
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        context: Context
    ) {
        // A new Retrofit client, service and repository are built on every call, so nothing from
        // earlier updates is reused.
        val httpClient = provideRetrofit("https://example.com/")
        val service = httpClient.create(ApiService::class.java)
        val apiRepository = ApiRepository(service)

        if(Utils.getIsConnexion(context) == true) {
            println("processFlightInfo getIsConnexion == true")
            val dataConnexion = Utils.getDataFlightStatusConnexion(context)
            println("processFlightInfo dataConnexion: " + dataConnexion?.atoDepartureDateOriginal)
            println("processFlightInfo isDepartureConnection: " + Utils.isDepartureConnection(dataConnexion?.atoDepartureDateOriginal))
            // When isDepartureConnection reports false for the connection's original departure,
            // only the connection is refreshed and the reservation segments are skipped for this
            // update. When it reports true, the connection flag is cleared and normal segment
            // selection runs below.
            if (!Utils.isDepartureConnection(dataConnexion?.atoDepartureDateOriginal)) {
                // This scope is created ad hoc and is not tied to any lifecycle. The redraw comes
                // after sendServiceDetailConnection because both run in order inside the same
                // coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    sendServiceDetailConnection(context, dataConnexion, apiRepository)
                    println("processFlightInfo updateView Connection")
                    updateAppWidgetV2(context, appWidgetManager, appWidgetIds)
                }
                return
            }
            // Once the flag is saved as false, later updates skip the connection branch until
            // something sets it again.
            Utils.saveIsConnection(context, false)
        }

        println("processFlightInfo INIT")
        val modelReservation = Utils.getReservation(context)

        if (modelReservation == null) {
            println("processFlightInfo updateAppWidgetV2 FAIL SEND ")
            updateAppWidgetV2(context, appWidgetManager, appWidgetIds)
            return
        }

        // A reservation without a leg collection ends the update here with no redraw, so the
        // widget keeps its previous views.
        val allSegments = modelReservation.reservation?.legCollection?.flatMap { it.segments } ?: return

        for (segment in allSegments) {
            println("processFlightInfo allSegments -> " + segment.segmentCode)
        }

        // Sorting comes before filtering so that first() below is the earliest segment still
        // inside the window. For example, if segments departing at 09:00 and 14:00 both pass the
        // filter, the 09:00 one is requested.
        val orderedSegments = allSegments.sortedBy { it.departureDateTime }

        val validSegments = orderedSegments.filter {
            // Each end of the segment is passed together with its own airport time-zone id, so the
            // check can read departure and arrival in their local zones.
            Utils.isWithinValidFlightWindow(
                it.departureDateTime,
                it.departureAirportTimeZoneId,
                it.arrivalDateTime,
                it.arrivalAirportTimeZoneId
            )
        }

        for (segment in validSegments) {
            println("processFlightInfo -> validFlights " + segment.segmentCode)
        }

        if(validSegments.isEmpty()) {
            // Storage is cleared before the redraw, so the redraw reads it only after the clear.
            Utils.clearAllDataFlightStatus(context)
            updateAppWidgetV2(context, appWidgetManager, appWidgetIds)
            return
        }

        // Only the earliest valid segment is requested. Later segments are picked up by later
        // updates once earlier ones drop out of the window.
        CoroutineScope(Dispatchers.Main).launch {
            val currentSegment = validSegments.first()
            sendServiceDetail(context, modelReservation, currentSegment, apiRepository)
            updateAppWidgetV2(context, appWidgetManager, appWidgetIds)
        }

    }

    /**
     * Looks up the reservation segment whose segmentCode matches the stored connection and sends
     * it, along with the connection data, to the request on the IO dispatcher. If the connection
     * data, the reservation or a matching segment is missing, it returns without a request, and
     * the caller still redraws. The transaction id falls back to an empty string here, whereas
     * sendServiceDetail passes a null one through.
     */
    private suspend fun sendServiceDetailConnection(context: Context, dataConnexion: DetailFlightInfo?, apiRepository: ApiRepository) {
        val modelReservation = Utils.getReservation(context)

        if (dataConnexion == null) return
        if (modelReservation == null) return

        val allSegment = modelReservation.reservation?.legCollection?.flatMap { it.segments }

        val currentSegment = allSegment?.firstOrNull {
            it.segmentCode == dataConnexion.segmentCode
        } ?: return

        // On this path the segment code is the identifier. The non-connection path uses the first
        // leg's legCode instead.
        val identifier = currentSegment.segmentCode
        val url =  modelReservation.url
        val transactionId =  modelReservation.reservation?.transactionId ?: ""

        withContext(Dispatchers.IO) {
            SendServiceDetailConnectionTask(
                url,
                apiRepository,
                currentSegment,
                identifier,
                transactionId,
                dataConnexion,
                context,
            ).invoke(this)
        }
    }

    /**
     * Sends the current segment, with the first leg's legCode as identifier, regardless of which
     * leg holds that segment. processFlightInfo calls this only after finding at least one valid
     * segment, and those segments come from the leg collection. So the collection has at least one
     * leg when first() runs.
     */
    internal suspend fun sendServiceDetail(
        context: Context,
        modelReservation: ReservationModel?,
        current: SegmentModel,
        apiRepository: ApiRepository
    ) {
        println("processFlightInfo sendServiceDetail INIT")
        modelReservation ?: return

        val identifier = modelReservation.reservation?.legCollection?.first()?.legCode
        val transactionId = modelReservation.reservation?.transactionId
        val url =  modelReservation.url

        // withContext suspends the Main coroutine until the request returns. This is what puts the
        // caller's updateAppWidgetV2 after the request.
        withContext(Dispatchers.IO) {
            SendServiceDetailTask(
                url,
                apiRepository,
                current,
                identifier,
                transactionId,
                context
            ).invoke(this)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Calling super first lets AppWidgetProvider handle the standard widget actions. That
        // includes the ACTION_APPWIDGET_UPDATE broadcast sent below, which is routed into
        // onUpdate. The custom actions are then matched by their action string.
        super.onReceive(context, intent)
        println("WidgetOnReceive -> ${intent.action}")
        when (intent.action) {
            "ACTION_AUTO_WIDGET_UPDATE_LIGHT" -> {
                // The one-minute tick redraws every instance from storage with updateRecurrent set
                // to true. It makes no network call, so saved countdowns are re-formatted rather
                // than re-fetched.
                val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
                val componentName = ComponentName(context, FlightStatusNewAppWidgetV2::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                updateAppWidgetV2(context, appWidgetManager, appWidgetIds, true)
            }
            "REFRESH_FLIGHT",
            "ACTION_AUTO_UPDATE_FLIGHT_STATUS",
            "ACTION_AUTO_DELETE_FLIGHT_STATUS" -> {
                // A refresh tap, the sync alarm and the delete action are all handled the same
                // way. Each sends a standard update broadcast listing every current instance id,
                // which makes onUpdate fetch again and reschedule the alarms.
                val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
                val componentName = ComponentName(context, FlightStatusNewAppWidgetV2::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                val updateIntent = Intent(
                    AppWidgetManager.ACTION_APPWIDGET_UPDATE,
                    null,
                    context.applicationContext,
                    FlightStatusNewAppWidgetV2::class.java
                )
                updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                context.sendBroadcast(updateIntent)
            }
            else -> {
            }
        }
    }


    /**
     * For each instance id this method reads the stored flight status, reservation and localized
     * copy. It picks a layout from the widget's size in cells, binds the click targets, fills the
     * common flight fields, and then sets four display slots according to determineFlightStatus.
     * When either data object is missing, it writes the empty-state texts and cancels the alarms.
     * The stored data is read again inside the loop for every id.
     */
    fun updateAppWidgetV2(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, updateRecurrent: Boolean? = false) {
        println("updateAppWidgetV2 INIT")
        println("updateAppWidgetV2 appWidgetIds-size: " + appWidgetIds.size)

        for (appWidgetId in appWidgetIds) {
            println("updateAppWidgetV2 INIT WidgetID: " + appWidgetId)

            // Validar si existe vuelo
            val dataFlightStatus: DetailFlightInfo? = Utils.getDataFlightStatus(context)
            // This reads getDataReservation, not the getReservation that onUpdate and
            // processFlightInfo check, so the two checks can disagree.
            val dataReservation: ReservationModel? = Utils.getDataReservation(context)
            val dataLocalizables: AmWidgetLocalizables? = Utils.getDataLocalizables(context)

            println("updateAppWidgetV2 dataFlightStatus -> $dataFlightStatus")
            println("updateAppWidgetV2 modelReservation -> $dataReservation")

            // Obteniendo localizables
            val THPWidgetGate = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_GATE, context, R.string.gate)
            // Each label is resolved through getLocalizedText from a stored copy field, with a
            // string resource passed as fallback. THPWidgetArrival and THPWidgetWalkTo are vars
            // because the status branches replace them with other content.
            val THPWidgetDeparture = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_DEPARTS_FROM, context, R.string.departs_from)
            var THPWidgetArrival = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_ARRIVAL, context, R.string.arrival)
            val THPWidgetArrived = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_ARRIVED_STATUS, context, R.string.arrived)
            val THPWidgetArrivesAt = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_ARRIVES_AT, context, R.string.arrives_at)
            val THPWidgetWelcome = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_ARRIVED, context, R.string.welcome_to)
            val THPWidgetBoardsIn = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_BEFORE_FLIGHT, context, R.string.boards_in)
            val THPWidgetCanceled = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_CANCELED, context, R.string.fligh_status_canceled)
            val THPWidgetNextBoardsIn = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_CONNECTION, context, R.string.next_flight_boards_in)
            val THPWidgetNoActivity = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_EMPTYSTATE_BUTTON, context, R.string.btn_no_activity)
            val THPWidgetNoFlights = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_EMPTYSTATE_TITLE, context, R.string.tv_no_activity)
            val THPWidgetArrivesIn = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_IN_FLIGHT, context, R.string.arrives_in)
            val THPWidgetNextFlightMessage = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_NEXT_FLIGHT_CANCELED, context, R.string.fligh_status_canceled_connection)
            val THPWidgetSeat = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_SEAT, context, R.string.seat)
            val THPWidgetSeating = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_SEATING, context, R.string.boards_ends)
            val THPWidgetTerminal = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_TERMINAL, context, R.string.terminal)
            var THPWidgetWalkTo = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_WALK_TO, context, R.string.walk_to)
            val THPWidgetBoards = Utils.getLocalizedText(dataLocalizables?.TH_WIDGET_NEXT_DAY, context, R.string.boards)

            // Obtener las dimensiones del ancho y alto del widget en DP
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            // Convertir el ancho y alto a píxeles
            val metrics = context.resources.displayMetrics
            // This converts dp to px. For example, a 250dp minimum width at density 2.75 gives 687
            // px.
            val minWidthPx = (minWidthDp * metrics.density).toInt()
            val minHeightPx = (minHeightDp * metrics.density).toInt()
            // Definir el tamaño de celda
            val cellWidth = context.resources.getDimensionPixelSize(R.dimen.widget_cell_width)
            val cellHeight = context.resources.getDimensionPixelSize(R.dimen.widget_cell_height)
            // Calcular el número de celdas redondeado al entero más cercano
            var cellsWidth = (minWidthPx + cellWidth / 2) / cellWidth
            var cellsHeight = (minHeightPx + cellHeight / 2) / cellHeight
            // Limitar el número máximo de celdas
            cellsWidth = cellsWidth.coerceAtMost(5)  // Máximo 5 celdas
            cellsHeight = cellsHeight.coerceAtMost(3)  // Máximo 3 celdas
            val sharedPreferencesHandler = SharedPreferencesManager.createInstante(context)
            // The flag is read and then immediately saved as false. Only the first instance drawn
            // after it was set sees true; every later instance in this loop, and every later draw,
            // sees false.
            val onCreated = sharedPreferencesHandler.getBoolean("onCreatedWidgetLayout")
            val layoutResId = Utils.getIdLayoutWidget(context, cellsWidth, cellsHeight, onCreated)

            sharedPreferencesHandler.setBoolean("onCreatedWidgetLayout",false)

            // Construir las Vistas del widget
            val views = RemoteViews(context.packageName, layoutResId)
            // Click targets are bound on every draw because each call builds a brand-new
            // RemoteViews that replaces the earlier one.
            actionOnClick(context, views, dataReservation)
            // Actualizar widget con vuelo
            if (dataFlightStatus != null) {
                println("VistaFinal -> " + dataFlightStatus.segmentCode)
                println("VistaFinal -> " + dataFlightStatus.getDate(TypeDate.DEPARTURE))
                println("VistaFinal -> " + dataFlightStatus.getDate(TypeDate.ARRIVED))
                println("VistaFinal -> " + "atoArrivalDateOriginal: " + dataFlightStatus.atoArrivalDateOriginal)
                println("VistaFinal -> " + "remainingTimeToBoard: " + dataFlightStatus.remainingTimeToBoard)
                // setupDataDefault fills the fields shared by all states and hides the seat panel.
                // The SEATING and IN_FLIGHT branches below show the panel again.
                setupDataDefault(context, views, dataFlightStatus, dataLocalizables)

                // Although named for a time, this value is reassigned in several branches to hold
                // seat, gate or arrival-time text. It ends up in the tv_departure_seat slot.
                var remainingTimeDeparture: String?
                val remainArrival: String?
                val remainingTimeToBoard: String?
                val runningProcess: RunningProcess?

                runningProcess = dataFlightStatus.getFlightStatus()

                // En la actualización recurrente de un vuelo demorado se usan los tiempos restantes guardados
                val useOriginalDates = !(updateRecurrent == true && runningProcess == RunningProcess.DELAY)

                // arrival
                remainArrival = Utils.convertMinToShortCustomDate(
                    dataFlightStatus.atoArrivalDateOriginal?.let { getMinutesArrived(it).toInt() }
                )
                // departure
                remainingTimeDeparture = if (useOriginalDates) {
                    // The departure countdown passes an extra -60 argument to getMinutesArrived,
                    // while the boarding countdown below passes none. The two values are derived
                    // from the same original departure date.
                    Utils.convertMinToShortCustomDate(
                        dataFlightStatus.atoDepartureDateOriginal?.let { getMinutesArrived(it, -60).toInt() }
                    )
                } else {
                    // On a one-minute tick for a delayed flight, the saved
                    // remainingTimeToDeparture minutes are formatted as they are, instead of being
                    // recomputed from the original departure date.
                    Utils.convertMinToShortCustomDate(dataFlightStatus.remainingTimeToDeparture)
                }
                // boards time
                remainingTimeToBoard = if (useOriginalDates) {
                    Utils.convertMinToShortCustomDate(
                        dataFlightStatus.atoDepartureDateOriginal?.let { getMinutesArrived(it).toInt() }
                    )
                } else {
                    Utils.convertMinToShortCustomDate(dataFlightStatus.remainingTimeToBoard)
                }

                println("DataFinal -> remainArrival : " + remainArrival)
                println("DataFinal -> remainTimeWithOutDays : " + remainingTimeToBoard)
                println("DataFinal -> remainTimeDeparture : "+ remainingTimeDeparture)

                // safeValue supplies a fallback when the arrival terminal is null, so the
                // concatenations below do not print the word null.
                val terminalArrival = Constant.safeValue(dataFlightStatus.atoArrivalTerminal)

                var strGate: String
                // This status selects the branch below. Every branch must leave the four display
                // values set, because the four setTextViewText calls after the when read them. A
                // new FlightTimeStatus therefore needs its own branch that assigns all four.
                val status =  dataFlightStatus.determineFlightStatus(context)
                var strTextFlightStatus: String = ""
                var strGateInfo: String = ""

                when (status) {
                    FlightTimeStatus.EMPTY -> {
                        println("VistaFinal determineFlightStatus -> EMPTY")
                        // Cancelling here stops both ticks. Updates resume only after an onUpdate
                        // reschedules the alarms.
                        cancelWidgetAlarms(context)
                        strTextFlightStatus = ""
                        remainingTimeDeparture = ""
                        THPWidgetArrival = ""
                        THPWidgetWalkTo = ""
                    }

                    FlightTimeStatus.UNTIL_FLIGHT -> {
                        // Hasta obtener nuevos datos
                        println("VistaFinal determineFlightStatus -> UNTIL_FLIGHT")
                        // UNTIL_FLIGHT, BOARDING and SEATING all show the same boarding step in
                        // configureStepper. They differ only in the texts set here.
                        configureStepper(context, views, dataFlightStatus, FlightTimeStatus.UNTIL_FLIGHT)
                        // Información extra
                        strGate = Constant.safeValue(dataFlightStatus.atoArrivalGate)
                        strTextFlightStatus = THPWidgetBoardsIn + " " + remainingTimeToBoard
                        THPWidgetArrival = context.getString(R.string.departure)
                        strGateInfo = THPWidgetGate + " " + strGate + ", T" + terminalArrival
                        THPWidgetWalkTo = THPWidgetDeparture
                    }
                    FlightTimeStatus.BOARDING -> {
                        println("VistaFinal determineFlightStatus -> BOARDING")
                        configureStepper(context, views, dataFlightStatus, FlightTimeStatus.BOARDING)
                        // Información extra
                        strGate = Constant.safeValue(dataFlightStatus.atoArrivalGate)
                        strTextFlightStatus = context.getString(R.string.departing_in) + " " + remainingTimeDeparture
                        THPWidgetArrival = context.getString(R.string.departure)
                        THPWidgetWalkTo = THPWidgetTerminal + " " + terminalArrival
                        strGateInfo = THPWidgetGate + " " + strGate
                    }
                    FlightTimeStatus.SEATING -> {
                        println("VistaFinal determineFlightStatus -> SEATING")
                        // The seat panel was hidden by setupDataDefault and is shown only in this
                        // state and in IN_FLIGHT.
                        views.setViewVisibility(R.id.ly_info_seat, View.VISIBLE)
                        var hasSeat: Boolean = true
                        // When no seat is stored for the segment, the seat_default string stands
                        // in, so the seat text is never null.
                        val seat = Utils.getSeatSegment(context) ?: context.getString(R.string.seat_default)

                        hasSeat = (seat == context.getString(R.string.seat_default)).not()

                        // getIconSeat returns a pair. The first icon goes to iv_seat and the
                        // second to the ly_seat image.
                        val icons = Utils.getIconSeat(context, dataFlightStatus.fareFamily, hasSeat)
                        views.setImageViewResource(R.id.ly_seat, icons.second)
                        views.setImageViewResource(R.id.iv_seat, icons.first)
                        // Mostrar el paso de embarque en curso
                        configureStepper(context, views, dataFlightStatus, FlightTimeStatus.SEATING)
                        // Mostrar información extra
                        strGate = Constant.safeValue(dataFlightStatus.atoArrivalGate)
                        strTextFlightStatus = context.getString(R.string.departing_in) + " " + remainingTimeDeparture

                        // The departure slots are reused here: the label shows the fare family and
                        // the value shows the seat text.
                        THPWidgetArrival = dataFlightStatus.fareFamily ?: ""
                        remainingTimeDeparture = THPWidgetSeat + " " + seat
                        THPWidgetWalkTo = THPWidgetTerminal + " " + terminalArrival
                        strGateInfo = THPWidgetGate + " " + strGate
                    }
                    FlightTimeStatus.IN_FLIGHT -> {
                        println("VistaFinal determineFlightStatus -> IN_FLIGHT")
                        views.setViewVisibility(R.id.ly_info_seat, View.VISIBLE)
                        var hasSeat: Boolean = true
                        val seat = Utils.getSeatSegment(context) ?: context.getString(R.string.seat_default)
                        hasSeat = (seat == context.getString(R.string.seat_default)).not()
                        println("VistaFinal seat -> " + seat)
                        println("VistaFinal nSeat -> " + hasSeat)
                        val icons = Utils.getIconSeat(context, dataFlightStatus.fareFamily, hasSeat)
                        views.setImageViewResource(R.id.ly_seat, icons.second)
                        views.setImageViewResource(R.id.iv_seat, icons.first)
                        // Mostrar el paso de vuelo en curso
                        configureStepper(context, views, dataFlightStatus, FlightTimeStatus.IN_FLIGHT)
                        // Mostrar información extra
                        strGate = Constant.safeValue(dataFlightStatus.atoArrivalGate)
                        strTextFlightStatus = THPWidgetArrivesIn + " " + remainArrival
                        THPWidgetArrival = dataFlightStatus.fareFamily ?: ""
                        remainingTimeDeparture = THPWidgetSeat + " " + seat
                        strGateInfo = THPWidgetGate + " " + strGate + ", T" + terminalArrival
                        THPWidgetWalkTo = THPWidgetArrivesAt
                    }

                    FlightTimeStatus.ARRIVED -> {
                        println("VistaFinal determineFlightStatus -> ARRIVED")
                        // Mostrar el paso de llegada completado
                        configureStepper(context, views, dataFlightStatus, FlightTimeStatus.ARRIVED)
                        strGate = Constant.safeValue(dataFlightStatus.atoArrivalGate)
                        // The welcome text is followed by the arrival airport code, and the value
                        // slot then shows the arrival clock time.
                        strTextFlightStatus = THPWidgetWelcome + " " + dataFlightStatus.atoArrival
                        val timeArrived = dataFlightStatus.getTime(TypeDate.ARRIVED)
                        remainingTimeDeparture = timeArrived
                        strGateInfo = THPWidgetGate + " " + strGate + ", T" + terminalArrival
                        THPWidgetWalkTo = THPWidgetArrived
                    }
                    FlightTimeStatus.CONNECTION -> {
                        println("VistaFinal determineFlightStatus -> CONNECTION")
                        // This branch reads the separately stored connection record. The value
                        // slot shows the current flight's arrival gate and terminal, and the gate
                        // slot shows the connection's departure gate.
                        val dataConnexion = Utils.getDataFlightStatusConnexion(context)
                        // boards time
                        val remainingDepartureConnectionOriginal = dataConnexion?.atoDepartureDateOriginal?.let {
                            getMinutesArrived(it).toInt()
                        }
                        val minutesToArrivalConnection = Utils.convertMinToShortCustomDate(remainingDepartureConnectionOriginal)
                        // Información extra
                        strTextFlightStatus = THPWidgetNextBoardsIn + " " + minutesToArrivalConnection
                        strGate = Constant.safeValue(dataFlightStatus.atoArrivalGate)
                        remainingTimeDeparture = THPWidgetGate + " " + strGate + ", " + terminalArrival
                        val endGateConnection = Constant.safeValue(dataConnexion?.atoDepartureGate)
                        val endTerminalConnection = Constant.safeValue(dataConnexion?.atoArrivalTerminal)
                        strGateInfo = THPWidgetGate + " " + endGateConnection + ", T " + endTerminalConnection
                        val departureTimeConnection = dataConnexion?.getTime(TypeDate.DEPARTURE)
                        // This overwrites the arrival time that setupDataDefault set with the
                        // connection's departure time.
                        views.setTextViewText(R.id.tv_arrival_time_estimated, departureTimeConnection)
                        // Mostrar el paso de conexión en curso
                        if (dataConnexion != null) {
                            // The stepper is coloured from the connection's flightStatus. When no
                            // connection is stored, the stepper is left as the layout provides it.
                            configureStepper(context, views, dataConnexion, FlightTimeStatus.CONNECTION)
                        }
                    }
                    FlightTimeStatus.NEXT_DAY -> {
                        println("VistaFinal determineFlightStatus -> NEXT_DAY")
                        // NEXT_DAY, UNKNOWN and UNKNOWN_CONNECTION blank all four slots. They
                        // leave the stepper untouched and the alarms running, so later ticks can
                        // move the widget into another state.
                        strTextFlightStatus = ""
                        remainingTimeDeparture = ""
                        THPWidgetArrival = ""
                        THPWidgetWalkTo = ""
                    }
                    FlightTimeStatus.UNKNOWN, FlightTimeStatus.BOARDING_PASS -> {
                        println("VistaFinal determineFlightStatus -> UNKNOWN")
                        strTextFlightStatus = ""
                        remainingTimeDeparture = ""
                        THPWidgetArrival = ""
                        THPWidgetWalkTo = ""
                    }
                    FlightTimeStatus.UNKNOWN_CONNECTION -> {
                        println("VistaFinal determineFlightStatus -> UNKNOWN_CONNECTION")
                        strTextFlightStatus = ""
                        remainingTimeDeparture = ""
                        THPWidgetArrival = ""
                        THPWidgetWalkTo = ""
                    }
                    FlightTimeStatus.CANCELLED -> {
                        println("VistaFinal determineFlightStatus -> CANCELLED")
                        // In the cancel state both estimated times are greyed and struck through.
                        // The extra-info block is hidden and the open-app text that
                        // setupDataDefault wrote is shown instead.
                        configureStepper(context, views, dataFlightStatus, FlightTimeStatus.CANCELLED)

                        // Applying the canceled status UI
                        val color = ContextCompat.getColor(context, R.color.text_disable_color)

                        views.setTextColor(R.id.tv_arrival_time_estimated, color)
                        views.setTextColor(R.id.tv_departure_time_estimated, color)

                        views.setTextViewText(
                            R.id.tv_arrival_time_estimated,
                            Utils.applyStrikethroughText(dataFlightStatus.getTime(TypeDate.ARRIVED))
                        )
                        views.setTextViewText(
                            R.id.tv_departure_time_estimated,
                            Utils.applyStrikethroughText(dataFlightStatus.getTime(TypeDate.DEPARTURE))
                        )

                        // The four slots written below get the cancel label with a trailing space,
                        // and the other three are left empty.
                        strTextFlightStatus = THPWidgetCanceled + " "
                        views.setViewVisibility(R.id.ly_extra_info_container, View.GONE)
                        views.setViewVisibility(R.id.tv_cancelled_details, View.VISIBLE)
                        remainingTimeDeparture = ""
                        THPWidgetArrival = ""
                        THPWidgetWalkTo = ""
                    }
                }

                println("VistaFinal flightInfo F -> " + strTextFlightStatus)
                // Mostrar el estado de vuelo
                views.setTextViewText(R.id.tv_flight_info, strTextFlightStatus)
                views.setTextViewText(R.id.tv_departure_seat_label, THPWidgetArrival)
                views.setTextViewText(R.id.tv_departure_seat, remainingTimeDeparture)
                views.setTextViewText(R.id.tv_arrival_seat_label, THPWidgetWalkTo)
                views.setTextViewText(R.id.tv_arrival_seat, strGateInfo)
            }
            // Mostrar mensaje de error
            if (dataFlightStatus == null || dataReservation == null) {
                views.setTextViewText(R.id.tvEmpty, THPWidgetNoFlights)
                views.setTextViewText(R.id.btn_search, THPWidgetNoActivity)
                cancelWidgetAlarms(context)
            }

            println("updateAppWidgetV2 END WidgetID: " + appWidgetId )
            println("updateAppWidgetV2 UpdateWidget: " + appWidgetId + " Hora: " + LocalDateTime.now())

            // Each instance gets one full update with its own RemoteViews, which replaces
            // everything the widget showed before.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Hides all five step items and then shows at most one of them, chosen by flightTimeStatus. It
     * tints four step icons by the model's flightStatus; the cancel item is not tinted. The colour
     * is chosen by a when expression with no else, so adding a RunningProcess value requires a new
     * branch here before the code compiles.
     */
    private fun configureStepper(
        context: Context,
        remoteViews: RemoteViews,
        dataFlightStatus: DetailFlightInfo,
        flightTimeStatus: FlightTimeStatus
    ) {
        remoteViews.setViewVisibility(R.id.stepper_item_in_boarding, View.GONE)
        remoteViews.setViewVisibility(R.id.stepper_item_in_air, View.GONE)
        remoteViews.setViewVisibility(R.id.stepper_item_in_arrived, View.GONE)
        remoteViews.setViewVisibility(R.id.stepper_item_in_connection, View.GONE)
        remoteViews.setViewVisibility(R.id.stepper_item_in_cancel, View.GONE)

        when (flightTimeStatus) {
            FlightTimeStatus.UNTIL_FLIGHT,
            FlightTimeStatus.BOARDING,
            FlightTimeStatus.SEATING ->
                remoteViews.setViewVisibility(R.id.stepper_item_in_boarding, View.VISIBLE)
            FlightTimeStatus.IN_FLIGHT ->
                remoteViews.setViewVisibility(R.id.stepper_item_in_air, View.VISIBLE)
            FlightTimeStatus.ARRIVED ->
                remoteViews.setViewVisibility(R.id.stepper_item_in_arrived, View.VISIBLE)
            FlightTimeStatus.CONNECTION ->
                remoteViews.setViewVisibility(R.id.stepper_item_in_connection, View.VISIBLE)
            FlightTimeStatus.CANCELLED ->
                remoteViews.setViewVisibility(R.id.stepper_item_in_cancel, View.VISIBLE)
            else -> {}
        }

        val status =  dataFlightStatus.getFlightStatus()
        val color = when (status) {
            RunningProcess.DELAY -> ContextCompat.getColor(context, R.color.am_status_delay)
            RunningProcess.ON_TIME, RunningProcess.EARLY -> ContextCompat.getColor(context, R.color.am_status_on_time)
            RunningProcess.CANCELED -> ContextCompat.getColor(context, R.color.am_status_canceled)
            RunningProcess.UNDEFINED -> ContextCompat.getColor(context, R.color.am_status_default)
        }

        remoteViews.setInt(R.id.icon_arrived, "setColorFilter", color)
        remoteViews.setInt(R.id.icon_air, "setColorFilter", color)
        remoteViews.setInt(R.id.icon_boarding, "setColorFilter", color)
        remoteViews.setInt(R.id.icon_connection, "setColorFilter", color)

    }

    /**
     * Fills the fields shared by every state: flight number, dates and times, airport codes, and a
     * status badge. The badge is chosen from runningProcess, while configureStepper colours its
     * icons from flightStatus. The seat panel is hidden and the cancel-details text is prepared,
     * so the status branches only need to show or override these fields.
     */
    private fun setupDataDefault(context: Context, views: RemoteViews, model: DetailFlightInfo, copyFlight: AmWidgetLocalizables?) {
        // Número de vuelo sin ceros a la izquierda
        val flightNumberTrimmed = model.flightNumber?.replaceFirst("^0+(?!$)".toRegex(), "")
        views.setTextViewText(R.id.tv_flight_number, "${model.airlineCode} $flightNumberTrimmed")

        // Departure
        views.setTextViewText(R.id.tv_departure_date, model.getDate(TypeDate.DEPARTURE))
        views.setTextViewText(R.id.tv_departure_time, model.getTime(TypeDate.DEPARTURE))
        // Scheduled and estimated times both receive the same time. The scheduled field is then
        // hidden, so only the estimated one is visible unless the layout shows it.
        views.setTextViewText(R.id.tv_departure_time_estimated, model.getTime(TypeDate.DEPARTURE))
        views.setViewVisibility(R.id.tv_departure_time, View.GONE)
        views.setTextViewText(R.id.tv_departureIata, model.atoDeparture)

        // Arrived
        views.setTextViewText(R.id.tv_arrival_date, model.getDate(TypeDate.ARRIVED))
        views.setTextViewText(R.id.tv_arrival_time, model.getTime(TypeDate.ARRIVED))
        views.setViewVisibility(R.id.tv_arrival_time, View.GONE)
        views.setTextViewText(R.id.tv_arrival_time_estimated, model.getTime(TypeDate.ARRIVED))
        views.setTextViewText(R.id.tv_arrival_iata, model.atoArrival)

        // Estado
        val status =  model.getRunningProcess()
        // The badge starts as grey and unknown. The exhaustive when below always replaces both
        // values.
        var strStatus: Int = R.drawable.square_grey
        var strTextStatus: String = context.getString(R.string.fligh_status_unknown)

        when (status) {
            RunningProcess.CANCELED -> {
                strStatus = R.drawable.square_red
                strTextStatus = context.getString(R.string.fligh_status_canceled)
            }
            RunningProcess.DELAY -> {
                strStatus = R.drawable.square_yellow
                strTextStatus =
                    context.getString(R.string.fligh_status_delayed) + " +${getDifferenceHours(model.departureDifferenceInMinutes)}"
            }
            RunningProcess.EARLY, RunningProcess.ON_TIME -> {
                strStatus = R.drawable.square_green
                strTextStatus = context.getString(R.string.fligh_status_on_time)
            }
            RunningProcess.UNDEFINED -> {
                strStatus = R.drawable.square_grey
                strTextStatus = context.getString(R.string.fligh_status_unknown)
            }
        }

        views.setImageViewResource(R.id.iv_status, strStatus)
        views.setTextViewText(R.id.tv_status, strTextStatus)
        views.setViewVisibility(R.id.ly_info_seat, View.GONE)
        val THPWidgetOpenApp = Utils.getLocalizedText(copyFlight?.TH_WIDGET_CANCELED_OPEN_APP, context, R.string.open_app)
        views.setTextViewText(R.id.tv_cancelled_details, THPWidgetOpenApp)
    }

    /**
     * Binds three click targets. The card root opens the host app's launch intent. btn_search
     * opens the reservation deep link, restricted to the host package. Both refresh buttons send
     * REFRESH_FLIGHT back to this provider. Both activity PendingIntents use request code 0, but
     * their intents differ in action and data, so they stay distinct.
     */
    private fun actionOnClick(context: Context, views: RemoteViews, modelReservation: ReservationModel?) {
        // Intent para las tarjetas
        val packageAppName = Utils.getPackAppName(context)

        println("actionOnClick -> PackageApp: $packageAppName")

        val intent = context.packageManager.getLaunchIntentForPackage(packageAppName)
        val pendingIntentCard = PendingIntent.getActivity(context, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.layout_root, pendingIntentCard)

        // Intent para la confirmación
        var strDeepLink = modelReservation?.deepLinkReservation ?: "exampleapp://booking"
        val intentConfirmation = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(strDeepLink)
            // NEW_TASK is required because the activity is started from the widget host and not
            // from an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            setPackage(packageAppName)
        }

        val pendingIntentConfirmation = PendingIntent.getActivity(
            context,
            0,
            intentConfirmation,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        views.setOnClickPendingIntent(R.id.btn_search, pendingIntentConfirmation)

        // Intent para los botones refresh
        val intentRefresh = Intent(context, FlightStatusNewAppWidgetV2::class.java).apply {
            action = "REFRESH_FLIGHT"
        }
        // One immutable PendingIntent serves both refresh buttons. Tapping either one reaches the
        // REFRESH_FLIGHT branch of onReceive.
        val pendingIntentRefresh = PendingIntent.getBroadcast(context, 0, intentRefresh, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.imv_refresh, pendingIntentRefresh)
        views.setOnClickPendingIntent(R.id.imv_refresh_no_activity, pendingIntentRefresh)
    }


    /**
     * Rebuilds the PendingIntents for the sync action and the light-update action, then passes
     * each to AlarmManager.cancel. cancel removes only alarms whose PendingIntent matches in
     * target component, action and request code.
     */
    private fun cancelWidgetAlarms(context: Context) {
        // Cancelar alarma de actualización de datos
        val aManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val updateIntent = Intent(context, WidgetUpdateReceiver::class.java).apply {
            action = "ACTION_AUTO_UPDATE_FLIGHT_STATUS"
        }
        val updatePendingIntent = PendingIntent.getBroadcast(
            context, 0, updateIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        aManager.cancel(updatePendingIntent)

        // Cancelar alarma para actualización automatica
        val widgetUpdateIntent = Intent(context, WidgetUpdateReceiver::class.java).apply {
            action = "ACTION_AUTO_WIDGET_UPDATE_LIGHT"
        }
        val widgetUpdatePendingIntent = PendingIntent.getBroadcast(
            context, 1, widgetUpdateIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        aManager.cancel(widgetUpdatePendingIntent)

        println("cancelWidgetAlarms -> Alarmas Canceladas")
    }


    /**
     * Arms two wall-clock alarms that wake the device. The data sync fires every 1,200,000 ms (20
     * minutes) and the light redraw every 60,000 ms (1 minute). The first run of each waits one
     * full interval, because onUpdate has just drawn. Scheduling again with an equal PendingIntent
     * replaces the existing alarm rather than adding a second one, so repeated onUpdate calls do
     * not stack alarms.
     */
    private fun scheduleWidgetAlarms(context: Context) {
        // Alarma para sincronizar datos (cada 20 mins)
        val updateIntent = Intent(context, WidgetUpdateReceiver::class.java).apply {
            action = "ACTION_AUTO_UPDATE_FLIGHT_STATUS"
        }
        val updatePendingIntent = PendingIntent.getBroadcast(
            context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val aManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // setRepeating on current Android delivers inexactly, so the twenty-minute and one-minute
        // periods are approximate.
        aManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 1200000L,
            1200000L,
            updatePendingIntent
        )

        // Alarma para actualización automática (cada 1 mins)
        val widgetUpdateIntent = Intent(context, WidgetUpdateReceiver::class.java).apply {
            action = "ACTION_AUTO_WIDGET_UPDATE_LIGHT"
        }
        // Both alarms go to WidgetUpdateReceiver, with the request codes cancelWidgetAlarms uses.
        val widgetUpdatePendingIntent = PendingIntent.getBroadcast(
            context, 1, widgetUpdateIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val aManagerRec = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        aManagerRec.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 60000L,
            60000L,
            widgetUpdatePendingIntent
        )
    }
}
