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

/**
 * Represent boarding pass Widget (v2). Controls widget click events.
 * This Class extends [AppWidgetProvider]
 */
class BoardingPassWidgetV2 : AppWidgetProvider() {

    companion object {
        const val TAG = "BOARDING PASS STATUS WIDGET"
        const val ACTION_AUTO_UPDATE = "AUTO_UPDATE_BOARDING_PASS_V2"
        @JvmStatic
        fun updateWidget(context: Context) {
            val intent = Intent(context, BoardingPassWidgetV2::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, BoardingPassWidgetV2::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidgetBoardingPass(context, appWidgetManager, appWidgetId)
        }
        val handler = AlarmHandlerBoardingPassV2(context)
        handler.cancelAlarmManager()
        handler.setAlarmManager()
    }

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
        super.onReceive(context, intent)
        System.out.println("updateAppWidget intent.action: " + intent.action)

        val sharedPreferencesManager = SharedPreferencesManager.createInstante(context)
        var position = sharedPreferencesManager.getInt("positionWidgetV2")
        val application = context.applicationContext
        val mReactNativeHost = (application as ReactApplication).reactNativeHost

        val mReactInstanceManager = mReactNativeHost.reactInstanceManager
        val reactContext = mReactInstanceManager.currentReactContext
        val packAppName = Utils.getPackAppName(context)

        /**
         * Handle Event Trigger [ACTION_AUTO_UPDATE]
         */
        if (intent.action == ACTION_AUTO_UPDATE) {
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
            val appIntent = Intent(Intent.ACTION_VIEW)
            appIntent.data = Uri.parse("aeromexicoapp://mytrips/ADD_TRIP_MODA")
            appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appIntent.setPackage(packAppName)
            System.out.println("updateAppWidget uri parse: " + Uri.parse("aeromexicoapp://mytrips/ADD_TRIP_MODA"))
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
                System.out.println("updateAppWidget uri parse: " + Uri.parse("aeromexicoapp://mytrips/ADD_TRIP_MODA"))
            }
        }

        /**
         * Handle click action when click on card on list
         */
        if (intent.action == "ACTION_BP") {
            val model = sharedPreferencesManager.get<Flights>("boardingPassWidgetV2", Flights::class.java)
            val reservationCode = model?.flights?.get(position)?.reservationCode
            val segmentCode = model?.flights?.get(position)?.segmentCode
            val legCode = model?.flights?.get(position)?.legCode
            val passengerNameNumber = model?.flights?.get(position)?.passengerNameNumber
            val lastName = model?.flights?.get(position)?.lastName

            var deepLink = "aeromexicoapp://boardingpass";

            if (reservationCode != null && segmentCode != null && legCode != null
                    && passengerNameNumber != null && lastName != null) {
                deepLink = "aeromexicoapp://boardingpass/$reservationCode/$legCode/$segmentCode/$passengerNameNumber/$lastName"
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
            if (position < (sharedPreferencesManager.getInt("maxSizeWidgetV2") - 1)) {
                position++
                sharedPreferencesManager.setInt("positionWidgetV2", position)
            }
            updateWidget(context)
            System.out.println("updateAppWidget intent.action: onClickNext position: " + position)
        }

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_DELETED) {
            sharedPreferencesManager.setMap("boardingPassWidgetV2", null)
            sharedPreferencesManager.setInt("positionWidgetV2", 0)
            sharedPreferencesManager.setInt("maxSizeWidgetV2", 0)
            System.out.println("updateAppWidget intent.action: AppWidgetManager.ACTION_APPWIDGET_DELETED")
            if (reactContext != null) {
                Utils.sendEvent(reactContext, 0, "onDeletedWidgetV2", Utils.buildWritableMap())
            }
        }

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            System.out.println("updateAppWidget intent.action: AppWidgetManager.ACTION_APPWIDGET_ENABLED")
            if (reactContext != null) {
                Utils.sendEvent(reactContext, 0, "onCreatedWidgetV2", Utils.buildWritableMap())
            }
        }
    }
}
