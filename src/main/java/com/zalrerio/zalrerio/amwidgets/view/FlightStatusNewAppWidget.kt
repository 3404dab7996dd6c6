/*
 * Drives a home-screen app widget that shows the status of one flight from a saved reservation.
 * onUpdate takes one of two paths. With a valid reservation, getData requests flight status over
 * the network one leg at a time. It waits on each request's Job and stops at the first leg after
 * which Utils.isValidFlightNew passes. Otherwise it redraws at once from stored data, and on both
 * paths it restarts the refresh alarm. updateAppWidget picks a layout from the widget's cell span,
 * wires click intents, then fills a stored FlightModelNew through setupStatus, setupDataDefault,
 * setupFlightTimeStatus and setupDifferenceTime in that order, since setupStatus sets the
 * setFlightInfo flag that setupFlightTimeStatus reads. onReceive turns the custom broadcast
 * actions into a forced update or deep-link launches, and reports widget enable and disable to the
 * React Native side.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.alarm.AlarmHandlerFlightStatusNew
import com.zalrerio.zalrerio.amwidgets.data.ErrorData
import com.zalrerio.zalrerio.amwidgets.data.FlightModelNew
import com.zalrerio.zalrerio.amwidgets.data.FlightStatus
import com.zalrerio.zalrerio.amwidgets.data.FlightStatusCollection
import com.zalrerio.zalrerio.amwidgets.data.FlightTimeStatus
import com.zalrerio.zalrerio.amwidgets.data.LegCollection
import com.zalrerio.zalrerio.amwidgets.data.TypeDate
import com.zalrerio.zalrerio.amwidgets.network.ApiRepository
import com.zalrerio.zalrerio.amwidgets.network.ApiService
import com.zalrerio.zalrerio.amwidgets.network.provideRetrofit
import com.zalrerio.zalrerio.amwidgets.utils.Constant
import com.zalrerio.zalrerio.amwidgets.utils.DateUtil
import com.zalrerio.zalrerio.amwidgets.utils.formatDate
import com.zalrerio.zalrerio.amwidgets.utils.getDifferenceHours
import com.zalrerio.zalrerio.amwidgets.utils.getMinutesArrived
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implementation of App Widget functionality.
 */

@Deprecated("Deprecated")
@Suppress("DEPRECATION")
class FlightStatusNewAppWidget : AppWidgetProvider() {

    /**
     * setupStatus sets this flag on each render: false for CANCELED, true for every other status.
     * setupFlightTimeStatus reads it to decide whether tv_flight_info gets the timing text. It is
     * null until setupStatus first runs, and setupFlightTimeStatus treats null like false, so the
     * two calls must keep their order within one render.
     */
    private var setFlightInfo: Boolean? = null

    /**
     * Both time zone IDs are overwritten from the first segment of each leg in
     * getDataFlightStatusNew. They fall back to "America/Mexico_City" when the segment has none.
     */
    var timeZoneIdDeparture = "America/Mexico_City"
    private var timeZoneIdArrival = "America/Mexico_City"

    /**
     * Default target for the travel-hub tap. getData and the ACTION_TRAVEL_HUB branch replace it
     * with the reservation's own deepLinkReservation when the saved reservation has at least one
     * sorted leg and a non-null link.
     */
    private var deepLinkReservation = "carrierapp://travelhub"


    /**
     * With a reservation that passes Utils.validaDataReservation, the redraw is left to getData
     * after its requests finish. Otherwise the widgets are redrawn immediately from whatever is
     * stored. reloadAlarm runs on both paths, right after getData returns, without waiting for the
     * coroutine getData launched.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        println("INIT APP -> onUpdate")
        if (Utils.validaDataReservation(context)) {
            getData(appWidgetManager, appWidgetIds, context)
        } else {
            updateAppWidget(context, appWidgetManager, appWidgetIds)
        }
        reloadAlarm(context)
    }

    /**
     * A resize redraws only the resized widget, from stored data and with no network request, so
     * updateAppWidget can choose a layout for the new span.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        updateAppWidget(context, appWidgetManager, intArrayOf(appWidgetId))
    }

    /**
     * Redraws immediately when there is no saved reservation or when the sorted leg list is null
     * or empty. If no leg ever produces a valid flight, the loop ends without calling
     * updateAppWidget, and the widget stays as last drawn.
     */
    private fun getData(appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, context: Context) {
        println("INIT APP -> getData")
        val dataReservation = Utils.getDataReservation(context)
        if (dataReservation != null) {
            // DateUtil.sortCollectionByDate orders the legs by date. That order is then passed
            // through Utils.windowOperationRule, whose result drives the request loop.
            val legCollection: List<LegCollection>? = dataReservation.reservation?.let { item ->
                DateUtil.sortCollectionByDate(item)
            }
            if (!legCollection.isNullOrEmpty()){
                // one leg at a time: each request is checked once it has stored its flight
                CoroutineScope(Dispatchers.Main).launch {
                    // The loop runs on Dispatchers.Main while each request runs on Dispatchers.IO.
                    // join() suspends this coroutine, not the main thread. When
                    // getDataFlightStatusNew returns null for a leg without segments, ?.join()
                    // does not wait, and the check below runs against whatever is already stored.
                    Utils.windowOperationRule(legCollection).forEach {
                        // The same link is reassigned on every pass; a null link keeps the current
                        // value.
                        dataReservation.deepLinkReservation?.let { deep -> deepLinkReservation = deep }
                        getDataFlightStatusNew(it, dataReservation.reservation?.transactionId, dataReservation.url, appWidgetManager, appWidgetIds, context)?.join()
                        // return@launch leaves the whole loop, so no later leg is requested once
                        // one leg yields a valid flight.
                        if (Utils.isValidFlightNew(context)) {
                            updateAppWidget(context, appWidgetManager, appWidgetIds)
                            return@launch
                        }
                    }
                }
            }else {
                updateAppWidget(context, appWidgetManager, appWidgetIds)
            }
        }else{
            updateAppWidget(context, appWidgetManager, appWidgetIds)
        }
    }

