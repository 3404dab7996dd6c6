/*
 * Shows one boarding pass at a time on a home-screen widget, using a list of flights stored in
 * shared preferences under "boardingPassWidgetV2" and a stored index "positionWidgetV2". Rendering
 * runs through updateWidgetBoardingPass. It picks a layout from the widget height in cells and
 * whether any data exists, fills the card through setFlight, and attaches click PendingIntents
 * from getPendingSelfIntent that broadcast back to this provider. onReceive handles those actions:
 * the arrows change the stored index and then call updateWidget so every instance is redrawn,
 * while card taps open deep links in the host app. Each render writes "maxSizeWidgetV2", which the
 * next-arrow handler reads as its upper bound, so a render must come before that bound is
 * meaningful.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zalrerio.zalrerio.amwidgets.alarm.AlarmHandlerBoardingPassV2
import com.zalrerio.zalrerio.amwidgets.data.Flights
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.facebook.react.ReactApplication
import android.app.PendingIntent
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.data.ResourceWidgetV2Copies
import com.zalrerio.zalrerio.amwidgets.utils.Utils.Companion.orTextDefault
import com.zalrerio.zalrerio.amwidgets.utils.Utils.Companion.stringIsBiggerThanX
import kotlin.ranges.coerceAtMost

/**
 * Represent boarding pass Widget (v2). Controls widget click events.
 * This Class extends [AppWidgetProvider]
 */
class BoardingPassWidgetV2 : AppWidgetProvider() {

