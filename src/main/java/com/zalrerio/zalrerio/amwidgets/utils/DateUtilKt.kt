/*
 * Turns "yyyy-MM-dd'T'HH:mm:ss" strings into display text, into signed or clamped distances from
 * the current time and into filtered lists of future timestamps. It also supplies the device
 * language and the patterns behind DateFormatEnum that DateUtil relies on. Each function builds
 * its own formatter and shares no state. Parsing uses the default zone, so the strings are treated
 * as local wall-clock times.
 */
package com.zalrerio.zalrerio.amwidgets.utils

import android.content.res.Resources
import android.util.Log
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal fun getCurrentDeviceLanguage(): String {
    // Two-letter language of the system configuration, e.g. "en".
    val languageCode = Resources.getSystem().configuration.locale.language
    return languageCode
}

fun  getFormatString(dateFormat: DateFormatEnum) : String{

    // The when has no else branch, so a new enum value will not compile until it gets a pattern
    // here.
    return when(dateFormat) {
        DateFormatEnum.ISO ->  "yyyy-MM-dd'T'HH:mm:ss"
        DateFormatEnum.HOUR -> "HH:mm"
        DateFormatEnum.HOUR_AM -> "hh:mma"
        DateFormatEnum.DATE ->  "E, dd MMM"
    }
}

/**
 * Keeps only the date part: "2024-09-20T18:15:00" gives "2024-09-20"; text that does not parse
 * throws ParseException.
 */
fun formatDate(dateString: String): String {
    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val date: Date? = isoFormat.parse(dateString)
    return if (date != null) {
        simpleDateFormat.format(date)
    } else {
        ""
    }
}

/**
 * Converts minutes to a fraction of a day at 34-digit precision and hands it to formatTime: 150
 * gives "2h30", 45 gives "45m", 1590 gives "2h30(+1d)", and null gives an empty string.
 */
fun getDifferenceHours(minutes:Int? =5): String {
    var days:BigDecimal? = null
    minutes?.let {
        val minToDays:BigDecimal = BigDecimal.valueOf(it.toLong()).divide(BigDecimal.valueOf(24 * 60), MathContext.DECIMAL128)
        days = minToDays
    }
    return days?.let { formatTime(it) } ?: ""
}

// Formats a span given in days as hours, minutes and whole days, e.g. "2h30m(+1d)".
fun formatTime(days:BigDecimal): String{

    val decimalPart = days.remainder(BigDecimal.ONE)
    val hoursWithDecimal = decimalPart.multiply(BigDecimal.valueOf(24), MathContext.DECIMAL128)

    // Reuses the digits after the hour count's decimal point as a fraction; a whole count such as
    // 0 has no point, indexOf gives -1 and the whole string is reused, so exactly 1440 minutes
    // yields just "(+1d)".
    val decimalPartHours = BigDecimal("0.${hoursWithDecimal.toString().substring(hoursWithDecimal.toString().indexOf('.') + 1)}")
    val minutesWithDecimal = decimalPartHours.multiply(BigDecimal.valueOf(60), MathContext.DECIMAL128).setScale(0, RoundingMode.HALF_UP)


    // The "m" suffix is added only when there are no whole hours, and minutes that round to 0 are
    // omitted.
    val min = if(minutesWithDecimal >= BigDecimal.ONE) "${minutesWithDecimal.toInt()}${if(hoursWithDecimal < BigDecimal.ONE) "m" else ""}" else ""
    val hours = if(hoursWithDecimal >= BigDecimal.ONE) "${hoursWithDecimal.toInt()}h" else ""
    val day = if(days >= BigDecimal.ONE) "(+${days.toInt()}d)" else ""
    return "$hours$min$day"
}

/**
 * Signed whole hours until the given local time, truncated toward zero: 90 minutes ahead gives 1
 * and 90 minutes ago gives -1. Unparsable text throws ParseException.
 */
fun getWindowOperationHour(departureDateTime: String): Int{
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val timeDate: Date? = sdf.parse(departureDateTime)
    var timeDifference = 0
    timeDate?.let {
        val currentDate = Calendar.getInstance().time
        val differenceMillis: Long = it.time - currentDate.time
        timeDifference = (differenceMillis / (1000 * 60 * 60)).toInt()
        println("getWindowOperationHour -> $timeDifference")
    }
    return timeDifference
}

/**
 * Minutes from now plus extraMinutes until dateArrived, never negative: an arrival 40 minutes away
 * with extraMinutes 15 gives 25. Any exception, including a parse failure, gives 0.
 */
fun getMinutesArrived(dateArrived: String, extraMinutes: Int = 0): Long {
    println("getMinutesArrived -> $dateArrived | extraMinutes: $extraMinutes")
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val departureDate: Date? = sdf.parse(dateArrived)
        val currentDate = Calendar.getInstance()
        currentDate.add(Calendar.MINUTE, extraMinutes)
        val currentTime = currentDate.time
        val differenceMillis = (departureDate?.time ?: 0) - currentTime.time
        val diffInMinutes = differenceMillis / (1000 * 60)
        return if (diffInMinutes > 0) diffInMinutes else 0
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    }
}

/**
 * Rewrites a timestamp on a 12-hour clock with US AM/PM markers, e.g. the default argument gives
 * "06:15PM"; null or unparsable input gives null.
 */
fun convertTo12HourFormat(dateString: String? = "2024-09-20T18:15:00"): String? {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat("hh:mma", Locale.US)

    return try {
        val date = inputFormat.parse(dateString ?: return null)
        outputFormat.format(date ?: return null)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

/**
 * Keeps, in input order, the strings whose time is strictly after a single instant captured at the
 * start; null, empty and unparsable entries are dropped.
 */
fun filterDatesAfterNow(dateStrings: List<String?>): List<String> {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val now = Date()

    return dateStrings.mapNotNull { dateString ->
        try {
            if (dateString.isNullOrEmpty()) return@mapNotNull null

            val date = dateFormat.parse(dateString)
            if (date?.after(now) == true) {
                dateString
            } else {
                null
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * java.time variant: each element is compared with a fresh LocalDateTime.now(), and a parse error
 * is logged under "DateFilter" and drops that element.
 */
fun filterDatesAfterNowN(dateStrings: List<String>): List<String> {
    return dateStrings.filter { dateString ->
        try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            val date = LocalDateTime.parse(dateString, formatter)
            date.isAfter(LocalDateTime.now())
        } catch (e: Exception) {
            Log.e("DateFilter", "Error parsing date: $dateString", e)
            false
        }
    }
}
