/*
 * Derives display strings, timestamps and status values for one Gson-mapped flight record from the
 * text fields in its details, info and segment parts. The departure and arrival getters choose
 * between the full ISO date and the hour-only field, and every later calculation (elapsed
 * percentage, remaining time, delay, layover, time status) builds on the Dates they return.
 * Durations are turned into fractions of a day, and formatTime renders them as hours, minutes and
 * a day suffix.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.zalrerio.zalrerio.amwidgets.utils.Constant
import com.zalrerio.zalrerio.amwidgets.utils.DateFormatEnum
import com.zalrerio.zalrerio.amwidgets.utils.DateUtil
import com.zalrerio.zalrerio.amwidgets.utils.getFormatString
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class FlightModel(
    @SerializedName("flightCode")
    val flightCode: String,

    @SerializedName("brandedFare")
    val brandedFare: String,

    @SerializedName("airlineCode")
    val airlineCode: String,

    @SerializedName("airlineName")
    val airlineName: String,

    @SerializedName("flightNumber")
    val flightNumber: String,

    @SerializedName("nameUser")
    val nameUser: String,

    @SerializedName("details")
    val details: FlightDetails? = null,

    @SerializedName("segment")
    val segment: FlightSegment? = null,

    @SerializedName("info")
    val info: FlightInfo? = null,

    @SerializedName("isPriority")
    val isPriority: Boolean? = null,

    @SerializedName("backgroundColors")
    val backgroundColors: BackgroundColor? = null
) {
    fun getDepartureTime(): String {
        // Parses ISO when atoDepartureDate is set and the hour format otherwise, matching the
        // string that getDepartureDateString picks.
        val departureDate = DateUtil.toString(
            if (details?.atoDepartureDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if departureDate is not empty
            "hh:mma",
            getDepartureDateString()
        )
        // Keeps only the text before the first dot of the formatted time, and gives an empty
        // string when formatting yields null.
        return departureDate?.split(".")?.first().orEmpty()
    }

    fun getDepartureDateTime(): String{
        val departureDate = DateUtil.toString(
            if (details?.atoDepartureDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if departureDate is not empty
            DateFormatEnum.DATE.getFormatString(), // Convert DateFormatEnum to String
            getDepartureDateString()
        )
        return departureDate.orEmpty()
    }

    /**
     * Falls back to the current time when parsing yields null, so durations computed from it come
     * out near zero instead of failing.
     */
    fun getDepartureDate(): Date {
        return DateUtil.toDate(
            if (details?.atoDepartureDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if departureDate is not empty
            "HH:mm",
            getDepartureDateString()
        ) ?: Calendar.getInstance().time
    }

    fun getArrivalTime(): String {
        val arrivalDate = DateUtil.toString(
            if (details?.atoArrivalDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if arrivalDate is not empty
            "hh:mma",
            getArrivalDateString()
        )
        return arrivalDate?.split(".")?.first().orEmpty()
    }

    fun getArrivalDateTime(): String {
        val arrivalDate = DateUtil.toString(
            if (details?.atoArrivalDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if arrivalDate is not empty
            DateFormatEnum.DATE.getFormatString(), // Convert DateFormatEnum to String
            getArrivalDateString()
        )
        return arrivalDate.orEmpty()
    }

    fun getArrivalDate(): Date {
        return DateUtil.toDate(
            if (details?.atoArrivalDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if arrivalDate is not empty
            "HH:mm",
            getArrivalDateString()
        ) ?: Calendar.getInstance().time
    }

    /**
     * Uses atoBoarding when it is non-empty and falls back to the departure string otherwise.
     */
    fun getDepartureDateBoarding(): String {
        val boardingDate = DateUtil.toString(
            if (details?.atoBoarding.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if boarding is not empty
            "hh:mma",
            details?.atoBoarding?.takeIf { it.isNotEmpty() } ?: getDepartureDateString()
        )
        return boardingDate?.split(".")?.first().orEmpty()
    }

    /**
     * Throws a NullPointerException when details is null, or when atoArrivalDate is empty and
     * atoArrivalHour is null.
     */
    fun getArrivalDateString(): String {
        return if (!details?.atoArrivalDate.isNullOrEmpty())
            details?.atoArrivalDate!!
        else
            details?.atoArrivalHour!!
    }

    fun getDepartureDateString(): String {
        return if (!details?.atoDepartureDate.isNullOrEmpty())
            details?.atoDepartureDate!!
        else
            details?.atoDepartureHour!!
    }

    fun getTranscurredTimeInSecods(): Long {
        val fechaIni = getDepartureDate()
        val fechaFin = Calendar.getInstance().time
        return getDifferenceInSecods(fechaIni, fechaFin)
    }
    /**
     * Elapsed share of the flight as a percentage, capped at 100. For example, 1800 s elapsed of
     * 7200 s gives 0.250000 × 100 = 25.000000. A zero total returns zero instead of dividing by
     * zero.
     */
    fun getTranscurredPercentage(): BigDecimal {
        val s = BigDecimal.valueOf(getTranscurredTimeInSecods())
        val d = BigDecimal.valueOf(getTotalFlightTimeInSeconds())
        if (d.signum() == 0) {
            return BigDecimal.ZERO
        }
        val result = s.divide(d, 6, RoundingMode.HALF_UP)
            .multiply(BigDecimal.valueOf(100))
        if (result >= BigDecimal.valueOf(100)) {
            return BigDecimal.valueOf(100)
        }
        return result
    }

    /**
     * Integer division truncates toward zero, and the result is negative when d2 is before d1.
     */
    fun getDifferenceInSecods(d1: Date, d2: Date): Long {
        return (d2.time - d1.time) / 1000
    }

    /**
     * Arrival minus departure in whole seconds; only segundos is returned.
     */
    fun getTotalFlightTimeInSeconds(): Long {
        val inicio = this.getArrivalDate();
        val fin = this.getDepartureDate();

        val segundos = getDifferenceInSecods(fin, inicio)

        val minutes = segundos/60
        val hours = minutes/60
        val days = hours/24

        return segundos;
    }

    /**
     * Matching is case-sensitive, and a null or unrecognised tariff maps to BASIC.
     */
    fun getTariff(): Tariff {
        return when (details?.tariff) {
            "premier" -> Tariff.PREMIER
            "plus" -> Tariff.PLUS
            "basic" -> Tariff.BASIC
            "classic" -> Tariff.CLASSIC
            "non_revenue" -> Tariff.NON_REVENUE
            else -> Tariff.BASIC
        }
    }
}

/**
 * Lowercases with Locale.ROOT so "Delayed" and "delayed" both map to DELAY; a null or empty status
 * gives UNDEFINED.
 */
fun FlightModel.getFlightStatus() = when (info?.status?.takeIf { !Constant.isEmptyOrNull(it) }?.lowercase(Locale.ROOT)){
    "on time" -> FlightStatus.ON_TIME
    "delay","delayed" -> FlightStatus.DELAY
    "canceled" -> FlightStatus.CANCELED
    else -> FlightStatus.UNDEFINED
}

fun FlightModel.getRemainArrivedString(): String{
    return getRemainString(getArrivalDate())
}

/**
 * Returns a clock time five minutes before arrival, not a duration.
 */
fun FlightModel.getRemainArrivalString(): String{
    val arrivedDate = getArrivalDate()
    // Five minutes before arrival
    val reminderDate = Calendar.getInstance().apply {
        time = arrivedDate
        add(Calendar.MINUTE, -5)
    }.time
    val arrivedString = DateUtil.dateToString(reminderDate, getFormatString(DateFormatEnum.HOUR_AM))
    return arrivedString.split(".").first()
}

fun FlightModel.getRemainBoardString(): String{
    val departureDate = getDepartureDate()
    // Boarding starts thirty minutes before departure
    val reminderDate = Calendar.getInstance().apply {
        time = departureDate
        add(Calendar.MINUTE, -30)
    }.time
    return getRemainString(date1 = reminderDate)
}

/**
 * Converts the hour difference into days so that formatTime can split it into days, hours and
 * minutes.
 */
fun FlightModel.getRemainString(
    date1: Date = getDepartureDate(),
    date2: Date = Date(),
): String {
    val hours = getRemainHours(date1,date2)
    val days = hours.divide(BigDecimal.valueOf(24),MathContext.DECIMAL128)
    return formatTime(days)
}

/**
 * Sets the seconds of both passed Date objects to zero in place, so the caller's dates change. The
 * millisecond difference is then scaled to hours and rounded HALF_UP to two decimals.
 */
fun FlightModel.getRemainHours(date1: Date = getDepartureDate(), date2: Date = Date()):BigDecimal {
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

/**
 * Treats delayInMinutes as minutes and divides by 1440 to get days. For example, 90 gives 0.0625,
 * which formats as "1h30". A null delay gives an empty string.
 */
fun FlightModel.getDelayTime(): String {
    val minutesDelay = this.info?.delayInMinutes?.toInt()
    val time: BigDecimal? = minutesDelay?.let {
        BigDecimal.valueOf(it.toLong())
            .divide(BigDecimal.valueOf(1440),MathContext.DECIMAL128)
    }
    return time?.let {
        formatTime(it)
    }.orEmpty()
}

/**
 * A missing layover counts as 0, and the float is truncated to whole minutes. formatTime(0)
 * returns "", so no layover gives an empty string.
 */
fun FlightModel.getLayOverDuration(): String {
    val duration = this.segment?.layoverDuration ?: 0f
    val minutes = BigDecimal.valueOf(duration.toInt().toLong())
    val totalDaySeconds = BigDecimal.valueOf(1440)
    val time: BigDecimal = minutes.divide(totalDaySeconds,MathContext.DECIMAL128)
    return formatTime(time)
}

/**
 * Works on the decimal text of the value. For example, 1.5 days has fraction "5", which gives 0.5
 * × 24 = 12.0 hours and zero minutes, producing "12h(+1d)". For 0.03125 days the hours are 0.75000
 * and the minutes are 45; because the hours are below 1, "m" is appended and the result is "45m".
 */
fun FlightModel.formatTime(days:BigDecimal):String {
    val decimals = if (days.toString().contains('.')) days.toString().substring(days.toString().indexOf('.')+1) else "0"
    val hours = BigDecimal("0.$decimals").multiply(BigDecimal.valueOf(24),MathContext.DECIMAL128)
    val hoursDecimals = hours.toString().substring(hours.toString().indexOf('.')+1)
    val minutes = BigDecimal("0.$hoursDecimals").multiply(BigDecimal.valueOf(60),MathContext.DECIMAL128).setScale(0,RoundingMode.HALF_UP)
    // The "m" suffix appears only when there are no whole hours, so minutes follow the hours
    // directly, as in "1h30".
    val strMinutes = if(minutes >= BigDecimal.valueOf(1)) ("${minutes.toInt()}" + if(hours < BigDecimal.valueOf(1)) "m" else "") else ""
    val strHours = if(hours >= BigDecimal.valueOf(1)) "${hours.toInt()}h" else ""
    val strDays = if (days >= BigDecimal.valueOf(1)) "(+${days.toInt()}d)" else ""
    return "$strHours$strMinutes$strDays"
}

/**
 * Checks are evaluated in order, so a flight with a segment is always CONNECTION, and a passed
 * arrival wins over every time window.
 */
fun FlightModel.determineFlightStatus(): FlightTimeStatus {
    val departureDate = this?.getDepartureDate()
    val arrivalDate = this?.getArrivalDate()
    arrivalDate?.seconds = 0
    val now = Calendar.getInstance().time
    // The difference is in milliseconds until departure and is negative after departure.
    val diff= BigDecimal.valueOf(departureDate?.time?.minus(now.time) ?: 0)
    val milliseconds = BigDecimal.valueOf(1000)
    val minuteInHour = BigDecimal.valueOf(60)
    // A divisor with only a RoundingMode keeps the dividend's zero scale, so seconds and minutes
    // are whole numbers rounded HALF_EVEN.
    val seconds = diff.divide(milliseconds, RoundingMode.HALF_EVEN)
    val minutes = seconds.divide(minuteInHour, RoundingMode.HALF_EVEN).toInt()

    return when {
        this?.segment != null -> FlightTimeStatus.CONNECTION
        now >= arrivalDate!! -> FlightTimeStatus.ARRIVED
        // Exactly 1440 minutes matches here, before the UNTIL_FLIGHT range.
        minutes >= 1440 -> FlightTimeStatus.NEXT_DAY
        // Covers minutes from -10 to 0, meaning departure up to ten minutes ago.
        minutes in 0 downTo -10 -> FlightTimeStatus.SEATING
        // For example, departure in 45 minutes gives 2,700,000 ms, then 2700 s, then 45 minutes,
        // which is BOARDING. Values from 1 to 4 and from 61 to 119 fall through to the later
        // checks.
        minutes in 5..60 -> FlightTimeStatus.BOARDING
        minutes in 120..1440 -> FlightTimeStatus.UNTIL_FLIGHT
        now >= departureDate!! &&  now < arrivalDate -> FlightTimeStatus.IN_FLIGHT
        else -> FlightTimeStatus.UNTIL_FLIGHT
    }
}
