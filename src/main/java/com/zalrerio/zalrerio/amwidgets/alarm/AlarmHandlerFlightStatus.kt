/*
 * Arms and cancels the repeating alarm that sends AUTO_UPDATE to FlightDetailWidget, which then
 * redraws every placed instance. Arming again with the same PendingIntent replaces the alarm.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zalrerio.zalrerio.amwidgets.FlightDetailWidget

class AlarmHandlerFlightStatus(private val context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun pendingIntent(): PendingIntent {
        val intent = Intent(context, FlightDetailWidget::class.java).apply {
            action = FlightDetailWidget.ACTION_AUTO_UPDATE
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
