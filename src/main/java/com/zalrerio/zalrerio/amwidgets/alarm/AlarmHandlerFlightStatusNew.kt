/*
 * Arms and cancels the repeating alarm that sends AUTO_UPDATE_NEW to FlightStatusNewAppWidget,
 * which then fetches the flight again. Arming again with the same PendingIntent replaces the alarm.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zalrerio.zalrerio.amwidgets.view.FlightStatusNewAppWidget

@Suppress("DEPRECATION")
class AlarmHandlerFlightStatusNew(private val context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun pendingIntent(): PendingIntent {
        val intent = Intent(context, FlightStatusNewAppWidget::class.java).apply {
            action = "AUTO_UPDATE_NEW"
        }
        return PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun setAlarmManager() {
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + INTERVAL, INTERVAL, pendingIntent()
        )
    }

    fun cancelAlarmManager() {
        alarmManager.cancel(pendingIntent())
    }

    companion object {
        const val INTERVAL = 1200000L
    }
}
