/*
 * Arms and cancels the repeating alarm that sends BoardingPassWidget2Columns its update action, so the
 * widget redraws from the stored flights every half hour.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidget2Columns

class AlarmHandlerBoardingPass2Columns(private val context: Context) {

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
        val intent = Intent(context, BoardingPassWidget2Columns::class.java)
        intent.action = BoardingPassWidget2Columns.ACTION_AUTO_UPDATE
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
