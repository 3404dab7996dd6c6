/*
 * Draws a home-screen widget that shows one stored boarding pass at a time out of a list, with
 * arrow navigation and deep links into the app. The top-level update function reads the Flights
 * model and the label copies from shared preferences and picks the filled or the empty layout. It
 * stores the list size under "maxSize2Columns", lets setFlight fill the views for the entry at
 * "position2Columns", and wires the buttons to broadcasts back to the provider. The provider's
 * onReceive handles those broadcasts: the arrows move the stored position and ask for a redraw,
 * and the boarding-pass and empty-state actions open view intents. Model, position and size pass
 * between these parts only through shared preferences, so an update must write the size before
 * onClickNext can move forward.
 */
package com.zalrerio.zalrerio.amwidgets.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RemoteViews

import com.zalrerio.zalrerio.amwidgets.R
import com.zalrerio.zalrerio.amwidgets.alarm.AlarmHandlerBoardingPass2Columns
import com.zalrerio.zalrerio.amwidgets.data.BackgroundColor
import com.zalrerio.zalrerio.amwidgets.data.Flights
import com.zalrerio.zalrerio.amwidgets.data.ResourceWidgetV2Copies
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager.Companion.createInstante
import com.zalrerio.zalrerio.amwidgets.utils.Utils.Companion.buildWritableMap
import com.zalrerio.zalrerio.amwidgets.utils.Utils.Companion.getColorHex
import com.zalrerio.zalrerio.amwidgets.utils.Utils.Companion.getPackAppName
import com.zalrerio.zalrerio.amwidgets.utils.Utils.Companion.orTextDefault
import com.zalrerio.zalrerio.amwidgets.utils.Utils.Companion.sendEvent
import com.facebook.react.ReactApplication

/**
 * Builds a fresh RemoteViews for one widget id and pushes it to the manager. It is called from
 * onUpdate for every id and from onAppWidgetOptionsChanged when one widget is resized.
 */
