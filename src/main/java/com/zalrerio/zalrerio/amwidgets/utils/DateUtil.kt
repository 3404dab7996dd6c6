/*
 * Converts date and time strings between the patterns of DateFormatEnum, between UTC and the
 * device time zone, and into Date values, and orders a reservation's segments by departure.
 * toString dispatches on the input kind. ISO text goes through toDate/uTCToLocalDate or
 * uTCToLocalString, which read it as UTC and render it in the default zone. DATE text is reparsed
 * with a locale picked from getCurrentDeviceLanguage. The helpers sit in the companion object,
 * keep no state and build a new SimpleDateFormat on each call.
 */
package com.zalrerio.zalrerio.amwidgets.utils

import com.zalrerio.zalrerio.amwidgets.data.LegCollection
import com.zalrerio.zalrerio.amwidgets.data.Reservation
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateUtil{
    companion object {
        /**
         * Renders in the device's default time zone and default locale.
         */
        fun dateToString(date: Date, format: String): String =
            with(SimpleDateFormat(format)) {
                timeZone = TimeZone.getDefault()
                format(date)
            }

        fun toString(dateFormatInPut : DateFormatEnum, dateFormatOutPut: String?, datesToConvert: String) : String? {
            // A device language of "en" gives en-US day and month names; any other language gives
            // es-MX.
            val locale = if(getCurrentDeviceLanguage() == "en") Locale.Builder().setLanguage("en").setRegion("US").build() else Locale.Builder().setLanguage("es").setRegion("MX").build()

            return when(dateFormatInPut){
                DateFormatEnum.ISO -> {
                    // Only the exact DATE pattern takes this branch: the ISO text is read as UTC,
                    // so "2024-03-05T14:30:00" becomes "Tue, 05 Mar" on an English device whose
                    // zone keeps the same calendar day.
                    if(dateFormatOutPut == getFormatString(DateFormatEnum.DATE)){
                        val date = DateUtil.toDate(dateFormatInPut, dateFormatOutPut, datesToConvert)
                        val formatter = SimpleDateFormat(dateFormatOutPut, locale)
                        formatter.format(date)
                    }else{
                        // Any other output pattern gets the instant shifted from UTC to the
                        // default zone, e.g. the same input with "HH:mm" in a UTC-6 zone gives
                        // "08:30"; a parse failure gives null.
                        uTCToLocalString(getFormatString(dateFormatInPut), dateFormatOutPut, datesToConvert)
                    }
                }
                // HOUR text is returned unchanged, whatever output pattern is asked for.
                DateFormatEnum.HOUR -> {
                    datesToConvert
                }
                DateFormatEnum.DATE -> {
                    // Parsing and formatting share one locale, so text that does not fit "E, dd
                    // MMM" in that locale throws ParseException.
                    val date = SimpleDateFormat(getFormatString(dateFormatInPut), locale).parse(datesToConvert)
                    val formatter = SimpleDateFormat(dateFormatOutPut, locale)
                    formatter.format(date)
                }
                else -> ""
            }
        }

        /**
         * Reads the text as a UTC wall-clock time and writes the same instant in the device zone;
         * a parse failure is printed and returns null.
         */
        fun uTCToLocalString(dateFormatInPut:String?,
                             dateFomratOutPut:String?,
                             datesToConvert:String):String? {
            val sdf = SimpleDateFormat(dateFormatInPut)
            sdf.timeZone = TimeZone.getTimeZone("UTC")

            val formatter = SimpleDateFormat(dateFomratOutPut)
            formatter.timeZone = TimeZone.getDefault()

            try {
                return formatter.format(sdf.parse(datesToConvert))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun toDate(dateFormatInPut : DateFormatEnum, dateFormatOutPut: String?, datesToConvert: String) : Date?{
            return when(dateFormatInPut){
                DateFormatEnum.ISO -> {
                    uTCToLocalDate(getFormatString(dateFormatInPut), dateFormatOutPut,  datesToConvert)
                }
                DateFormatEnum.HOUR -> {
                    // Expects "HH:mm", e.g. "09:05" gives today at 09:05:00 local time; text
                    // without a colon throws IndexOutOfBoundsException and non-digits throw
                    // NumberFormatException.
                    val hour = datesToConvert.split(":")[0]
                    val minute = datesToConvert.split(":")[1]
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.time = Date()
                    calendar[Calendar.HOUR_OF_DAY] = hour.toInt()
                    calendar[Calendar.MINUTE] = minute.toInt()
                    calendar[Calendar.SECOND] = 0
                    return calendar.time
                }
                else -> null
            }
        }

        /**
         * Returns the instant the text names when read as UTC; null or malformed text is caught,
         * printed and gives null.
         */
        fun uTCToLocalDate(    dateFormatInPut:String?,dateFomratOutPut:String?,datesToConvert:String?):Date? {
            val sdf = SimpleDateFormat(dateFormatInPut)
            sdf.timeZone = TimeZone.getTimeZone("UTC")

            val formatter = SimpleDateFormat(dateFomratOutPut)
            formatter.timeZone = TimeZone.getDefault()

            try {
                return sdf.parse(datesToConvert)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Finds the first yyyy-MM-dd run in the text and round-trips it through a lenient parser,
         * so out-of-range parts roll over: "2024-02-30" becomes "2024-03-01". No match gives null.
         */
        @Throws(ParseException::class)
        fun extractDateString(input: String): String? {
            val datePattern = "\\d{4}-\\d{2}-\\d{2}"

            val regex = Regex(datePattern)

            val matchResult = regex.find(input)

            return matchResult?.let {
                val inputDateFormat = "yyyy-MM-dd"

                val sdf = SimpleDateFormat(inputDateFormat, Locale.getDefault())
                val date = sdf.parse(it.value)
                sdf.format(date)
            }
        }


        /**
         * Same search without normalising, so "2024-02-30" is returned as it stands.
         */
        fun extractDate(input: String): String? {
            val pattern = Regex("\\d{4}-\\d{2}-\\d{2}")
            val matchResult = pattern.find(input)
            return matchResult?.value
        }

        /**
         * Flattens the reservation into one single-segment LegCollection per segment, ordered by
         * departure; only legs for which validaRequestFlightStatusNew returns true contribute
         * segment dates.
         */
        fun sortCollectionByDate(reservation:Reservation): List<LegCollection>{
            val segments = mutableMapOf<String, Date>()
            val legs = mutableListOf<LegCollection>()
            reservation.legCollection.forEach { legCollection ->
                if (Utils.validaRequestFlightStatusNew(legCollection, reservation.transactionId)) {
                    legCollection.segments.forEach { segment ->
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        val date = sdf.parse(segment.departureDateTime)
                        // Keyed by segment code, so a repeated code keeps the date of the last
                        // segment seen; an unparsable departure throws ParseException.
                        segments.put(segment.segmentCode, date)
                    }
                }
            }
            // Ascending by departure; equal dates keep insertion order because sortedBy is stable.
            val sortedDaysOfMonth = segments.entries.sortedBy { it.value }
            // Every leg is searched here, not only the validated ones, and break leaves just the
            // segment loop, so a code present in two legs yields two entries.
            sortedDaysOfMonth.forEach { (day, _) ->
                reservation.legCollection.forEach { legCollection ->
                    for (segment in legCollection.segments) {
                        if (day == segment.segmentCode) {
                            legs.add(LegCollection(legCollection.legCode, legCollection.index, listOf(segment), legCollection.windowLegStatus))
                            break
                        }
                    }
                }
            }
            return legs
        }

        /**
         * Reads hourString as a wall-clock time in the departure zone and returns the signed
         * distance from now, truncated toward zero: 3 h 50 min ahead gives 3, or 230 when
         * isMinutes is true; a null isMinutes counts as hours. An unknown zone id falls back to
         * GMT, and null or unparsable text gives 0.
         */
        fun timeDifference(timeZoneIdDeparture:String, hourString:String?, isMinutes:Boolean? = false): Int {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

            sdf.timeZone = TimeZone.getTimeZone(timeZoneIdDeparture)

            val currentUtcDate = Date()

            val departureDate = try {
                hourString?.let { sdf.parse(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                return 0
            } ?: return 0

            val diffInMillis = departureDate.time - currentUtcDate.time

            val currentLocalDate = currentUtcDate.time
            val departureLocalDate = departureDate.time

            return if (isMinutes == true) { TimeUnit.MILLISECONDS.toMinutes(diffInMillis).toInt()}else{
                TimeUnit.MILLISECONDS.toHours(diffInMillis).toInt() }
        }
    }

}
