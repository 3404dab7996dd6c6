package com.zalrerio.zalrerio.amwidgets.data

import com.zalrerio.zalrerio.amwidgets.utils.DateFormatEnum
import com.zalrerio.zalrerio.amwidgets.utils.DateUtil
import com.zalrerio.zalrerio.amwidgets.utils.getFormatString
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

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
        val departureDate = DateUtil.toString(
            fechaOriginal = if (details?.atoDepartureDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if departureDate is not empty
            formatoSalida = "hh:mma",
            textoParaConvertir = getDepartureDateString()
        )
        return departureDate?.split(".")?.first().orEmpty()
    }

    fun getDepartureDateTime(): String{
        val departureDate = DateUtil.toString(
            fechaOriginal = if (details?.atoDepartureDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if departureDate is not empty
            formatoSalida = DateFormatEnum.DATE.getFormatString(), // Convert DateFormatEnum to String
            textoParaConvertir = getDepartureDateString()
        )
        return departureDate.orEmpty()
    }

    fun getDepartureDate(): Date {
        return DateUtil.toDate(
            fechaOriginal = if (details?.atoDepartureDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if departureDate is not empty
            formatoSalida = "HH:mm",
            textoParaConvertir = getDepartureDateString()
        ) ?: Calendar.getInstance().time
    }

    fun getArrivalTime(): String {
        val arrivalDate = DateUtil.toString(
            fechaOriginal = if (details?.atoArrivalDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if arrivalDate is not empty
            formatoSalida = "hh:mma",
            textoParaConvertir = getArrivalDateString()
        )
        return arrivalDate?.split(".")?.first().orEmpty()
    }

    fun getArrivalDateTime(): String {
        val arrivalDate = DateUtil.toString(
            fechaOriginal = if (details?.atoArrivalDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if arrivalDate is not empty
            formatoSalida = DateFormatEnum.DATE.getFormatString(), // Convert DateFormatEnum to String
            textoParaConvertir = getArrivalDateString()
        )
        return arrivalDate.orEmpty()
    }

    fun getArrivalDate(): Date {
        return DateUtil.toDate(
            fechaOriginal = if (details?.atoArrivalDate.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if arrivalDate is not empty
            formatoSalida = "HH:mm",
            textoParaConvertir = getArrivalDateString()
        ) ?: Calendar.getInstance().time
    }

    fun getDepartureDateBoarding(): String {
        val boardingDate = DateUtil.toString(
            fechaOriginal = if (details?.atoBoarding.isNullOrEmpty()) DateFormatEnum.HOUR else DateFormatEnum.ISO, // Pass ISO format if boarding is not empty
            formatoSalida = "hh:mma",
            textoParaConvertir = getDepartureDateString()
        )
        return boardingDate?.split(".")?.first().orEmpty()
    }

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
    fun getTranscurredPercentage(): BigDecimal {
        val s = BigDecimal.valueOf(getTranscurredTimeInSecods())
        val d = BigDecimal.valueOf(getTotalFlightTimeInSeconds())
        val result = s.divide(d, 6, RoundingMode.HALF_UP)
            .multiply(BigDecimal.valueOf(100))
        if (result >= BigDecimal.valueOf(100)) {
            return BigDecimal.valueOf(100)
        }
        return result
    }

    fun getDifferenceInSecods(d1: Date, d2: Date): Long {
        return (d2.time - d1.time) / 1000
    }

    fun getTotalFlightTimeInSeconds(): Long {
        val inicio = this.getArrivalDate();
        val fin = this.getDepartureDate();

        val segundos = getDifferenceInSecods(fin, inicio)

        val minutes = segundos/60
        val hours = minutes/60
        val days = hours/24

        return segundos;
    }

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
