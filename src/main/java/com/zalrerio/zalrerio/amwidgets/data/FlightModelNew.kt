/*
 * Holds the fields of one flight segment and turns them into widget text and status values.
 * Timestamps are parsed with SimpleDateFormat, java.time or DateUtil. In getDate and getTime,
 * empty or unparseable input gives an empty string instead of an exception. The two status methods
 * place the flight in a FlightTimeStatus from status and remainingTimeToDeparture, and
 * determineFlightStatusHold also reads the last and new flights and a stored connection flag
 * through the Context. Duration strings pass a minute count through formatTime as a BigDecimal
 * number of days.
 */
package com.zalrerio.zalrerio.amwidgets.data

import android.content.Context

import com.zalrerio.zalrerio.amwidgets.utils.DateFormatEnum
import com.zalrerio.zalrerio.amwidgets.utils.DateUtil
import com.zalrerio.zalrerio.amwidgets.utils.SharedPreferencesManager
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import com.zalrerio.zalrerio.amwidgets.utils.getFormatString

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Mutable data class whose fields are read directly by the methods below; the two time zone ids
 * default to America/Mexico_City and set the zone used for the current time and for
 * DateUtil.timeDifference.
 */
data class FlightModelNew(
    var airlineCode: String? = "AM",                       // Código de la aerolínea
    var airlineName: String? = "Zalrerio",               // Nombre de la aerolínea
    var atoArrival: String? = null,                        // Información de llegada
    var atoArrivalCity: String? = null,                    // Ciudad del destino
    var atoArrivalDateOriginal: String? = "",        // Fecha de llegada original
    var atoArrivalDateEstimated: String? = "",       // Fecha de llegada estimada
    var atoArrivalTime: String? = "",                // Hora de llegada
    var atoArrivalGate: String? = "",                // Puerta de llegada
    var atoArrivalTerminal: String? = "-",           // Terminal de llegada
    var atoDeparture: String? = null,                      // Información de salida
    var atoDepartureDateOriginal: String? = "",      // Fecha de salida original
    var atoDepartureDateEstimated: String? = "",     // Fecha de salida estimada
    var atoDepartureTime: String? = "",              // Hora de salida
    var atoDepartureGate: String? = null,                  // Puerta de salida
    var flightCode: String? = null,                        // Código de vuelo
    var flightNumber: String? = null,                      // Número de vuelo
    var typeStatus: String? = null,                        // Tipo de estado
    var status: String? = null,                            // Estado del vuelo
    var seat: String? = null,                              // Asiento
    var totalMinutesToDeparture: Int? = 0,                 // Minutos totales hasta la salida
    var remainingTimeToDeparture: Int? = 0,                // Tiempo restante hasta la salida
    var totalFlightTimeMinutes: Int? = 0,                 // Minutos totales de vuelo
    var departureDifferenceInMinutes: Int? = 0,           // Diferencia en minutos de la salida
    var arrivalDifferenceInMinutes: Int? = 0,             // Diferencia en minutos de la llegada
    var layoverDuration: Int? = 0,                        // Duración de la escala
    var segmentCode: String? = null,                      // Código del segmento
    var fareFamily: String? = null,                       // Familia de tarifas
    var remainingTimeToBoard: Int? = 0,                    // Tiempo restante para abordar
    var timeZoneIdDeparture: String = "America/Mexico_City",
    var timeZoneIdArrival: String = "America/Mexico_City"             
) {
    // Formats the original departure or arrival timestamp as weekday, month and day in the default
    // locale; null, empty or unparseable input returns an empty string.
    fun getDate(type: TypeDate): String {
        var dateString =  if (type == TypeDate.DEPARTURE) {
            atoDepartureDateOriginal
        } else {
            atoArrivalDateOriginal
        }

        if (dateString.isNullOrEmpty()) {
            return ""
        }

        try {
            val formator = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss",Locale.getDefault())
            val printFormat = SimpleDateFormat("EEE, MMM dd",Locale.getDefault())
            val dateObj = formator.parse(dateString)
            if(dateObj != null){
                return printFormat.format(dateObj)
            }
        }catch (e:Exception){
            return ""
        }
        return ""
    }

    // Picks the estimated or original timestamp for the given side and renders it as two-digit
    // 12-hour time with the marker, e.g. a value ending in T14:30:00 gives 02:30PM in an English
    // locale; null, empty or unparseable input returns an empty string.
    fun getTime(type: TypeDate, isEstimated: Boolean = false): String {
        var dateString = if(isEstimated) {
            if (type == TypeDate.DEPARTURE) {
                atoDepartureDateEstimated
            } else {
                atoArrivalDateEstimated
            }
        } else{
            if (type == TypeDate.DEPARTURE) {
                atoDepartureDateOriginal
            } else {
                atoArrivalDateOriginal
            }
        }

        if (dateString.isNullOrEmpty()) {
            return ""
        }

        try {
            val formator = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.getDefault())
            val timeFormat = SimpleDateFormat("hh:mma",Locale.getDefault())
            val dateObj = formator.parse(dateString)
            if(dateObj != null){
                // Keeps only the text before the first period, so a locale that writes its AM/PM
                // marker with periods is cut at the first one.
                return timeFormat.format(dateObj).split(".").first()
            }
        }catch (e:Exception){
            return ""
        }
        return ""
    }

    // When the original arrival timestamp is empty, atoArrivalTime is read with
    // DateFormatEnum.HOUR, otherwise the timestamp is read with DateFormatEnum.ISO; a null result
    // from DateUtil.toDate falls back to the current time.
    private fun getArrivalDate(): Date {
       return DateUtil.toDate(
            if(atoArrivalDateOriginal.isNullOrEmpty()){DateFormatEnum.HOUR}else{DateFormatEnum.ISO},
            "HH:mm",
            getArrivalDateString()
        ) ?: Calendar.getInstance().time
    }

    // Makes the same choice as getArrivalDate; because of the !!, a null atoArrivalTime together
    // with an empty original arrival throws NullPointerException.
    private fun getArrivalDateString(): String {
        return if(atoArrivalDateOriginal.isNullOrEmpty()){
            atoArrivalTime!!
        }else{
            atoArrivalDateOriginal!!
        }
    }

    // Checks the remaining-time windows first, then the estimated arrival difference, the
    // connection case and the arrival window; the chosen value is logged and returned.
    fun determineFlightStatusHold(context: Context): FlightTimeStatus{
        val result: FlightTimeStatus = FlightTimeStatus.UNKNOWN
        val lastFlight = Utils.getLastFlight(context)
        val newFlight = Utils.getNewFlight(context)

        val timeStatusDeparture = DateUtil.timeDifference(timeZoneIdDeparture,atoDepartureDateOriginal)
        val timeStatusArrivalOriginal = DateUtil.timeDifference(timeZoneIdArrival,atoArrivalDateOriginal,true)
        val timeStatusArrivalEstimated = DateUtil.timeDifference(timeZoneIdArrival,atoArrivalDateEstimated,true)
        val remainingTimeToDeparture = this.remainingTimeToDeparture
        // The flag stored under isFlightStatusConnection only matters in the CONNECTION branch.
        val isConnection = SharedPreferencesManager.createInstante(context).getBoolean("isFlightStatusConnection")

        println("isFlightCollection -> remainingTimeToDeparture: $remainingTimeToDeparture")
        println("isFlightCollection -> status: $status")
        println("remainingTimeToDeparture -> remainingTimeToDeparture: remainingTimeToDeparture")

        // The status Unknown or a null remaining time gives UNKNOWN. A remaining time above 360,
        // or the status InEmpty, gives EMPTY. Every other case is decided by the inner when.
        val value: FlightTimeStatus = when{
            status == "Unknown" || remainingTimeToDeparture == null -> {
                FlightTimeStatus.UNKNOWN
            }
            remainingTimeToDeparture != null && remainingTimeToDeparture  <= 360 && status != "InEmpty" -> {
                when{
                    // 61..360 gives UNTIL_FLIGHT and 1..60 gives SEATING, so 120 is UNTIL_FLIGHT
                    // and 60 is SEATING; zero or negative values fall through to the arrival
                    // checks.
                    remainingTimeToDeparture != null && (remainingTimeToDeparture!! >60 && remainingTimeToDeparture!! <=360) -> {
                        FlightTimeStatus.UNTIL_FLIGHT
                    }
                    remainingTimeToDeparture != null && (remainingTimeToDeparture!! > 0.0 && remainingTimeToDeparture!! <= 60) ->{
                        FlightTimeStatus.SEATING
                    }
                    status != "InAir" && remainingTimeToDeparture != null && remainingTimeToDeparture!! > 0 -> {
                        FlightTimeStatus.EMPTY
                    }
                    // IN_FLIGHT needs a positive estimated-arrival difference from
                    // DateUtil.timeDifference and a status other than Arrived or InGate.
                    status != "Arrived" && status != "InGate" && timeStatusArrivalEstimated > 0 ->{
                        FlightTimeStatus.IN_FLIGHT
                    }
                    // CONNECTION requires both stored flights to carry the same non-empty segment
                    // code and the stored flag to be true.
                    lastFlight != null && newFlight != null && !lastFlight.segmentCode.isNullOrEmpty() && !newFlight.segmentCode.isNullOrEmpty() && lastFlight.segmentCode == newFlight.segmentCode && isConnection -> {
                        FlightTimeStatus.CONNECTION
                    }

                    // ARRIVED is left only for a difference that is at least -30 and below 1;
                    // anything outside that range is EMPTY.
                    timeStatusArrivalEstimated  < -30 || timeStatusArrivalEstimated >= 1 -> {
                        FlightTimeStatus.EMPTY

                    }
                    else -> {
                        FlightTimeStatus.ARRIVED
                    }
                }

            }
            else -> {
                FlightTimeStatus.EMPTY
            }
        }
        println("getFlightTimeStatus -> value2: $value")
        return value
    }

    // Compares status case-insensitively and measures the estimated arrival against the current
    // wall-clock time in the arrival zone. The order of checks is cancellation, then the
    // remaining-time windows, then the arrival window.
    fun determineFlightStatus(context: Context): FlightTimeStatus {

        println("determineFlightStatus -> status: ${status}")
        // A null or empty string leaves estimatedArrival null, but a malformed non-empty string
        // throws DateTimeParseException out of this method.
        val estimatedArrival = this.atoArrivalDateEstimated?.takeIf { it.isNotEmpty() }?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
        val now = LocalDateTime.now(ZoneId.of(timeZoneIdArrival))
        // Positive after the estimated arrival and negative before it; toMinutes truncates toward
        // zero, so 30 minutes 59 seconds counts as 30.
        val minutesSinceArrival = estimatedArrival?.let { Duration.between(it, now).toMinutes() }
        println("determineFlightStatus -> minutesSinceArrival: ${minutesSinceArrival}")
        println("determineFlightStatus -> estimatedArrival: ${estimatedArrival}")
        println("determineFlightStatus -> remainingTimeToDeparture: ${remainingTimeToDeparture}")

        return when {

            // A cancelled flight is UNKNOWN only until its estimated arrival passes; with no
            // estimated arrival it is EMPTY.
            status.equals("Cancelled", ignoreCase = true) -> {
                if(estimatedArrival != null && now.isBefore(estimatedArrival)){
                    FlightTimeStatus.UNKNOWN
                }else{
                    FlightTimeStatus.EMPTY
                }
            }
            remainingTimeToDeparture == null -> {
                FlightTimeStatus.UNKNOWN
            }
            remainingTimeToDeparture!! > 360  -> {
                FlightTimeStatus.EMPTY
            }
            // Unlike determineFlightStatusHold, 60 falls in UNTIL_FLIGHT here and SEATING covers
            // only 1..59.
            remainingTimeToDeparture in 60..360 -> {
                FlightTimeStatus.UNTIL_FLIGHT
            }
            remainingTimeToDeparture in 1..59 -> {
                FlightTimeStatus.SEATING
            }
            remainingTimeToDeparture!! > 0 && !status.equals("InAir", ignoreCase = true) -> {
                FlightTimeStatus.UNKNOWN
            }
            // IN_FLIGHT lasts while the estimated arrival is now or still ahead and the status is
            // neither Arrived nor InGate, in any case.
            !status.equals("Arrived", ignoreCase = true) && !status.equals("InGate", ignoreCase = true) && estimatedArrival != null && !now.isAfter(estimatedArrival) -> {
                FlightTimeStatus.IN_FLIGHT
            }
            // Example: estimated arrival 14:00, now 14:20 in the arrival zone, status Arrived and
            // remaining time 0 give 20 minutes and ARRIVED; at 14:31 the result becomes EMPTY.
            minutesSinceArrival != null && minutesSinceArrival in 0..30 -> {
                FlightTimeStatus.ARRIVED
            }
            else -> {
                FlightTimeStatus.EMPTY
            }
        }

    }

    // Reads the estimated arrival as UTC and returns it together with the whole minutes elapsed
    // from it to now, negative while it is still ahead; any exception during parsing returns a
    // pair of nulls.
    private fun getMinutesSinceArrival(atoArrivalDateEstimated: String?):Pair<Date?, Long?>{
        val formator = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        formator.timeZone = TimeZone.getTimeZone("UTC")
        try{
            val arrivalDateEstimated = formator.parse(atoArrivalDateEstimated)
            val timeDiffM = Calendar.getInstance().time.time - arrivalDateEstimated.time
            val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDiffM)

            return Pair(arrivalDateEstimated, diffMinutes)
        }catch (e:Exception){

            return Pair(null, null)
        }
    }
    // After an exact-case Cancelled check, maps departureDifferenceInMinutes by sign: 0 gives
    // ON_TIME, positive gives DELAY and negative gives EARLY. A null difference with any other
    // status throws NullPointerException at the !!.
    fun getFlightStatus() : FlightStatus {
        var value = FlightStatus.UNDEFINED
        if(this.status == "Cancelled"){
            value = FlightStatus.CANCELED
        }else if(departureDifferenceInMinutes == 0){
            value = FlightStatus.ON_TIME
        }else if(departureDifferenceInMinutes!!>0){
            value = FlightStatus.DELAY
        }else if(departureDifferenceInMinutes!!<0){
            value = FlightStatus.EARLY
        }

        return value
    }
    // Takes a duration in days. Whole days become (+Nd), the fractional day times 24 gives hours,
    // and the fraction of those hours times 60, rounded half up, gives minutes. The m suffix is
    // added only below one hour. Example: 45 minutes is 0.03125 days, 0.75 hours and 45 minutes,
    // giving 45m. 150 minutes gives 2h30, and 1500 minutes gives 1h(+1d) because the leftover
    // fraction rounds to zero minutes.
    private fun formatTime(days: BigDecimal): String {
        // Convertir la parte decimal de días a horas
        val hours = days.remainder(BigDecimal.ONE)
            .multiply(BigDecimal.valueOf(24), MathContext.DECIMAL128)

        // Convertir la parte decimal de horas a minutos
        val minutes = BigDecimal("0." + hours.toString().substring(hours.toString().indexOf('.') + 1))
            .multiply(BigDecimal.valueOf(60), MathContext.DECIMAL128)
            .setScale(0, RoundingMode.HALF_UP)

        // Formatear los minutos
        val minutesFormatted = if (minutes >= BigDecimal.valueOf(1)) {
            "${minutes.toInt()}${if (hours < BigDecimal.valueOf(1)) "m" else ""}"
        } else {
            ""
        }

        // Formatear las horas
        val hoursFormatted = if (hours >= BigDecimal.valueOf(1)) "${hours.toInt()}h" else ""

        // Formatear los días
        val daysFormatted = if (days >= BigDecimal.valueOf(1)) "(+${days.toInt()}d)" else ""

        // Retornar la cadena formateada
        return "$hoursFormatted$minutesFormatted$daysFormatted"

    }
    // Takes the arrival time from getArrivalDate, subtracts five minutes, formats it with
    // DateFormatEnum.HOUR_AM and cuts it at the first period; an arrival of 14:30 is rendered as
    // 14:25 in that format.
    fun getRemainArrivalString(): String{
        val calendar = Calendar.getInstance()
        val date = getArrivalDate()
        calendar.time = date
        calendar.add(Calendar.MINUTE, -5)
        val date2 = calendar.time
        return  DateUtil.dateToString(
            date2,
            DateFormatEnum.HOUR_AM.getFormatString()
        ).split(".").first()
    }

    // Divides the layover minutes by 1440 with DECIMAL128 precision to get days for formatTime; a
    // null layover counts as 0.
    fun getLayOverDuration(): String{
        val totalMinutesBD = BigDecimal.valueOf(this.layoverDuration?.toLong() ?: 0)
        val totalMinutesBD2 = BigDecimal.valueOf(1440)

        val days = totalMinutesBD.divide(totalMinutesBD2, MathContext.DECIMAL128)
        return formatTime(days)
   }

    // Does the same conversion for any minute count, e.g. 90 is 0.0625 days and gives 1h30; null
    // counts as 0.
    fun convertMinToShortCustomDate(minutes: Int?): String {
        val totalMinutesBD = BigDecimal.valueOf(minutes?.toLong() ?: 0)
        val totalMinutesBD2 = BigDecimal.valueOf(1440)

        val days = totalMinutesBD.divide(totalMinutesBD2, MathContext.DECIMAL128)
        return formatTime(days)
    }

}