    companion object {
        const val TAG = "BOARDING PASS STATUS WIDGET"
        /**
         * onReceive answers this action by broadcasting a standard update to every instance of
         * this provider.
         */
        const val ACTION_AUTO_UPDATE = "AUTO_UPDATE_BOARDING_PASS_V2"
        /**
         * Sends ACTION_APPWIDGET_UPDATE with all current ids of this provider, so the framework
         * routes it to onUpdate and each instance is redrawn; the arrow handlers call it after
         * changing the position.
         */
        @JvmStatic
        fun updateWidget(context: Context) {
            val intent = Intent(context, BoardingPassWidgetV2::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, BoardingPassWidgetV2::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }

    /**
     * Redraws every requested instance, then calls cancelAlarmManager before setAlarmManager on a
     * fresh AlarmHandlerBoardingPassV2, in that order, on every update.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidgetBoardingPass(context, appWidgetManager, appWidgetId)
        }
        val handler = AlarmHandlerBoardingPassV2(context)
        handler.cancelAlarmManager()
        handler.setAlarmManager()
    }

    /**
     * Runs when an instance is resized; redrawing it lets the layout choice follow the new height
     * in cells.
     */
    override fun onAppWidgetOptionsChanged(
            context: Context?,
            appWidgetManager: AppWidgetManager?,
            appWidgetId: Int,
            newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if (context != null && appWidgetManager != null) {
            updateWidgetBoardingPass(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Handle widget click events
     */
    override fun onReceive(context: Context, intent: Intent) {
        // AppWidgetProvider.onReceive dispatches the standard widget broadcasts to onUpdate,
        // onAppWidgetOptionsChanged and the other callbacks; custom actions pass through it
        // unchanged and are matched by the checks below.
        super.onReceive(context, intent)
        System.out.println("updateAppWidget intent.action: " + intent.action)

        val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
        // Read once per broadcast; it is a var because the arrow branches change it and write it
        // back.
        var position = sharedPreferencesManager.getInt("positionWidgetV2")
        val application = context.applicationContext
        // The cast requires the application class to implement ReactApplication; otherwise it
        // throws ClassCastException before any action is handled.
        val mReactNativeHost = (application as ReactApplication).reactNativeHost

        val mReactInstanceManager = mReactNativeHost.reactInstanceManager
        // Null while React Native has no running context; the deleted and enabled branches then
        // skip sending their events.
        val reactContext = mReactInstanceManager.currentReactContext
        val packAppName = Utils.getPackAppName(context)

        /**
         * Handle Event Trigger [ACTION_AUTO_UPDATE]
         */
        if (intent.action == ACTION_AUTO_UPDATE) {
            // Rebuilds the standard update broadcast with every current id, which super.onReceive
            // turns into an onUpdate call on a later delivery.
            val man = AppWidgetManager.getInstance(context.applicationContext)
            val ids = man.getAppWidgetIds(ComponentName(context, BoardingPassWidgetV2::class.java))
            val newIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context.applicationContext, BoardingPassWidgetV2::class.java)
            newIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(newIntent)
        }

        /**
         * Handle click action when click no card on list
         */
        if (intent.action == "ACTION_EMPTY_BP") {
            // Opens the add-trip screen of the host app; setPackage limits resolution to
            // packAppName, and FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a
            // non-activity context.
            val appIntent = Intent(Intent.ACTION_VIEW)
            appIntent.data = Uri.parse("carrierapp://mytrips/ADD_TRIP_MODA")
            appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appIntent.setPackage(packAppName)
            System.out.println("updateAppWidget uri parse: " + Uri.parse("carrierapp://mytrips/ADD_TRIP_MODA"))
            try {
                // Verify that the intent will resolve to an activity
                if (appIntent.resolveActivity(context.applicationContext.packageManager) != null) {
                    context.applicationContext.startActivity(appIntent)
                } else {
                    System.out.println("updateAppWidget, No Activity found to handle the Intent")
                }
            } catch (e: Exception) {
                System.out.println("updateAppWidget exception: $e")
                System.out.println("updateAppWidget exception message: " + e.message)
                System.out.println("updateAppWidget uri parse: " + Uri.parse("carrierapp://mytrips/ADD_TRIP_MODA"))
            }
        }

        /**
         * Handle click action when click on card on list
         */
        if (intent.action == "ACTION_BP") {
            // Takes the flight at the stored position from the same list the widget is showing.
            val model = sharedPreferencesManager.get<Flights>("boardingPassWidgetV2", Flights::class.java)
            val reservationCode = model?.flights?.get(position)?.reservationCode
            val segmentCode = model?.flights?.get(position)?.segmentCode
            val legCode = model?.flights?.get(position)?.legCode
            val passengerNameNumber = model?.flights?.get(position)?.passengerNameNumber
            val lastName = model?.flights?.get(position)?.lastName

            // Used as is when any of the five fields is missing, so the app still opens at its
            // boarding pass route.
            var deepLink = "carrierapp://boardingpass";

            if (reservationCode != null && segmentCode != null && legCode != null
                    && passengerNameNumber != null && lastName != null) {
                deepLink = "carrierapp://boardingpass/$reservationCode/$legCode/$segmentCode/$passengerNameNumber/$lastName"
            }

            val appIntent = Intent(Intent.ACTION_VIEW)
            appIntent.data = Uri.parse(deepLink)
            appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appIntent.setPackage(packAppName)
            try {
                // Verify that the intent will resolve to an activity
                if (appIntent.resolveActivity(context.applicationContext.packageManager) != null) {
                    context.applicationContext.startActivity(appIntent)
                } else {
                    System.out.println("updateAppWidget, No Activity found to handle the Intent")
                }
            } catch (e: Exception) {
                System.out.println("updateAppWidget exception: $e")
                System.out.println("updateAppWidget exception message: " + e.message)
                System.out.println("updateAppWidget model: $position")
            }

        }

        /**
         * Handle click action when click on back
         */
        if (intent.action == "onClickBack") {
            // Stops at 0, so back on the first card keeps it there; the redraw still happens even
            // when nothing changed.
            if (position > 0) {
                position--
                sharedPreferencesManager.setInt("positionWidgetV2", position)
            }
            updateWidget(context)
            System.out.println("updateAppWidget intent.action: onClickBack position: " + position)
        }

        /**
         * Handle click action when click on next
         */
        if (intent.action == "onClickNext") {
            // With maxSizeWidgetV2 = 3 the position can reach at most 2; with 0 the bound is -1
            // and the position never moves.
            if (position < (sharedPreferencesManager.getInt("maxSizeWidgetV2") - 1)) {
                position++
                sharedPreferencesManager.setInt("positionWidgetV2", position)
            }
            updateWidget(context)
            System.out.println("updateAppWidget intent.action: onClickNext position: " + position)
        }

        // A delete broadcast carries the removed id in EXTRA_APPWIDGET_ID; other broadcasts get
        // INVALID_APPWIDGET_ID, so the filter leaves their ids alone.
        val deletedId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val remainingIds = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, BoardingPassWidgetV2::class.java))
            .filter { it != deletedId }
        // Clears the stored flights, position and count only when no instance of this widget is
        // left.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_DELETED && remainingIds.isEmpty()) {
            sharedPreferencesManager.setMap("boardingPassWidgetV2", null)
            sharedPreferencesManager.setInt("positionWidgetV2", 0)
            sharedPreferencesManager.setInt("maxSizeWidgetV2", 0)
            System.out.println("updateAppWidget intent.action: AppWidgetManager.ACTION_APPWIDGET_DELETED")
            if (reactContext != null) {
                Utils.sendEvent(reactContext, 0, "onDeletedWidgetV2", Utils.buildWritableMap())
            }
        }

        // The framework sends ENABLED when the first instance of this provider is placed.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            System.out.println("updateAppWidget intent.action: AppWidgetManager.ACTION_APPWIDGET_ENABLED")
            if (reactContext != null) {
                Utils.sendEvent(reactContext, 0, "onCreatedWidgetV2", Utils.buildWritableMap())
            }
        }
    }
}