    /**
     * super.onReceive first lets AppWidgetProvider dispatch the standard widget actions, such as
     * update and options changed, to the overrides above. The custom actions are then matched by
     * string. The application object must implement ReactApplication, because the cast runs on
     * every broadcast before any action is checked.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
        val reactNativeHost  = (context.applicationContext as ReactApplication).reactNativeHost
        val reactInstanceManager = reactNativeHost.reactInstanceManager
        // currentReactContext is null while no React Native context is running. The enable and
        // disable events are then not sent, but the preference flag is still set.
        val currentReactContext: ReactContext? = reactInstanceManager.currentReactContext

        // A refresh tap rebroadcasts ACTION_APPWIDGET_UPDATE with the IDs of every instance of
        // this provider. That broadcast arrives back here, and super.onReceive routes it to
        // onUpdate.
        if ("AUTO_UPDATE_NEW".equals(intent.action)) {
            val appWidgetIds = AppWidgetManager.getInstance(context.applicationContext)
                .getAppWidgetIds(ComponentName(context, FlightStatusNewAppWidget::class.java))
            val refreshIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null,
                context.applicationContext, FlightStatusNewAppWidget::class.java)
            refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            context.sendBroadcast(refreshIntent)
        }
        // Opens the fixed booking deep link, restricted to this app's package.
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver
        // context, not from an activity.
        if ("ACTION_BOOKING".equals(intent.action)) {
            val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse("carrierapp://booking"))
            deepLink.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            deepLink.setPackage(context.packageName)
            // When resolveActivity returns null, no activity in this package handles the URI, so
            // the launch is skipped and only logged. Exceptions from the launch are caught and
            // printed, so they do not escape the receiver.
            try {
                if (deepLink.resolveActivity(context.applicationContext.packageManager) != null) {
                    context.applicationContext.startActivity(deepLink)
                } else {
                    // Handle the case where there's no activity to handle the intent
                    println("updateAppWidget, No Activity found to handle the Intent")
                }
            } catch (e: Exception) {
                val message = "updateAppWidget exception: $e"
                println(message)
            }
        }
        // Re-reads the saved reservation here because this instance's deepLinkReservation may
        // still hold its default value. The reservation's link wins under the same conditions as
        // in getData.
        if ("ACTION_TRAVEL_HUB".equals(intent.action)) {
            val dataReservation = Utils.getDataReservation(context)
            if (dataReservation != null) {
                val legCollection: List<LegCollection>? = dataReservation.reservation?.let { item ->
                    DateUtil.sortCollectionByDate(item)
                }
                if (!legCollection.isNullOrEmpty()){
                    dataReservation.deepLinkReservation?.let { deep -> deepLinkReservation = deep }
                }
            }
            val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkReservation))
            deepLink.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            deepLink.setPackage(context.packageName)
            try {
                if (deepLink.resolveActivity(context.applicationContext.packageManager) != null) {
                    context.applicationContext.startActivity(deepLink)
                } else {
                    // Handle the case where there's no activity to handle the intent
                    println("updateAppWidget, No Activity found to handle the Intent")
                }
            } catch (e: Exception) {
                val message = "updateAppWidget exception: $e"
                println(message)
            }
        }
        // Sent when the last instance of the widget is removed. The stored flight is deleted,
        // React Native gets onDeletedWidget, and onCreatedWidgetLayout is set to true, so the next
        // updateAppWidget passes true to Utils.getIdLayout.
        if (intent.action.equals(AppWidgetManager.ACTION_APPWIDGET_DISABLED)) {
            Utils.deleteStatusFlight(context)
            if (currentReactContext != null) {
                Utils.sendEvent(currentReactContext, 0, "onDeletedWidget", Utils.buildWritableMap())
            }
            sharedPreferencesManager.setBoolean("onCreatedWidgetLayout", true)
        }
        // Sent when the first instance is added. React Native gets onCreatedWidget, and the same
        // layout flag is raised for the first render.
        if (intent.action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {
            if (currentReactContext != null) {
                Utils.sendEvent(currentReactContext, 0, "onCreatedWidget", Utils.buildWritableMap())
            }
            sharedPreferencesManager.setBoolean("onCreatedWidgetLayout", true)
        }
    }

    /**
     * The stored flight is re-read for each widget ID. Content is filled only when the reservation
     * validates and a stored flight exists. Otherwise the chosen layout is pushed with only its
     * click handlers wired.
     */
    internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val flightModel: FlightModelNew? = Utils.getNewFlight(context)

            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val displayMetrics = context.resources.displayMetrics
            // Widget options report sizes in dp; multiplying by density gives pixels that can be
            // compared with the cell dimensions. Example: 250 dp at density 2.0 is 500 px.
            val minWidthPx = (minWidth * displayMetrics.density).toInt()
            val minHeightPx = (minHeight * displayMetrics.density).toInt()

