/*
 * Arms and cancels the repeating alarm that sends a widget provider its update action. Arming again with the same
 * PendingIntent replaces the alarm.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

open class WidgetAlarmHandler(
    private val context: Context,
    private val provider: Class<*>,
    private val action: String,
    private val interval: Long
) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun pendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent(context, provider).setAction(action), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    fun setAlarmManager() {
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pendingIntent())
    }

    fun cancelAlarmManager() {
        alarmManager.cancel(pendingIntent())
    }
}
