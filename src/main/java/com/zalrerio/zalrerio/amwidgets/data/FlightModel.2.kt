package com.zalrerio.zalrerio.amwidgets.data

import com.zalrerio.zalrerio.amwidgets.utils.Constant
import com.zalrerio.zalrerio.amwidgets.utils.DateFormatEnum
import com.zalrerio.zalrerio.amwidgets.utils.DateUtil
import com.zalrerio.zalrerio.amwidgets.utils.getFormatString
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun FlightModel.getFlightStatus() = when (info?.status?.takeIf { !Constant.isEmptyOrNull(it) }?.lowercase(Locale.ROOT)){
    "on time" -> FlightStatus.ON_TIME
    "delay","delayed" -> FlightStatus.DELAY
    "canceled" -> FlightStatus.CANCELED
    else -> FlightStatus.UNDEFINED
}

fun FlightModel.getRemainArrivedString(): String{
    return getRemainString(arrivalDate)
}

fun FlightModel.getRemainArrivalString(): String{
    val arrivedDate = arrivalDate
    // Five minutes before arrival
    val reminderDate = Calendar.getInstance().apply {
        time = arrivedDate
        add(Calendar.MINUTE, -5)
    }.time
    val arrivedString = DateUtil.dateToString(reminderDate, getFormatString(DateFormatEnum.HOUR_AM))
    return arrivedString.split(".").first()
}

fun FlightModel.getRemainBoardString(): String{
    val departureDate = departureDate
    // Boarding starts thirty minutes before departure
    val reminderDate = Calendar.getInstance().apply {
        time = departureDate
        add(Calendar.MINUTE, -30)
    }.time
    return getRemainString(date1 = reminderDate)
}

fun FlightModel.getRemainString(
    date1: Date = departureDate,
    date2: Date = Date(),
): String {
    val hours = getRemainHours(date1,date2)
    val days = hours.divide(BigDecimal.valueOf(24),MathContext.DECIMAL128)
    return formatTime(days)
}

fun FlightModel.getRemainHours(date1: Date = departureDate, date2: Date = Date()):BigDecimal {
    //Max 2 decimals
    date1.seconds = 0
    date2.seconds = 0
    val diff:BigDecimal = BigDecimal.valueOf(date1.time - date2.time)
    val millisecondsInSecond = BigDecimal.valueOf(1000)
    val seconds = diff.divide(millisecondsInSecond,MathContext.DECIMAL128)
    val secondsInMinute  = BigDecimal.valueOf(60)
    val minutes = seconds.divide(secondsInMinute,MathContext.DECIMAL128)
    val minuteInHours = BigDecimal.valueOf(60)
    val hours = minutes.divide(minuteInHours,MathContext.DECIMAL128)
    val hoursTruncate = hours.setScale(2, RoundingMode.HALF_UP)
    return  hoursTruncate
}

fun FlightModel.getDelayTime(): String {
    val minutesDelay = this.info?.delayInMinutes?.toInt()
    val time: BigDecimal? = minutesDelay?.let {
        BigDecimal.valueOf(it.toLong())
            .divide(BigDecimal.valueOf(1440),MathContext.DECIMAL128)
    }
    return time?.let {
        formatTime(it)
    }.toString()
}

fun FlightModel.getLayOverDuration(): String {
    val duration = this.segment?.layoverDuration ?: 0f
    val minutes = BigDecimal.valueOf(duration.toInt().toLong())
    val totalDaySeconds = BigDecimal.valueOf(1440)
    val time: BigDecimal = minutes.divide(totalDaySeconds,MathContext.DECIMAL128)
    return formatTime(time)
}

fun FlightModel.formatTime(days:BigDecimal):String {
    val decimals = days.toString().substring(days.toString().indexOf('.')+1)
    val hours = BigDecimal("0.$decimals").multiply(BigDecimal.valueOf(24),MathContext.DECIMAL128)
    val hoursDecimals = hours.toString().substring(hours.toString().indexOf('.')+1)
    val minutes = BigDecimal("0.$hoursDecimals").multiply(BigDecimal.valueOf(60),MathContext.DECIMAL128).setScale(0,RoundingMode.HALF_UP)
    val strMinutes = if(minutes >= BigDecimal.valueOf(1)) ("${minutes.toInt()}" + if(hours < BigDecimal.valueOf(1)) "m" else "") else ""
    val strHours = if(hours >= BigDecimal.valueOf(1)) "${hours.toInt()}h" else ""
    val strDays = if (days >= BigDecimal.valueOf(1)) "(+${days.toInt()}d)" else ""
    return "$strHours$strMinutes$strDays"
}

fun FlightModel.determineFlightStatus(): FlightTimeStatus {
    val departureDate = this?.departureDate
    val arrivalDate = this?.arrivalDate
    arrivalDate?.seconds = 0
    val now = Calendar.getInstance().time
    val diff= BigDecimal.valueOf(departureDate?.time?.minus(now.time) ?: 0)
    val milliseconds = BigDecimal.valueOf(1000)
    val minuteInHour = BigDecimal.valueOf(60)
    val seconds = diff.divide(milliseconds, RoundingMode.HALF_EVEN)
    val minutes = seconds.divide(minuteInHour, RoundingMode.HALF_EVEN).toInt()

    return when {
        this?.segment != null -> FlightTimeStatus.CONNECTION
        now >= arrivalDate!! -> FlightTimeStatus.ARRIVED
        minutes >= 1440 -> FlightTimeStatus.NEXT_DAY
        minutes in 0 downTo -10 -> FlightTimeStatus.SEATING
        minutes in 5..60 -> FlightTimeStatus.BOARDING
        minutes in 120..1440 -> FlightTimeStatus.UNTIL_FLIGHT
        now >= departureDate!! &&  now < arrivalDate -> FlightTimeStatus.IN_FLIGHT
        else -> FlightTimeStatus.UNTIL_FLIGHT
    }
}