            val cellWidth = context.resources.getDimensionPixelSize(R.dimen.widget_cell_width)
            val cellHeight = context.resources.getDimensionPixelSize(R.dimen.widget_cell_height)

            // Round the widget size to the nearest number of cells
            val spanX = ((minWidthPx + cellWidth / 2) / cellWidth).coerceAtMost(5)
            // Adding half a cell before the integer division rounds to the nearest cell. spanX is
            // then capped at 5 and spanY at 3. Example: 500 px with a 200 px cell gives (500 +
            // 100) / 200 = 3 columns, while a reported width of 0 gives 0.
            val spanY = ((minHeightPx + cellHeight / 2) / cellHeight).coerceAtMost(3)

            val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
            // The flag is consumed: it is read for this layout choice and cleared straight after.
            // Only the first render after enable or disable gets true, and when one call covers
            // several IDs, only the first ID sees it.
            val onCreatedWidgetLayout = sharedPreferencesManager.getBoolean("onCreatedWidgetLayout")

            val layoutResId = Utils.getIdLayout(context, spanX, spanY, onCreatedWidgetLayout)
            sharedPreferencesManager.setBoolean("onCreatedWidgetLayout", false)

            // A new RemoteViews is built on every render, and appWidgetManager.updateAppWidget
            // replaces the whole view with it. Every view must therefore be set again each time,
            // and anything not set shows the layout's own values.
            val views = RemoteViews(context.packageName, layoutResId)
            onClick(context, views)

