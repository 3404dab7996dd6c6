/*
 * Refreshes every placed FlightStatusNewAppWidgetV2 when a broadcast arrives. The action string
 * picks the path: ACTION_AUTO_UPDATE_FLIGHT_STATUS runs the provider's full onUpdate, while
 * ACTION_AUTO_WIDGET_UPDATE_LIGHT calls updateAppWidgetV2. A null or unknown action does nothing.
 * Both paths look up the widget ids the same way.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.zalrerio.zalrerio.amwidgets.view.FlightStatusNewAppWidgetV2

class WidgetUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        println("WidgetUpdateReceiver")
        println("WidgetUpdateReceiver -> ${intent?.action}")
        when (intent?.action) {
            "ACTION_AUTO_UPDATE_FLIGHT_STATUS" -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Returns an empty array when no widget of this provider is placed, and that array
                // is still passed on.
                val appWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        FlightStatusNewAppWidgetV2::class.java
                    )
                )
                // A new provider object is created and called directly, so the update runs
                // synchronously inside this onReceive instead of through an APPWIDGET_UPDATE
                // broadcast.
                FlightStatusNewAppWidgetV2().onUpdate(context, appWidgetManager, appWidgetIds)
            }
            "ACTION_AUTO_WIDGET_UPDATE_LIGHT" -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        FlightStatusNewAppWidgetV2::class.java
                    )
                )
                // This is the lighter refresh path, and it is given the same ids as the full
                // update.
                FlightStatusNewAppWidgetV2().updateAppWidgetV2(
                    context,
                    appWidgetManager,
                    appWidgetIds
                )
            }
        }

    }

}