/**
 * Builds and pushes the RemoteViews for one instance. The layout depends on the height in cells
 * and on whether stored flights exist.
 */
fun updateWidgetBoardingPass(
    context: Context, appWidgetManager: AppWidgetManager,
    appWidgetId: Int,

    ) {
    // Obtener las opciones del widget
    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    // Sizes come in dp from the options bundle the launcher keeps for this instance.
    val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
    val minHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
    println("updateAppWidget -> minWidthDp: $minWidthDp - minHeightDp: $minHeightDp")

    val density = context.resources.displayMetrics.density
    // Example: 110 dp at density 2.75 gives (110 * 2.75).toInt() = 302 px.
    val minWidthPx = (minWidthDp * density).toInt()
    val minHeightPx = (minHeightDp * density).toInt()
    println("updateAppWidget -> minWidthPx: $minWidthPx - minHeightPx: $minHeightPx")

    // Calcular cantidad de celdas
    val cellWidthPx = context.resources.getDimensionPixelSize(R.dimen.widget_cell_width_v2)
    val cellHeightPx = context.resources.getDimensionPixelSize(R.dimen.widget_cell_height_v2)
    println("updateAppWidget -> cellWidthPx: $cellWidthPx - cellHeightPx: $cellHeightPx")

    // Adding half a cell before the integer division rounds to the nearest cell. With 302 px and a
    // 100 px cell, (302 + 50) / 100 = 3.
    val numCols = (minWidthPx + cellWidthPx / 2) / cellWidthPx
    val numRows = (minHeightPx + cellHeightPx / 2) / cellHeightPx
    println("updateAppWidget -> numCols: $numCols - numRows: $numRows")

    // Límites de columnas y filas (no se aplican a la selección del layout)
    val clampedCols = numCols.coerceAtMost(5)
    val clampedRows = numRows.coerceAtMost(2)

    // Stays true only for the taller layouts (more than 3 rows); setFlight uses it to choose the
    // date format.
    var smallSize = true
    val manager = SharedPreferencesManager.createInstante(context)
    val model = manager.get(
        key = "boardingPassWidgetV2",
        type = Flights::class.java
    )
    // There are four layouts: empty or with data, each in a tall form (numRows > 3) or a short
    // form. Example: 4 rows with a model gives widget_boarding_pass_v2 with smallSize true.
    val layoutId = if (model == null) {
        if (numRows > 3) {
            R.layout.appwidget_flight_status_new_empty_2x5
        } else {
            smallSize = false
            R.layout.appwidget_flight_status_new_empty_1x5
        }
    } else {
        if (numRows > 3) {
            R.layout.widget_boarding_pass_v2
        } else {
            smallSize = false
            R.layout.widget_boarding_pass_v2_mini
        }
    }
    println("updateAppWidget model: $model")

    val copies = manager.get("resourceBPWidgetV2", ResourceWidgetV2Copies::class.java)
    println("updateAppWidget copies: $copies")
    val views = RemoteViews(context.packageName, layoutId)

    println("updateAppWidget views: $views")
    // Stores the list size for the next-arrow bound in onReceive, or 0 when there is no model or
    // no list.
    model?.flights?.let { list ->
        manager.setInt("maxSizeWidgetV2", list.size)

    } ?: run {

        manager.setInt("maxSizeWidgetV2", 0)
    }

    // Fills the card and wires the arrows only when a model exists. Each arrow icon and its
    // surrounding layout get the same intent, so a tap on either moves the card.
    model?.let {
        setFlight(
            views = views,
            flights = it,
            copies = copies,
            position = manager.getInt("positionWidgetV2"),
            widgetSizeSmall = smallSize
        )
        views.setOnClickPendingIntent(
            R.id.ly_imvTurnLeft,
            getPendingSelfIntent(context, "onClickBack")
        )
        views.setOnClickPendingIntent(
            R.id.imvTurnLeft,
            getPendingSelfIntent(context, "onClickBack")
        )
        views.setOnClickPendingIntent(
            R.id.imvTurnRight,
            getPendingSelfIntent(context, "onClickNext")
        )
        views.setOnClickPendingIntent(
            R.id.ly_imvTurnRight,
            getPendingSelfIntent(context, "onClickNext")
        )

    }

    // The empty-state button and the boarding pass targets are wired on every render, whichever
    // layout was chosen. ACTION_EMPTY_BP opens add-trip, and ACTION_BP opens the pass at the
    // stored position.
    views.setViewVisibility(R.id.imv_refresh_no_activity, View.INVISIBLE)
    views.setOnClickPendingIntent(R.id.btn_search, getPendingSelfIntent(context, "ACTION_EMPTY_BP"))

    views.setOnClickPendingIntent(R.id.imv_qr_code_no_arrows, getPendingSelfIntent(context, "ACTION_BP"))
    views.setOnClickPendingIntent(R.id.tv_bp_no_arrows, getPendingSelfIntent(context, "ACTION_BP"))
    views.setOnClickPendingIntent(R.id.imv_qr_code, getPendingSelfIntent(context, "ACTION_BP"))
    views.setOnClickPendingIntent(R.id.tv_view_bp, getPendingSelfIntent(context, "ACTION_BP"))
    println("previewTest: copies?.txtEmpty ${copies?.txtEmpty}")
    println("previewTest: copies?.btnEmpty ${copies?.btnEmpty}")

    // The empty-state texts come from the stored "resourceBPWidgetV2" copies, passed through
    // orTextDefault with the tv_no_activity and btn_no_activity string resources.
    val txtEmpty = copies?.txtEmpty.orTextDefault(context, R.string.tv_no_activity)
    val btnEmpty = copies?.btnEmpty.orTextDefault(context, R.string.btn_no_activity)
    println("previewTest: txtEmpty $txtEmpty")
    println("previewTest: btnEmpty $btnEmpty")

    views.setTextViewText(R.id.tvEmpty, txtEmpty)
    views.setTextViewText(R.id.btn_search, btnEmpty)

    println("updateAppWidget views $views")
    // Instruct the widget manager to update the widget
    println("updateAppWidget appWidgetId $appWidgetId")
    // Replaces the whole view of this instance with the RemoteViews built above.
    appWidgetManager.updateAppWidget(appWidgetId, views)

}

