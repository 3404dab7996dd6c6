/*
 * The repeating alarm that sends AUTO_UPDATE to FlightDetailWidget, which then redraws every placed instance.
 */
package com.zalrerio.zalrerio.amwidgets.alarm

import android.content.Context
import com.zalrerio.zalrerio.amwidgets.FlightDetailWidget

class AlarmHandlerFlightStatus(context: Context) : WidgetAlarmHandler(
    context, FlightDetailWidget::class.java, FlightDetailWidget.ACTION_AUTO_UPDATE, 1200000L
)
