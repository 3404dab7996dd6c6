/*
 * The repeating alarm that sends BoardingPassWidgetV2 its update action, so the widget redraws from the stored
 * flights every half hour.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.app.AlarmManager
import android.content.Context
import com.zalrerio.zalrerio.amwidgets.view.BoardingPassWidgetV2

class AlarmHandlerBoardingPassV2(context: Context) : WidgetAlarmHandler(
    context, BoardingPassWidgetV2::class.java, BoardingPassWidgetV2.ACTION_AUTO_UPDATE, AlarmManager.INTERVAL_HALF_HOUR
)