/**
 * Sets the navigation rows by list size, then fills the card from the one entry whose index equals
 * position. If position is outside the list, no entry matches and only the visibility changes are
 * applied.
 */
private fun setFlight(
    views: RemoteViews,
    flights: Flights?,
    copies: ResourceWidgetV2Copies?,
    position: Int? = 0,
    widgetSizeSmall: Boolean? = false
) {

    flights?.flights?.let { list ->
        println("updateAppWidget flights not null")
        val size = list.size
        println("updateAppWidget size $size")

        // One flight shows the row without arrows, and two or more show the arrows; an empty list
        // only makes the card container visible.
        if (size == 1) {
            views.setViewVisibility(R.id.ly_navigation_arrows, View.GONE)
            views.setViewVisibility(R.id.ly_navigation_no_arrows, View.VISIBLE)
        } else if (size >= 2) {
            views.setViewVisibility(R.id.ly_navigation_arrows, View.VISIBLE)
            views.setViewVisibility(R.id.ly_navigation_no_arrows, View.GONE)
        } else {
            views.setViewVisibility(R.id.ly_activity_container, View.VISIBLE)
        }

        // Walks the whole list but changes the views only for the entry at position.
        list.forEachIndexed { index, flight ->
            if (position == index) {
                println("updateAppWidget index $index")
                println("updateAppWidget copies: $copies model: $flight")
                val colors = flight.backgroundColors
                println("updateAppWidget colors: $colors")
                colors?.let {

                    // color1 paints the card background, color3 both navigation rows, and color2
                    // is applied as a color filter on the six detail rows.
                    val color1 = Utils.getColorHex(it.backgroundColor)
                    val color2 = Utils.getColorHex(it.bgColorElements)
                    val color3 = Utils.getColorHex(it.bgColorActionable)
                    println("updateAppWidget color1: $color1 color2: $color2")
                    views.setInt(R.id.ly_activity_container, "setBackgroundColor", color1)
                    views.setInt(R.id.ly_navigation_no_arrows, "setBackgroundColor", color3)
                    views.setInt(R.id.ly_navigation_arrows, "setBackgroundColor", color3)
                    views.setInt(R.id.ly_row_date, "setColorFilter", color2)
                    views.setInt(R.id.ly_row_time, "setColorFilter", color2)
                    views.setInt(R.id.ly_row_fare, "setColorFilter", color2)
                    views.setInt(R.id.ly_row_gate, "setColorFilter", color2)
                    views.setInt(R.id.ly_row_group, "setColorFilter", color2)
                    views.setInt(R.id.ly_row_seat, "setColorFilter", color2)


                }
                // Only an explicit true shows the priority badge; null or false hides it.
                if (flight.isPriority == true) {
                    views.setViewVisibility(R.id.ly_priority, View.VISIBLE)
                } else {
                    views.setViewVisibility(R.id.ly_priority, View.GONE)
                }
                val nameFlight = "${flight.airlineName} ${flight.airlineCode}"

                val destination = "${flight.atoDeparture} - ${flight.atoArrival}"
                views.setTextViewText(R.id.tvNFlight, nameFlight)
                views.setTextViewText(R.id.tvDestination, destination)
                views.setTextViewText(R.id.tvNamePass, flight.nameUser)
                views.setTextViewText(R.id.tvDateLabel, copies?.date)
                views.setTextViewText(R.id.tvTimeLabel, copies?.time)
                views.setTextViewText(R.id.tvTime, flight.atoDepartureTime)
                views.setTextViewText(R.id.tvFareLabel, copies?.fare)
                // A fare for which stringIsBiggerThanX returns true gets 12sp instead of 15sp.
                val sizeFare = if (stringIsBiggerThanX(flight.fare)){
                    12f
                } else {
                    15f
                }
                views.setTextViewTextSize(R.id.tvFare, TypedValue.COMPLEX_UNIT_SP, sizeFare)

                views.setTextViewText(R.id.tvFare, flight.fare)
                views.setTextViewText(R.id.tvGateLabel, copies?.gate)
                views.setTextViewText(R.id.tvGate, flight.atoDepartureGate)
                views.setTextViewText(R.id.tvGroupLabel, copies?.group)
                views.setTextViewText(R.id.tvGroup, flight.atoDepartureZone)
                views.setTextViewText(R.id.tvSeatLabel, copies?.seat)
                views.setTextViewText(R.id.tvSeat, flight.seat)
                views.setTextViewText(R.id.tv_view_bp, copies?.viewYour)
                views.setTextViewText(R.id.tv_bp_no_arrows, copies?.viewYour)

                // The caller always passes a Boolean, so the assertion holds there. The tall
                // layouts use getDate() and the short ones getDate(true).
                if (widgetSizeSmall!!) {
                    println("getDate ${flight.getDate()}")
                    views.setTextViewText(R.id.tvDate, flight.getDate())
                } else {
                    println("getDate ${flight.getDate(true)}")
                    views.setTextViewText(R.id.tvDate, flight.getDate(true))
                }



                // Alpha 100 dims the arrow that cannot move further, and 255 is fully opaque.
                // Index 0 is tested first, so a one-item list dims the left arrow. With three
                // items: index 0 dims left, index 2 dims right, and index 1 leaves both full.
                if (index == 0) {
                    println("updateAppWidget derecha 255")
                    views.setInt(R.id.imvTurnLeft, "setAlpha", 100)
                    views.setInt(R.id.imvTurnRight, "setAlpha", 255)
                } else if (index == size - 1) {
                    println("updateAppWidget izq 255")
                    views.setInt(R.id.imvTurnLeft, "setAlpha", 255)
                    views.setInt(R.id.imvTurnRight, "setAlpha", 100)
                } else {
                    println("updateAppWidget ambos 255")
                    views.setInt(R.id.imvTurnLeft, "setAlpha", 255)
                    views.setInt(R.id.imvTurnRight, "setAlpha", 255)
                }
            }
        }
    }

}

/**
 * Builds an explicit broadcast back to this provider carrying only the action. All of them use
 * request code 0, but the actions differ, so each action gets its own PendingIntent.
 * FLAG_UPDATE_CURRENT refreshes a matching one, and FLAG_IMMUTABLE meets the mutability flag that
 * newer Android versions require.
 */
private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
    val intent = Intent(context, BoardingPassWidgetV2::class.java)
    intent.action = action
    return PendingIntent.getBroadcast(
        context,
        0,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}