            if (Utils.validaDataReservation(context) && flightModel != null) {
                // setupStatus has to precede setupFlightTimeStatus because it sets setFlightInfo.
                // setupDifferenceTime runs last, so its visibility and text for the time views
                // have the final say.
                setupStatus(context, views, flightModel)
                setupDataDefault(views, flightModel)
                setupFlightTimeStatus(context, views, flightModel)
                setupDifferenceTime(context, views, flightModel)
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Both refresh icons send AUTO_UPDATE_NEW back to this provider. The root layout sends
     * ACTION_TRAVEL_HUB and the search button sends ACTION_BOOKING. All use request code 0, but
     * their actions differ, so each resolves to its own PendingIntent.
     */
    private fun onClick(context: Context, views: RemoteViews) {
        val packageName = Utils.getPackageName(context)
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        launchIntent?.let {
            PendingIntent.getActivity(
                context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        val intent = Intent(context, FlightStatusNewAppWidget::class.java).apply {
            action = "AUTO_UPDATE_NEW"
        }
        val pendingSelfIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.imv_refresh, pendingSelfIntent)
        views.setOnClickPendingIntent(R.id.imv_refresh_no_activity, pendingSelfIntent)
        views.setOnClickPendingIntent(R.id.layout_root, getPendingSelfIntent(context, "ACTION_TRAVEL_HUB"))
        views.setOnClickPendingIntent(R.id.btn_search, getPendingSelfIntent(context, "ACTION_BOOKING"))
    }

    /**
     * Shows scheduled against estimated times for each side. When a side's difference is non-zero
     * and the flight is not canceled, the scheduled time is struck through in the disabled color
     * and the estimate is shown in white. Otherwise only the estimate shows, greyed and struck
     * through when canceled. Example: a departure difference of 15 with arrival at 0 shows both
     * departure times, and the scheduled arrival view is INVISIBLE.
     */
    private fun setupDifferenceTime(context: Context, views: RemoteViews, flightModel: FlightModelNew) {
        val departureDifference = flightModel.departureDifferenceInMinutes
        val arrivalDifference = flightModel.arrivalDifferenceInMinutes
        val disabledColor = ContextCompat.getColor(context, R.color.text_disable_color)
        val enabledColor = ContextCompat.getColor(context, R.color.white)
        // For a canceled flight, the GONE set here is replaced by INVISIBLE in both else branches
        // below. The scheduled views stay hidden but keep their space.
        if (flightModel.getFlightStatus() == FlightStatus.CANCELED) {
            views.setViewVisibility(R.id.tv_arrival_time, View.GONE)
            views.setViewVisibility(R.id.tv_departure_time, View.GONE)
        }
        if (departureDifference != 0 && flightModel.getFlightStatus() != FlightStatus.CANCELED) {
            views.setViewVisibility(R.id.tv_departure_time, View.VISIBLE)
            views.setViewVisibility(R.id.tv_departure_time_estimated, View.VISIBLE)
            views.setTextColor(R.id.tv_departure_time, disabledColor)
            // RemoteViews reaches TextView.setPaintFlags by name through setInt. setPaintFlags
            // replaces the whole flag set, so passing LINEAR_TEXT_FLAG for the estimate also
            // clears any strike-through.
            views.setInt(R.id.tv_departure_time, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            views.setTextViewText(R.id.tv_departure_time, flightModel.getTime(TypeDate.DEPARTURE))
            views.setTextColor(R.id.tv_departure_time_estimated, enabledColor)
            views.setInt(R.id.tv_departure_time_estimated, "setPaintFlags", Paint.LINEAR_TEXT_FLAG)
            views.setTextViewText(R.id.tv_departure_time_estimated, flightModel.getTime(TypeDate.DEPARTURE, true))
        } else {
            views.setViewVisibility(R.id.tv_departure_time, View.INVISIBLE)
            views.setViewVisibility(R.id.tv_departure_time_estimated, View.VISIBLE)
            views.setTextViewText(R.id.tv_departure_time_estimated, flightModel.getTime(TypeDate.DEPARTURE, true))
            if (flightModel.getFlightStatus() == FlightStatus.CANCELED) {
                views.setTextColor(R.id.tv_departure_time_estimated, disabledColor)
                views.setInt(R.id.tv_departure_time_estimated, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            } else {
                views.setTextColor(R.id.tv_departure_time_estimated, enabledColor)
                views.setInt(R.id.tv_departure_time_estimated, "setPaintFlags", Paint.LINEAR_TEXT_FLAG)
            }
        }
        if (arrivalDifference != 0 && flightModel.getFlightStatus() != FlightStatus.CANCELED) {
            views.setViewVisibility(R.id.tv_arrival_time, View.VISIBLE)
            views.setViewVisibility(R.id.tv_arrival_time_estimated, View.VISIBLE)
            views.setTextColor(R.id.tv_arrival_time, disabledColor)
            views.setInt(R.id.tv_arrival_time, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            views.setTextViewText(R.id.tv_arrival_time, flightModel.getTime(TypeDate.ARRIVED))
            views.setTextColor(R.id.tv_arrival_time_estimated, enabledColor)
            views.setInt(R.id.tv_arrival_time_estimated, "setPaintFlags", Paint.LINEAR_TEXT_FLAG)
            views.setTextViewText(R.id.tv_arrival_time_estimated, flightModel.getTime(TypeDate.ARRIVED, true))
        } else {
            views.setViewVisibility(R.id.tv_arrival_time, View.INVISIBLE)
            views.setViewVisibility(R.id.tv_arrival_time_estimated, View.VISIBLE)
            views.setTextViewText(R.id.tv_arrival_time_estimated, flightModel.getTime(TypeDate.ARRIVED, true))
            if (flightModel.getFlightStatus() == FlightStatus.CANCELED) {
                views.setTextColor(R.id.tv_arrival_time_estimated, disabledColor)
                views.setInt(R.id.tv_arrival_time_estimated, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            } else {
                views.setTextColor(R.id.tv_arrival_time_estimated, enabledColor)
                views.setInt(R.id.tv_arrival_time_estimated, "setPaintFlags", Paint.LINEAR_TEXT_FLAG)
            }
        }
        // Only when neither side moved are both scheduled views collapsed to GONE. If just one
        // side is zero, its scheduled view stays INVISIBLE and keeps its space.
        if (departureDifference == 0 && arrivalDifference == 0 && flightModel.getFlightStatus() != FlightStatus.CANCELED) {
            views.setViewVisibility(R.id.tv_arrival_time, View.GONE)
            views.setViewVisibility(R.id.tv_departure_time, View.GONE)
        }
    }

    /**
     * Fills the info line and two label and value pairs from the phase that determineFlightStatus
     * returns. UNTIL_FLIGHT, BOARDING and NEXT_DAY show boarding and departure countdowns with
     * gate data. SEATING and IN_FLIGHT show fare family, seat and the seat icons. ARRIVED shows
     * the arrival time, and CONNECTION shows the layover. Any other phase blanks every text.
     */
    private fun setupFlightTimeStatus(context: Context, views: RemoteViews, flightModel: FlightModelNew) {
        var departureText: String
        var departureSubText: String?
        var arrivalText: String
        var arrivalSubtext: String
        var infoFlight: String

        // Minute counts become short display strings through convertMinToShortCustomDate. The
        // arrival countdown comes from atoArrivalDateOriginal through getMinutesArrived, and null
        // is passed on when that date is missing.
        val timeUntilDeparture = flightModel.convertMinToShortCustomDate(flightModel.remainingTimeToDeparture)
        val atoArrivalDateOriginal = flightModel.atoArrivalDateOriginal
        val timeUntilArrival = flightModel.convertMinToShortCustomDate(atoArrivalDateOriginal?.let {
            getMinutesArrived(it).toInt()
        })

        println("remainArrival -> $timeUntilArrival")

        val terminal = Constant.safeValue(flightModel.atoArrivalTerminal)
        val boardingTime = flightModel.convertMinToShortCustomDate(flightModel.remainingTimeToBoard)

        var iconSeatBack = 0
        var iconSeatFront = 0
        var isSeat = false

        val stateFlight = flightModel.determineFlightStatus(context)
        when (stateFlight) {
            FlightTimeStatus.UNTIL_FLIGHT -> {
                infoFlight = context.getString(R.string.boards_in) + " " + boardingTime
                departureSubText = timeUntilDeparture
                departureText = context.getString(R.string.departure)
                arrivalText = context.getString(R.string.departs_from)
                arrivalSubtext = context.getString(R.string.gate) + " " + Constant.safeValue(flightModel.atoArrivalGate) + ", T " + Constant.safeValue(flightModel.atoArrivalTerminal)
            }
            FlightTimeStatus.BOARDING -> {
                infoFlight = context.getString(R.string.boards_ends) + " " + boardingTime
                departureSubText = timeUntilDeparture
                departureText = context.getString(R.string.departure)
                arrivalText = context.getString(R.string.terminal) + " " + terminal
                arrivalSubtext = context.getString(R.string.gate) + " " + Constant.safeValue(flightModel.atoArrivalGate)
            }
            FlightTimeStatus.SEATING -> {
                isSeat = true
                infoFlight = context.getString(R.string.departing_in) + " " + timeUntilDeparture
                val fareFamily = Utils.getFareFamily(context)
                departureSubText = context.getString(R.string.seat) + " " + Utils.getSeat(context)
                departureText = Utils.getFareFamilyString(context, fareFamily)
                arrivalText = context.getString(R.string.terminal) + " " + terminal
                arrivalSubtext = context.getString(R.string.gate) + " " + Constant.safeValue(flightModel.atoArrivalGate)
            }
            FlightTimeStatus.IN_FLIGHT -> {
                isSeat = true
                infoFlight = context.getString(R.string.arrives_in) + " " + timeUntilArrival
                val fareFamily = Utils.getFareFamily(context)
                departureSubText = context.getString(R.string.seat) + " " + Utils.getSeat(context)
                departureText = Utils.getFareFamilyString(context, fareFamily)
                arrivalText = context.getString(R.string.arrives_at)
                arrivalSubtext = context.getString(R.string.gate) + " " + Constant.safeValue(flightModel.atoArrivalGate) + ", " + Constant.safeValue(flightModel.atoArrivalTerminal)
            }
            FlightTimeStatus.ARRIVED -> {
                infoFlight = context.getString(R.string.welcome_to) + " " + flightModel.atoArrival
                departureSubText = flightModel.getTime(TypeDate.ARRIVED, false)
                departureText = context.getString(R.string.arrival)
                arrivalText = context.getString(R.string.arrived)
                arrivalSubtext = context.getString(R.string.gate) + " " + Constant.safeValue(flightModel.atoArrivalGate) + ", T " + Constant.safeValue(flightModel.atoArrivalTerminal)
            }
            FlightTimeStatus.CONNECTION -> {
                departureText = context.getString(R.string.arrival)
                departureSubText = context.getString(R.string.gate) + " " + Constant.safeValue(flightModel.atoArrivalGate) + ", " + Constant.safeValue(flightModel.atoArrivalTerminal)
                arrivalText = context.getString(R.string.walk_to)
                arrivalSubtext = context.getString(R.string.gate) + " " + Constant.safeValue(flightModel.atoArrivalGate) + ", T " + Constant.safeValue(flightModel.atoArrivalTerminal)
                // Only the CONNECTION phase writes tv_arrival_time here. setupDifferenceTime runs
                // afterwards and replaces this text or hides the view.
                views.setTextViewText(R.id.tv_arrival_time, flightModel.getTime(TypeDate.ARRIVED, false))
                // On a connection, the info line reports either a canceled onward flight or the
                // layover duration from getLayOverDuration.
                infoFlight = if (flightModel.getFlightStatus() == FlightStatus.CANCELED) {
                    context.getString(R.string.fligh_status_canceled_connection)
                } else {
                    context.getString(R.string.next_flight_boards_in) + " " + flightModel.getLayOverDuration()
                }
            }
            FlightTimeStatus.NEXT_DAY -> {
                infoFlight = context.getString(R.string.boards) + " " + boardingTime
                departureSubText = timeUntilDeparture
                departureText = context.getString(R.string.departure)
                arrivalText = context.getString(R.string.departs_from)
                arrivalSubtext = context.getString(R.string.gate) + " " + Constant.safeValue(flightModel.atoArrivalGate) + ", T " + Constant.safeValue(flightModel.atoArrivalTerminal)
            }
            else -> {
                departureText = ""
                departureSubText = ""
                arrivalText = ""
                arrivalSubtext = ""
                infoFlight = ""
            }
        }

        // tv_flight_info is written only when setupStatus set the flag to true. For a canceled
        // flight, setupStatus has already written the canceled label there, and it is left in
        // place.
        if (setFlightInfo == true) {
            views.setTextViewText(R.id.tv_flight_info, infoFlight)
        }
        views.setTextViewText(R.id.tv_departure_seat_label, departureText)
        views.setTextViewText(R.id.tv_departure_seat, departureSubText)
        views.setTextViewText(R.id.tv_arrival_seat_label, arrivalText)
        views.setTextViewText(R.id.tv_arrival_seat, arrivalSubtext)
        // The seat views show only in SEATING and IN_FLIGHT, the two phases that set isSeat.
        views.setViewVisibility(R.id.iv_seat, if (isSeat) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.ly_seat, if (isSeat) View.VISIBLE else View.GONE)

        if (isSeat) {
            // Utils.getIconSeat returns a pair: its first drawable goes on iv_seat and its second
            // on ly_seat.
            val drawables = Utils.getIconSeat(context)
            iconSeatFront = drawables.first
            iconSeatBack = drawables.second
            views.setImageViewResource(R.id.ly_seat, iconSeatBack)
            views.setImageViewResource(R.id.iv_seat, iconSeatFront)
        }
    }

    private fun setupDataDefault(views: RemoteViews, flightModel: FlightModelNew) {
        // Strips leading zeros but keeps at least one digit, because the lookahead (?!$) stops the
        // match from consuming the whole string. So "0045" becomes "45" and "000" becomes "0". A
        // null flight number reaches the template as the text "null".
        val paddedFlightNumber = flightModel.flightNumber?.let { Regex("^0+(?!$)").replaceFirst(it, "") }

        views.setTextViewText(R.id.tv_flight_number, "${flightModel.airlineCode} $paddedFlightNumber")
        views.setTextViewText(R.id.tv_departure_date, flightModel.getDate(TypeDate.DEPARTURE))
        views.setTextViewText(R.id.tv_departureIata, flightModel.atoDeparture)
        views.setTextViewText(R.id.tv_arrival_date, flightModel.getDate(TypeDate.ARRIVED))
        views.setTextViewText(R.id.tv_arrival_iata, flightModel.atoArrival)
    }

    /**
     * Maps the flight status to a badge drawable, label, thumb drawables and color resource.
     * ON_TIME and EARLY are green, DELAY is yellow with the departure delay appended, CANCELED is
     * red, and anything else is grey and labeled unknown. It then draws the progress bar and
     * toggles the canceled details. colorStatus is a resource ID, resolved to a color in
     * setupSeekBar.
     */
    private fun setupStatus(context: Context, views: RemoteViews, flightModel: FlightModelNew) {
        val colorStatus: Int
        val drawableAirPlane: Drawable?
        val drawablePerson: Drawable?
        val drawableBackground: Int
        val status: String

        when (flightModel.getFlightStatus()) {
            FlightStatus.ON_TIME, FlightStatus.EARLY -> {
                this.setFlightInfo = true
                drawableBackground = R.drawable.square_green
                drawableAirPlane = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_flight_land_on_time, null)
                drawablePerson = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_person_on_time, null)
                status = context.getString(R.string.fligh_status_on_time)
                colorStatus = R.color.am_status_on_time
            }
            FlightStatus.DELAY -> {
                this.setFlightInfo = true
                drawableBackground = R.drawable.square_yellow
                drawableAirPlane = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_flight_land_delay, null)
                drawablePerson = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_person_delay, null)
                // Example: a departureDifferenceInMinutes of 90 produces the delayed label, then "
                // +", then whatever getDifferenceHours formats for 90.
                status = context.getString(R.string.fligh_status_delayed) + " +" + getDifferenceHours(flightModel.departureDifferenceInMinutes)
                colorStatus = R.color.am_status_default
            }
            FlightStatus.CANCELED -> {
                status = context.getString(R.string.fligh_status_canceled)
                drawableBackground = R.drawable.square_red
                // The canceled label goes straight into tv_flight_info, and the false flag keeps
                // setupFlightTimeStatus from overwriting it.
                this.setFlightInfo = false
                views.setTextViewText(R.id.tv_flight_info, status)
                drawableAirPlane = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_flight_land_cancel, null)
                drawablePerson = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_person_cancel, null)
                colorStatus = R.color.am_status_canceled
            }
            else -> {
                this.setFlightInfo = true
                drawableBackground = R.drawable.square_grey
                drawableAirPlane = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_flight_land_default, null)
                drawablePerson = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_person_default, null)
                status = context.getString(R.string.fligh_status_unknown)
                colorStatus = R.color.am_status_default
            }
        }
        views.setImageViewResource(R.id.iv_status, drawableBackground)
        views.setTextViewText(R.id.tv_status, status)

        setupSeekBar(context, views, flightModel, drawablePerson, drawableAirPlane, colorStatus)
        setupViewCanceled(context, views, flightModel)
    }

    /**
     * Exactly one of the two views is visible: the canceled details for a canceled flight, and the
     * extra-info container otherwise.
     */
    private fun setupViewCanceled(context: Context, views: RemoteViews, flightModel: FlightModelNew) {
        views.setViewVisibility(R.id.tv_cancelled_details, if (flightModel.getFlightStatus() == FlightStatus.CANCELED) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.ly_extra_info_container, if (flightModel.getFlightStatus() == FlightStatus.CANCELED) View.GONE else View.VISIBLE)
    }

    /**
     * RemoteViews cannot host a SeekBar, so the layout is inflated off-screen at screen width and
     * 100 px high. One of three bars (sb_Airplane, sb_person, sb_empty) is shown and styled while
     * the others are hidden. The result is drawn into a bitmap for iv_seekbar.
     */
    private fun setupSeekBar(
        context: Context, views: RemoteViews,
        flightModel: FlightModelNew,
        drawablePerson: Drawable?,
        drawableAirPlane: Drawable?,
        colorStatus: Int
    ) {
        // Obtener el color del estado correspondiente a partir del colorStatus
        val colorInt = ContextCompat.getColor(context, colorStatus)

        // Obtener el ancho de la pantalla del dispositivo
        val displayMetrics = context.resources.displayMetrics
        val size = Size(displayMetrics.widthPixels, 100)

        // Obtener una vista de seekbar para automatizar su conversión en BMP en campo drawToBitmap
        val seekbarLayout = Utils.getLayout(context, R.layout.new_app_widget, size.width, size.height)

        // Determinar el estado del vuelo
        val stateFlight = flightModel.determineFlightStatus(context)
        // Any canceled flight uses sb_empty, whatever its phase. Otherwise CONNECTION uses
        // sb_person and every other phase uses sb_Airplane.
        val id = if (stateFlight != FlightTimeStatus.CONNECTION && flightModel.getFlightStatus() == FlightStatus.CANCELED) R.id.sb_empty
        else if (flightModel.getFlightStatus() == FlightStatus.CANCELED) R.id.sb_empty
        else if (stateFlight == FlightTimeStatus.CONNECTION) R.id.sb_person
        else R.id.sb_Airplane

        val seekBar = seekbarLayout.findViewById<SeekBar>(id)
        seekBar.visibility = View.VISIBLE

        // The progress part is tinted with the status color. The track behind it takes the same
        // color, except on a connection, where it uses am_status_default.
        val progressDrawable = seekBar.progressDrawable
        progressDrawable.setTint(colorInt)

        if (stateFlight == FlightTimeStatus.CONNECTION) {
            val backgroundColor = ContextCompat.getColor(context, R.color.am_status_default)
            seekBar.progressBackgroundTintList = android.content.res.ColorStateList.valueOf(backgroundColor)
        } else {
            seekBar.progressBackgroundTintList = android.content.res.ColorStateList.valueOf(colorInt)
        }

        seekBar.thumb = if (stateFlight != FlightTimeStatus.CONNECTION) drawableAirPlane else drawablePerson

        // Thumb positions are fixed per phase rather than computed from times: 50 for IN_FLIGHT
        // and CONNECTION, 95 for ARRIVED and 5 for everything else.
        val progress = when (stateFlight) {
            FlightTimeStatus.IN_FLIGHT, FlightTimeStatus.CONNECTION -> 50
            FlightTimeStatus.ARRIVED -> 95
            else -> 5
        }
        seekBar.progress = progress

        // A canceled flight replaces the thumb with ic_empty. It sits at 50, or at 0 when the
        // phase is CONNECTION, and the two other bars are hidden in both cases.
        if (stateFlight != FlightTimeStatus.CONNECTION && flightModel.getFlightStatus() == FlightStatus.CANCELED) {
            seekBar.thumb = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_empty, null)
            seekBar.progress = 50
            seekbarLayout.findViewById<SeekBar>(R.id.sb_Airplane).visibility = View.GONE
            seekbarLayout.findViewById<SeekBar>(R.id.sb_person).visibility = View.GONE
        } else if (flightModel.getFlightStatus() == FlightStatus.CANCELED) {
            seekBar.thumb = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_empty, null)
            seekBar.progress = 0
            seekbarLayout.findViewById<SeekBar>(R.id.sb_Airplane).visibility = View.GONE
            seekbarLayout.findViewById<SeekBar>(R.id.sb_person).visibility = View.GONE
        } else if (stateFlight == FlightTimeStatus.CONNECTION) {
            seekbarLayout.findViewById<SeekBar>(R.id.sb_Airplane).visibility = View.GONE
            seekbarLayout.findViewById<SeekBar>(R.id.sb_empty).visibility = View.GONE
            if (flightModel.getFlightStatus() == FlightStatus.CANCELED) {
                seekBar.progress = 50
            }
        } else {
            seekbarLayout.findViewById<SeekBar>(R.id.sb_person).visibility = View.GONE
            seekbarLayout.findViewById<SeekBar>(R.id.sb_empty).visibility = View.GONE
        }

        // Drawn at full screen width and 100 px, the same size used for inflating, so the bitmap
        // does not depend on the widget's span.
        val bmp = Utils.drawToBitmap(context, seekbarLayout, context.resources.displayMetrics.widthPixels, 100)
        views.setImageViewBitmap(R.id.iv_seekbar, bmp)
    }

    /**
     * Cancelling before setting restarts the alarm schedule on every onUpdate.
     */
    private fun reloadAlarm(context: Context) {
        val alarmHandler = AlarmHandlerFlightStatusNew(context)
        alarmHandler.cancelAlarmManager()
        alarmHandler.setAlarmManager()
    }

    /**
     * Builds the request for one leg from its first segment and launches it on Dispatchers.IO. It
     * returns the Job so getData can join it, or null without launching anything when the leg has
     * no segments. This provider, the widget IDs, the leg and the segment are all handed to the
     * request block.
     */
    private fun getDataFlightStatusNew(
        item: LegCollection,
        transactionId: String?,
        url: String?,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        context: Context
    ): Job? {
        val segments = item.segments.firstOrNull() ?: return null
        val legCode = item.legCode
        val operatingCarrier = segments?.operatingCarrier
        val operatingFlightCode = segments?.operatingFlightCode
        // formatDate is the same conversion that getFlightStatusByDepartureTime applies to each
        // result's originalDepartureTime. Values formatted this way can therefore be compared
        // there as plain strings.
        val dateOriginal = segments?.let { formatDate(it.departureDateTime) }
        val segmentCode = segments?.segmentCode
        val fareFamily = segments?.fareFamily

        // These writes happen on the caller's thread before the request starts. After several
        // legs, the fields hold the zones of the most recently requested leg.
        timeZoneIdDeparture = segments?.departureAirportTimeZoneId ?: "America/Mexico_City"
        timeZoneIdArrival = segments?.arrivalAirportTimeZoneId ?: "America/Mexico_City"

        // A new Retrofit service and repository are built for every leg request.
        val api: ApiService = provideRetrofit("https://example.com/").create(ApiService::class.java)
        val apiRepository = ApiRepository(apiService = api)

        return CoroutineScope(Dispatchers.IO).launch(
            block = FlightStatusNewRequest(
                url,
                apiRepository,
                operatingCarrier,
                dateOriginal,
                operatingFlightCode,
                legCode,
                segmentCode,
                transactionId,
                this,
                context,
                fareFamily,
                appWidgetManager,
                appWidgetIds,
                item,
                segments
            )
        )
    }

    /**
     * Saves a placeholder FlightModelNew with status "Unknown", built from the leg's first
     * segment. It does this only when SharedPreferencesManager holds nothing under
     * FLIGHT_STATUS_DATA_NEW; an existing stored value is left untouched. With no segment, every
     * copied field is null and the time zones fall back to "America/Mexico_City".
     */
    internal fun errorHandler(context: Context, error: ErrorData?, collection: LegCollection) {
        val segment = collection.segments.firstOrNull()
        val flightStatusData = SharedPreferencesManager.createInstante(context).get("FLIGHT_STATUS_DATA_NEW", FlightModelNew::class.java)
        if (flightStatusData == null) {
            val flightModel = FlightModelNew().apply {
                status = "Unknown"
                airlineCode = segment?.operatingCarrier
                flightNumber = segment?.operatingFlightCode
                atoDeparture = segment?.departureAirport
                atoArrival = segment?.arrivalAirport
                atoDepartureDateOriginal = segment?.departureDateTime
                atoArrivalDateOriginal = segment?.arrivalDateTime
                timeZoneIdDeparture = segment?.departureAirportTimeZoneId ?: "America/Mexico_City"
                timeZoneIdArrival = segment?.arrivalAirportTimeZoneId ?: "America/Mexico_City"
            }
            Utils.saveStatusFlight(context, flightModel)
        }
    }

    /**
     * Explicit broadcast to this provider carrying the given action. With request code 0 and
     * FLAG_UPDATE_CURRENT, a later call with the same action updates the existing PendingIntent
     * instead of creating another.
     */
    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, FlightStatusNewAppWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Returns the first entry whose formatted originalDepartureTime equals departureTime. It
     * returns null when the list is empty or nothing matches. The comparison uses ==, so a null
     * departureTime matches only a null formatted value.
     */
    internal fun getFlightStatusByDepartureTime(
        list: List<FlightStatusCollection>,
        departureTime: String?
    ): FlightStatusCollection? {
        return list.find {
            departureTime == formatDate(it.originalDepartureTime)
        }
    }
}
