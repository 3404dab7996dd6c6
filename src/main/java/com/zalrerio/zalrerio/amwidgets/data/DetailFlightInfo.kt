/*
 * Holds one flight segment's airline, airport, gate and schedule data as mutable strings and
 * minute counts, and turns them into display text and status categories. determineFlightStatus
 * reads the estimated arrival timestamp and remainingTimeToDeparture, with help from the private
 * minute helpers, to pick a FlightTimeStatus. getRunningProcess and getFlightStatus map
 * departureDifferenceInMinutes to a RunningProcess. getDate and getTime reformat the original or
 * estimated timestamps for the device locale. Timestamp checks compare against LocalDateTime.now()
 * in the system default zone, and each parse failure ends in EMPTY, -1 or an empty string instead
 * of an exception.
 */
package com.zalrerio.zalrerio.amwidgets.data

import android.content.Context
import com.zalrerio.zalrerio.amwidgets.utils.Utils
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Timestamps are kept as text and parsed only when a method needs them. Minute fields default to
 * 0, and most date strings default to empty, so the formatters return an empty string until real
 * data is set.
 */
data class DetailFlightInfo (
    var airlineCode: String? = "AM",
    var airlineName: String? = "Zalrerio",
    var atoArrival: String? = null,
    var atoArrivalCity: String? = null,
    var atoArrivalDateOriginal: String?= "",
    var atoArrivalDateEstimated: String?= "",
    var atoArrivalTime: String?= "",
    var atoArrivalGate: String?= "",
    var atoArrivalTerminal: String?= "-",
    var atoDeparture: String? = null,
    var atoDepartureDateOriginal: String?= "",
    var atoDepartureDateEstimated: String?= "",
    var atoDepartureTime: String?= "",
    var atoDepartureGate: String?= "",
    var atoDepartureTerminal: String?= "",
    var flightCode: String? = null,
    var flightNumber: String? = null,
    var typeStatus: String? = null,
    var status: String? = null,
    var seat: String? = null,
    var totalMinutesToDeparture: Int? = 0,
    var remainingTimeToDeparture: Int? = 0,
    var totalFlightTimeMinutes: Int? = 0,
    var departureDifferenceInMinutes: Int? = 0,
    var arrivalDifferenceInMinutes: Int? = 0,
    var layoverDuration: Int? = 0,
    var segmentCode: String?=  null,
    var fareFamily: String? = null,
    var remainingTimeToBoard: Int? = 0,
    var timeZoneIdDeparture: String = "America/Mexico_City", // Valor por defecto
    var timeZoneIdArrival: String = "America/Mexico_City"    // Valor por defecto
){

    /**
     * Checks run in a fixed order, so an explicit status string wins over the time windows. With
     * status "connection" and 45 minutes to departure the result is CONNECTION, while with status
     * "OnTime" the same 45 minutes falls to SEATING.
     */
    fun determineFlightStatus(context: Context): FlightTimeStatus {
        val now = LocalDateTime.now()

        // ISO_DATE_TIME also accepts a trailing offset or zone. A blank or unparseable value
        // yields null, which forces EMPTY below.
        val estimatedArrival = try {
            if (!atoArrivalDateEstimated.isNullOrBlank()) {
                val formatter = DateTimeFormatter.ISO_DATE_TIME
                LocalDateTime.parse(atoArrivalDateEstimated, formatter)
            } else null
        } catch (e: Exception) {
            println("Error al parsear la fecha: ${e.message}")
            null
        }

        // Both helpers parse the same string again with the default local-date-time format, and
        // return -1 when it is blank or fails to parse.
        val minutesUntilArrival = minutesUntilArrival(atoArrivalDateEstimated)
        // This value drives the ARRIVED window. An estimated arrival 30 minutes ago gives 30 and
        // ARRIVED when the earlier checks did not match, 161 or more gives EMPTY, and the -1
        // failure value never matches.
        val minutesSinceArrival = minutesSinceArrival(atoArrivalDateEstimated)

        println("determineFlightStatus -> now: $now")
        println("determineFlightStatus -> atoArrivalDateEstimated: $atoArrivalDateEstimated")
        println("determineFlightStatus -> estimatedArrival: $estimatedArrival")
        println("determineFlightStatus -> minutesUntilArrival: $minutesUntilArrival")
        println("determineFlightStatus -> minutesSinceArrival: $minutesSinceArrival")
        println("determineFlightStatus -> estimatedArrival: $estimatedArrival")
        println("determineFlightStatus -> remainingTimeToDeparture: $remainingTimeToDeparture")
        println("determineFlightStatus -> status: $status")

        // A null remainingTimeToDeparture also yields EMPTY, so the !! uses in the when branches
        // cannot throw.
        return if (estimatedArrival == null || remainingTimeToDeparture == null) {
            FlightTimeStatus.EMPTY
        } else {
            // Windows are in minutes: 400 gives EMPTY, 360 or 60 give UNTIL_FLIGHT, and 59 gives
            // SEATING. Zero or negative values fall through to the in-flight check, which holds
            // until the estimated arrival passes unless the status is Arrived or InGate.
            when {
                // 1 Desconocido
                status.equals("unknown", ignoreCase = true) -> FlightTimeStatus.UNKNOWN

                // 2 Conexión
                status.equals("connection", ignoreCase = true) -> FlightTimeStatus.CONNECTION

                // 3 Conexión desconocida
                status.equals("unknown_connection", ignoreCase = true) -> FlightTimeStatus.UNKNOWN_CONNECTION

                // 4 Cancelado
                status.equals("Cancelled", ignoreCase = true) -> {
                    // A cancellation is shown only until the estimated arrival time passes, and
                    // after that the result is EMPTY.
                    if (now.isBefore(estimatedArrival)) {
                        FlightTimeStatus.CANCELLED
                    } else {
                        FlightTimeStatus.EMPTY
                    }
                }

                // 5 Vacío (más de 6 horas)
                (remainingTimeToDeparture!! > 360) -> FlightTimeStatus.EMPTY

                // 6 Tiempo restante hasta el vuelo (entre 60 y 360 min)
                remainingTimeToDeparture!! in 60..360 -> FlightTimeStatus.UNTIL_FLIGHT

                // 7 Antes del embarque (menos de 60 min)
                remainingTimeToDeparture!! in 1..59 -> FlightTimeStatus.SEATING

                // 8 Aún falta para la salida y no está en el aire: desconocido
                (remainingTimeToDeparture!! > 0 && !status.equals("InAir", ignoreCase = true)) -> FlightTimeStatus.UNKNOWN

                // 9 En vuelo: no ha llegado, ni está en puerta, ni pasó la llegada estimada
                (!status.equals("Arrived", ignoreCase = true) &&
                        !status.equals("InGate", ignoreCase = true) &&
                        !now.isAfter(estimatedArrival) ) -> FlightTimeStatus.IN_FLIGHT

                // 10 11 Arribo (menos de 161 minutos después de la llegada estimada)
                (minutesSinceArrival in 0 until 161) -> FlightTimeStatus.ARRIVED

                // 12 Estado por defecto / vacío
                else -> FlightTimeStatus.EMPTY
            }
        }
    }

    //Para saber los minutos que faltan para llegar
    private fun minutesUntilArrival(estimatedArrivalStr: String?): Long {
        var minutes: Long = -1L
        if (estimatedArrivalStr.isNullOrBlank()) {
            println("Fecha estimada de llegada nula o vacía")
            return minutes
        }
        try {
            val estimatedArrivalTime = LocalDateTime.parse(estimatedArrivalStr) // no formatter
            val now = LocalDateTime.now()

            // Duration.toMinutes truncates toward zero, so 90 seconds counts as 1, and a future
            // arrival gives a positive value here.
            val duration = Duration.between(now, estimatedArrivalTime)
            minutes = duration.toMinutes()

        } catch (e: Exception) {
            println("Error al parsear la fecha: ${e.message}")
        }

        return minutes
    }

    //Para saber los minutos desde la llegada
    private fun minutesSinceArrival(estimatedArrivalStr: String?): Long {
        var minutes: Long = -1L
        if (estimatedArrivalStr.isNullOrBlank()) {
            println("Fecha estimada de llegada nula o vacía")
            return minutes
        }
        try {
            val estimatedArrivalTime = LocalDateTime.parse(estimatedArrivalStr)
            val now = LocalDateTime.now()

            // The arguments are in the reverse order from minutesUntilArrival, so an arrival in
            // the past gives a positive count and a future one a negative count.
            val duration = Duration.between(estimatedArrivalTime,now)
            minutes = duration.toMinutes()

        } catch (e: Exception) {
            println("Error al parsear la fecha: ${e.message}")
        }

        return minutes
    }



    /**
     * A status of exactly "Cancelled" wins, and this match is case-sensitive, unlike
     * determineFlightStatus. Otherwise the sign of departureDifferenceInMinutes decides: 0 is
     * ON_TIME, 15 is DELAY and -5 is EARLY. Null stays UNDEFINED because ?: 0 then fails both
     * comparisons.
     */
    fun getRunningProcess():RunningProcess{

        var running = RunningProcess.UNDEFINED

        if (status =="Cancelled"){
            running = RunningProcess.CANCELED
        }else if (departureDifferenceInMinutes != null && departureDifferenceInMinutes == 0){
            running = RunningProcess.ON_TIME
        }else if ((departureDifferenceInMinutes ?: 0) > 0){
            running = RunningProcess.DELAY
        }else if ((departureDifferenceInMinutes ?: 0) < 0){
            running = RunningProcess.EARLY
        }
        return running
    }



    /**
     * Returns an empty string when the chosen original timestamp is missing or cannot be parsed.
     */
    fun getDate(type: TypeDate): String {
        val dateString: String

        if (type == TypeDate.DEPARTURE) {
            dateString = atoDepartureDateOriginal ?: ""
        } else {
            dateString = atoArrivalDateOriginal ?: ""
        }

        if (dateString.isNullOrEmpty()){
            return ""
        }

        return try {
            // SimpleDateFormat.parse reads only the leading text that matches the pattern, so
            // anything after the seconds is ignored.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault())
            // English devices get month before day, for example "Mon, Mar 04", and other languages
            // get day before month, for example "Mon, 4 Mar", with names taken from the default
            // locale.
            val datePattern = if (Utils.isDeviceInEnglish()) "EEE, MMM dd" else "EEE, d MMM"
            val outputFormat = SimpleDateFormat(datePattern, Locale.getDefault())
            val date = inputFormat.parse(dateString) ?: return ""
            // Anything from the first period onward is dropped from the formatted text.
            val formattedDate = outputFormat.format(date)
            "$formattedDate".split(".").first()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * isEstimated switches between the estimated and the original timestamp for the chosen end of
     * the flight, and by default the original one is read.
     */
    fun getTime(type: TypeDate,isEstimated:Boolean = false): String {
        val dateString: String

        if (isEstimated){
            if (type == TypeDate.DEPARTURE) {
                dateString = atoDepartureDateEstimated ?: ""
            } else {
                dateString = atoArrivalDateEstimated ?: ""
            }
        }else{
            if (type == TypeDate.DEPARTURE) {
                dateString = atoDepartureDateOriginal ?: ""
            } else {
                dateString = atoArrivalDateOriginal ?: ""
            }
        }



        if (dateString.isNullOrEmpty()){
            return ""
        }

        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // An input time of 14:05:00 formats as 02:05PM, and in an English locale it becomes
            // "02:05p" after the replacements below.
            val outputFormat = SimpleDateFormat("hh:mma", Locale.getDefault())

            val date = inputFormat.parse(dateString) ?: return ""
            val formattedDate = outputFormat.format(date)
            println("getTime output: $formattedDate")
            // Only the literal markers AM and PM are shortened, and locales with other markers
            // keep them unchanged.
            formattedDate.replace("AM","a").replace("PM","p").split(".").first()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Applies the same rules as getRunningProcess, reading the fields through this.
     */
    fun getFlightStatus(): RunningProcess {
        var flightStatus = RunningProcess.UNDEFINED

        if (this.status == "Cancelled") {
            flightStatus = RunningProcess.CANCELED
        } else if (this.departureDifferenceInMinutes != null && this.departureDifferenceInMinutes == 0) {
            flightStatus = RunningProcess.ON_TIME
        } else if ((this.departureDifferenceInMinutes ?: 0) > 0) {
            flightStatus = RunningProcess.DELAY
        } else if ((this.departureDifferenceInMinutes ?: 0) < 0) {
            flightStatus = RunningProcess.EARLY
        }

        return flightStatus
    }



}
