/*
 * Arms and cancels the repeating alarm that sends BoardingPassWidgetV2 its update action, so the
 * widget redraws from the stored flights every half hour.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidgetV2

class AlarmHandlerBoardingPassV2(private val context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun setAlarmManager() {
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_HOUR,
            AlarmManager.INTERVAL_HALF_HOUR,
            getPendingIntent()
        )
    }

    fun cancelAlarmManager() {
        alarmManager.cancel(getPendingIntent())
    }

    private fun getPendingIntent(): PendingIntent {
        val intent = Intent(context, BoardingPassWidgetV2::class.java)
        intent.action = BoardingPassWidgetV2.ACTION_AUTO_UPDATE
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