internal fun updateWidgetBoardingPass2Columns(
    context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
) {
    val options: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
    val minWidthDP: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
    val minHeightDP: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
    println("updateAppWidget -> minWidthDp: $minWidthDP - minHeightDp: $minHeightDP")

    val metrics: DisplayMetrics = context.resources.displayMetrics

    val minWidthPx = (minWidthDP * metrics.density).toInt()
    val minHeightPx = (minHeightDP * metrics.density).toInt()

    println("updateAppWidget -> minWidthPx: $minWidthPx - minHeightPx: $minHeightPx")

    val cellWidthPx = context.resources.getDimensionPixelSize(R.dimen.widget_cell_width_v2)
    val cellHeightPx = context.resources.getDimensionPixelSize(R.dimen.widget_cell_height_v2)

    println("updateAppWidget -> cellWidthPx: $cellWidthPx - cellHeightPx: $cellHeightPx")

    // Adding half a cell before the integer division rounds to the nearest cell count. For
    // example, with minWidthPx 300 and cellWidthPx 110, (300 + 55) / 110 gives 3 columns. A width
    // of 160 gives (160 + 55) / 110 = 1.
    val numCols = (minWidthPx + cellWidthPx / 2) / cellWidthPx
    val numRows = (minHeightPx + cellHeightPx / 2) / cellHeightPx

    println("updateAppWidget -> numCols: $numCols - numRows: $numRows")

    val sharedPreferencesManager = createInstante(context)
    val model: Flights? =
        sharedPreferencesManager.get("widget2Columns", Flights::class.java) as Flights?
    println("updateAppWidget model: $model")

    // A missing model selects the empty-state layout. Any stored model, even one with an empty or
    // null flight list, selects the boarding-pass layout.
    val layout = when (model) {
        null -> R.layout.appwidget_flight_status_new_empty_2x5
        else -> R.layout.widget_boarding_pass_2columns
    }

    val copies: ResourceWidgetV2Copies? =
        sharedPreferencesManager.get("resource2Columns", ResourceWidgetV2Copies::class.java) as ResourceWidgetV2Copies?
    println("updateAppWidget copies: $copies")

    val views = RemoteViews(context.packageName, layout)
    println("updateAppWidget views: $views")

    var modelLimit: Int? = null

    // The size is written on every update, and it is 0 when there is no model or no list.
    // onClickNext reads this value as its upper bound, so with 3 flights the position can reach at
    // most 2.
    if (model?.flights != null) {
        modelLimit = model.flights.size
        sharedPreferencesManager.setInt("maxSize2Columns", modelLimit)
    } else {
        modelLimit = 0
        sharedPreferencesManager.setInt("maxSize2Columns", modelLimit)
    }

    if (model != null) {
        // setFlight only fills views when the stored position equals a list index. If the list
        // shrinks below the stored position, for example to 1 entry while the position is 2, no
        // entry matches and the text views keep what the layout defines.
        setFlight(views, model, copies, sharedPreferencesManager.getInt("position2Columns"))
        // Each arrow image and its surrounding layout get the same action, so a tap on either area
        // moves the same way.
        views.setOnClickPendingIntent(R.id.ly_imvTurnLeft, getPendingSelfIntent(context, "onClickBack"))
        views.setOnClickPendingIntent(R.id.imvTurnLeft, getPendingSelfIntent(context, "onClickBack"))
        views.setOnClickPendingIntent(R.id.imvTurnRight, getPendingSelfIntent(context, "onClickNext"))
        views.setOnClickPendingIntent(R.id.ly_imvTurnRight, getPendingSelfIntent(context, "onClickNext"))
    }

    // These bindings sit outside the null check, so the empty-state button and the boarding-pass
    // targets are wired whichever layout was chosen.
    views.setViewVisibility(R.id.imv_refresh_no_activity, View.INVISIBLE)
    views.setOnClickPendingIntent(R.id.btn_search, getPendingSelfIntent(context, "ACTION_EMPTY_BP"))
    views.setOnClickPendingIntent(R.id.ly_row_qr_code, getPendingSelfIntent(context, "ACTION_BP"))
    views.setOnClickPendingIntent(R.id.imv_qr_code_no_arrows, getPendingSelfIntent(context, "ACTION_BP"))
    views.setOnClickPendingIntent(R.id.tv_boarding_pass, getPendingSelfIntent(context, "ACTION_BP"))


    println("previewTest: copies?.txtEmpty ${copies?.txtEmpty}")
    println("previewTest: copies?.btnEmpty ${copies?.btnEmpty}")

    // The stored copies are passed together with a string resource id for each of the empty-state
    // text and the button label.
    val txtEmpty = copies?.txtEmpty.orTextDefault(context, R.string.tv_no_activity)
    val btnEmpty = copies?.btnEmpty.orTextDefault(context, R.string.btn_no_activity)

    println("previewTest: txtEmpty $txtEmpty")
    println("previewTest: btnEmpty $btnEmpty")

    views.setTextViewText(R.id.tvEmpty, txtEmpty)
    views.setTextViewText(R.id.btn_search, btnEmpty)

    println("updateAppWidget views $views")
    println("updateAppWidget appWidgetId $appWidgetId")
    println("updateAppWidget layoutId $layout")

    // The manager shows exactly the actions recorded in this RemoteViews, so every view setting
    // must be made before this call.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * Chooses which navigation row is shown from the list size. It then scans the list for the entry
 * whose index equals position and applies that entry's colors, texts and arrow alphas. The default
 * 0 applies only when the argument is left out; a null position matches no entry.
 */
private fun setFlight(
    views: RemoteViews,
    model: Flights?,
    copies: ResourceWidgetV2Copies?,
    position: Int? = 0
) {
    if (model?.flights != null) {
        println("updateAppWidget flights not null")

        val size = model.flights.size

        println("updateAppWidget size $size")

        // One flight shows the row without arrows and two or more show the arrow row. An empty
        // list only makes the activity container visible.
        if (size == 1) {
            views.setViewVisibility(R.id.ly_navigation_arrows, View.GONE)
            views.setViewVisibility(R.id.ly_navigation_no_arrows, View.VISIBLE)
        } else if (size >= 2) {
            views.setViewVisibility(R.id.ly_navigation_arrows, View.VISIBLE)
            views.setViewVisibility(R.id.ly_navigation_no_arrows, View.GONE)
        } else {
            views.setViewVisibility(R.id.ly_activity_container, View.VISIBLE)
        }


        // At most one iteration does any work, the one where the index equals the stored position.
        for ((index, fl) in model.flights.withIndex()) {
            if (position != null && position == index) {
                println("updateAppWidget index $index}")
                println("updateAppWidget copies: $copies model: $fl")

                val colors: BackgroundColor? = fl.backgroundColors

                println("updateAppWidget colors: $colors")

                // Without background colors, the colors defined in the layout stay, because each
                // update starts from a new RemoteViews. With them, color1 fills the main
                // container, color3 fills both navigation rows, and color2 tints the four info
                // rows through setColorFilter.
                if (colors != null) {
                    val color1 = getColorHex(colors.backgroundColor)
                    val color2 = getColorHex(colors.bgColorElements)
                    val color3 = getColorHex(colors.bgColorActionable)

                    println("updateAppWidget color1: $color1 color2: $color2 color3: $color3")

                    views.setInt(R.id.ly_activity_container, "setBackgroundColor", color1)
                    views.setInt(R.id.ly_navigation_no_arrows, "setBackgroundColor", color3)
                    views.setInt(R.id.ly_navigation_arrows, "setBackgroundColor", color3)

                    views.setInt(R.id.ly_row_gate, "setColorFilter", color2)
                    views.setInt(R.id.ly_row_zone, "setColorFilter", color2)
                    views.setInt(R.id.ly_row_time, "setColorFilter", color2)
                    views.setInt(R.id.ly_row_seat, "setColorFilter", color2)
                }

                // isPriority can be null, so only an explicit true shows the priority badge; false
                // and null both hide it.
                if (fl.isPriority == true) {
                    views.setViewVisibility(R.id.ly_priority, View.VISIBLE)
                } else views.setViewVisibility(R.id.ly_priority, View.GONE)

                // Nombre del vuelo
                val flightName = "${fl.airlineName} ${fl.airlineCode} | ${fl.atoDepartureDate} "
                // The route joins departure and arrival with a spaced dash, so "A" and "B" give "A
                // - B".
                val route = "${fl.atoDeparture} - ${fl.atoArrival}"
                views.setTextViewText(R.id.tvNFlight, flightName)
                views.setTextViewText(R.id.tvDestination, route)
                // The labels come from the shared copies and the values from the flight. When
                // copies is null, the label views receive null text.
                views.setTextViewText(R.id.tvGateLabel, copies?.gate)
                views.setTextViewText(R.id.tvGate, fl.atoDepartureGate)

                views.setTextViewText(R.id.tvZoneLabel, copies?.group)
                views.setTextViewText(R.id.tvZone, fl.atoDepartureZone)
                views.setTextViewText(R.id.tvTimeLabel, copies?.time)
                views.setTextViewText(R.id.tvTime, fl.atoDepartureTime)

                views.setTextViewText(R.id.tvSeatLabel, copies?.seat)
                views.setTextViewText(R.id.tvSeat, fl.seat)

                views.setTextViewText(R.id.tv_boarding_pass, copies?.boarding)

                // The same passenger name is written into both name views.
                views.setTextViewText(R.id.tvNamePass, fl.nameUser)
                views.setTextViewText(R.id.tvNamePass2, fl.nameUser)

                // Alpha 100 dims an arrow and 255 shows it fully. The first entry dims the left
                // arrow, the last entry dims the right one, and a middle entry shows both. Index 0
                // is tested first, so a single entry dims the left arrow, but then the arrow row
                // is hidden anyway.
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
    } else {
        println("updateAppWidget model img")
    }
}

/**
 * Builds an explicit broadcast back to this provider that carries only an action. Every call uses
 * request code 0, so PendingIntents differ only by action: taps with the same action share one.
 * FLAG_UPDATE_CURRENT refreshes that shared intent, and FLAG_IMMUTABLE sets the mutability flag
 * that newer Android versions require.
 */
private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
    val intent = Intent(context, BoardingPassWidget2Columns::class.java)
    intent.action = action
    return PendingIntent.getBroadcast(
        context,
        0,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}


/**
 * The widget's broadcast receiver. It turns system widget callbacks and the widget's own button
 * actions into redraws, deep-link launches and preference updates.
 */
class BoardingPassWidget2Columns : AppWidgetProvider() {

    companion object {
        const val TAG = "BOARDING PASS STATUS WIDGET"
        const val ACTION_AUTO_UPDATE = "AUTO_UPDATE_BOARDING_PASS_2_COLUMNS"

        /**
         * Sends ACTION_APPWIDGET_UPDATE with every id of this provider.
         * AppWidgetProvider.onReceive routes that broadcast to onUpdate, which redraws all
         * instances. The arrow handlers call this after changing the position.
         */
        @JvmStatic
        fun updateWidget(context: Context) {
            val updateIntent = Intent(
                context,
                BoardingPassWidget2Columns::class.java
            )
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, BoardingPassWidget2Columns::class.java))
            updateIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                ids
            )

            context.sendBroadcast(updateIntent)
        }


    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // All instances are drawn first; after that the alarm handler is cancelled and set again
        // on every update pass.
        for (appWidgetId in appWidgetIds) {
            updateWidgetBoardingPass2Columns(context, appWidgetManager, appWidgetId)
        }
        val alarm = AlarmHandlerBoardingPass2Columns(context)
        alarm.cancelAlarmManager()
        alarm.setAlarmManager()
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Both arguments are nullable in this override, so the redraw runs only when both are
        // present.
        if (context != null && appWidgetManager != null) {
            updateWidgetBoardingPass2Columns(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive first sends the standard widget broadcasts on to onUpdate and the other
        // callbacks. The custom actions pass through it and are handled by the checks below.
        super.onReceive(context, intent)

        println("updateAppWidget intent.action: ${intent.action}")

        val sharedPreferencesManager = createInstante(context)
        // The position is read once here. The arrow handlers change this local copy and then write
        // it back.
        var position = sharedPreferencesManager.getInt("position2Columns")

        // The application context must implement ReactApplication, or this cast throws.
        // currentReactContext is null when no React context exists yet, which is why both
        // sendEvent calls check it first.
        val reactApplicationContext = context.applicationContext as ReactApplication
        val reactNativeHost = reactApplicationContext.reactNativeHost
        val reactInstanceManager = reactNativeHost.reactInstanceManager
        val reactContext = reactInstanceManager.currentReactContext
        val packageName = getPackAppName(context)

        // Rebroadcasts a widget update for all ids of this provider, which then reaches onUpdate
        // through super.onReceive.
        if (intent.action == ACTION_AUTO_UPDATE) {
            val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            val thisWidget = ComponentName(context, BoardingPassWidget2Columns::class.java)
            val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)

            val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context.applicationContext, BoardingPassWidget2Columns::class.java)
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds)
            context.sendBroadcast(update)
        }

        // Opens the add-trip deep link inside the app's own package. NEW_TASK is needed because a
        // receiver context has no activity task. Checking resolveActivity first means a missing
        // handler is only logged.
        if (intent.action == "ACTION_EMPTY_BP") {
            println("updateAppWidget uri parse: ${Uri.parse("carrierapp://mytrips/ADD_TRIP_MODA")}")
            val appIntent = Intent(Intent.ACTION_VIEW)
            appIntent.data = Uri.parse("carrierapp://mytrips/ADD_TRIP_MODA")
            appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appIntent.setPackage(packageName)
            try {
                    if (appIntent.resolveActivity(context.applicationContext.packageManager) != null) {
                        context.applicationContext.startActivity(appIntent)
                    } else {
                        println("updateAppWidget, No Activity found to handle the Intent")
                    }
            } catch (e: Exception) {
                println("updateAppWidget exception: $e")
                println("updateAppWidget exception message: ${e.message}")
                println("updateAppWidget uri parse: ${Uri.parse("carrierapp://mytrips/ADD_TRIP_MODA")}")
            }
        }


        if (intent.action == "ACTION_BP") {

            val flights: Flights? =
                sharedPreferencesManager.get("widget2Columns", Flights::class.java) as Flights?

            val reservationCode = flights?.flights?.get(position)?.reservationCode
            // Each field is read from the entry at the stored position, the same entry the widget
            // currently shows.
            val legCode = flights?.flights?.get(position)?.legCode
            val segmentCode = flights?.flights?.get(position)?.segmentCode
            val passengerNameNumber = flights?.flights?.get(position)?.passengerNameNumber
            val lastName = flights?.flights?.get(position)?.lastName

            var deepLink = "carrierapp://boardingpass"

            // The detailed deep link is used only when all five fields are present. If any one is
            // null, the base boarding-pass link opens instead.
            if (
                !(
                        reservationCode == null ||
                                legCode == null ||
                                segmentCode == null ||
                                passengerNameNumber == null ||
                                lastName == null
                        )
            ) {
                deepLink =
                    "carrierapp://boardingpass/$reservationCode/$legCode/$segmentCode/$passengerNameNumber/$lastName"
            }

            println("updateAppWidget DeepLink uri : $deepLink")
            println("updateAppWidget DeepLink uri parse: ${Uri.parse(deepLink)}")

            try {
                val flightDetailsIntent = Intent(Intent.ACTION_VIEW)
                flightDetailsIntent.data = Uri.parse(deepLink)
                flightDetailsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                flightDetailsIntent.setPackage(packageName)

                if (flightDetailsIntent.resolveActivity(context.applicationContext.packageManager) != null) {
                        context.applicationContext.startActivity(flightDetailsIntent)
                } else {
                    println("updateAppWidget, No Activity found to handle the Intent")
                }
            } catch (e: Exception) {
                println("updateAppWidget exception: $e")
                println("updateAppWidget exception message: ${e.message}")
                println("updateAppWidget model: $flights")
                println("updateAppWidget model: $position")
                println("updateAppWidget uri parse: ${Uri.parse(deepLink)}")
            }

        }

        if (intent.action == "onClickBack") {
            // The position only goes down while it is above 0. A redraw is requested even at the
            // first entry.
            if (position > 0) {
                position--
                sharedPreferencesManager.setInt("position2Columns", position)
            }
            updateWidget(context)
            println("updateAppWidget intent.action: onClickBack position: $position")
        }
        if (intent.action == "onClickNext") {
            // The upper bound is the stored size minus one. With size 3 and position 2 nothing
            // changes. With size 0 the bound is -1, so the position never advances.
            if (position < sharedPreferencesManager.getInt("maxSize2Columns") - 1) {
                position++
                sharedPreferencesManager.setInt("position2Columns", position)
            }
            updateWidget(context)
            println("updateAppWidget intent.action: onClickNext position: $position")
        }
        // The reset runs only when no instance of this provider remains. It then clears the stored
        // model, position and size, and notifies the React side if a context exists.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_DELETED &&
            AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, BoardingPassWidget2Columns::class.java)).isEmpty()
        ) {

            sharedPreferencesManager.setMap("widget2Columns", null)
            sharedPreferencesManager.setInt("position2Columns", 0)
            sharedPreferencesManager.setInt("maxSize2Columns", 0)

            println("updateAppWidget intent.action: AppWidgetManager.ACTION_APPWIDGET_DELETED")

            if (reactContext != null)
                sendEvent(reactContext, 0, "onDeletedWidget2Columns", buildWritableMap())
        }

        // The manager sends ENABLED when the first instance of this provider is added; the React
        // side is told when a context exists.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {

            println("updateAppWidget intent.action: AppWidgetManager.ACTION_APPWIDGET_ENABLED")

            if (reactContext != null)
                sendEvent(reactContext, 0, "onCreatedWidget2Columns", buildWritableMap())
        }
    }
}
