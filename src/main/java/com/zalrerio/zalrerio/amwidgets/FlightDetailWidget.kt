/*
 * Receives home-screen widget broadcasts for this widget and hands the drawing of each placed
 * instance to updateAppWidget. A custom AUTO_UPDATE broadcast is turned into a standard
 * APPWIDGET_UPDATE broadcast addressed to this same provider, carrying every current instance id.
 * The superclass then routes that broadcast back into onUpdate. When the last instance is removed,
 * the alarm held by AlarmHandlerFlightStatus is cancelled.
 */
package com.zalrerio.zalrerio.amwidgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.zalrerio.zalrerio.amwidgets.alarm.AlarmHandlerFlightStatus
import com.fullstory.FS

/**
 * Implementation of App Widget functionality.
 */
class FlightDetailWidget : AppWidgetProvider() {

    /**
     * Each id is rebuilt separately from the same stored flight, and an empty array redraws
     * nothing.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Cancelling here stops the flight status alarm once no widget instance is left to show its
     * refreshes.
     */
    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        AlarmHandlerFlightStatus(context).cancelAlarmManager()
        FS.log_d(TAG, "Widget removed!")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The superclass runs first, so standard widget actions still reach onUpdate and
        // onDisabled before the custom action is checked.
        super.onReceive(context, intent)
        if (ACTION_AUTO_UPDATE == intent.action) {
            val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            // The ids are looked up from the manager because the custom broadcast carries none of
            // its own.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, FlightDetailWidget::class.java))
            // The explicit component limits this broadcast to this provider, where super.onReceive
            // turns it into an onUpdate call with the ids below.
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context.applicationContext, FlightDetailWidget::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            context.sendBroadcast(intent)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    companion object {
        const val TAG = "WIDGET"
        const val ACTION_DELETED = "android.appwidget.action.APPWIDGET_DELETED"
        const val ACTION_DISABLED = "android.appwidget.action.APPWIDGET_DISABLED"
        const val ACTION_ENABLED = "android.appwidget.action.APPWIDGET_ENABLED"
        /**
         * A sender must use this exact action string for onReceive to trigger the refresh.
         */
        const val ACTION_AUTO_UPDATE = "AUTO_UPDATE"
    }

}
