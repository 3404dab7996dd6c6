/*
 * The repeating alarm that sends AUTO_UPDATE_NEW to FlightStatusNewAppWidget, which then fetches the flight again.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.content.Context
import com.zalrerio.zalrerio.amwidgets.view.FlightStatusNewAppWidget

@Suppress("DEPRECATION")
class AlarmHandlerFlightStatusNew(context: Context) : WidgetAlarmHandler(
    context, FlightStatusNewAppWidget::class.java, "AUTO_UPDATE_NEW", 1200000L
)
