/*
 * The repeating alarm that sends BoardingPassWidget2Columns its update action, so the widget redraws from the
 * stored flights every half hour.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.app.AlarmManager
import android.content.Context
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidget2Columns

class AlarmHandlerBoardingPass2Columns(context: Context) : WidgetAlarmHandler(
    context, BoardingPassWidget2Columns::class.java, BoardingPassWidget2Columns.ACTION_AUTO_UPDATE, AlarmManager.INTERVAL_HALF_HOUR
)
