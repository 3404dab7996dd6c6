package com.dalvavo.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {
  companion object {

    /**
     * Funcion para validar que la fecha de hoy se encuentre entre el rango de fechas aceptadas
     * */
    @Throws(ParseException::class)
    fun todayIsBetween(from: String, to: String): Boolean {
      // setup calendario para hacer comparaciones
      val calendar: Calendar = Calendar.getInstance()
      // obtener fecha y hora actual en milisegundos
      val currentTimeInMillis: Long = calendar.timeInMillis
      // setup formato de fechas
      val sdf = SimpleDateFormat(Constant.PATTERN_DATE_DMY, Locale.getDefault())
      // parsear las fechas de inicio y fin_
      val fromDate: Date? = sdf.parse(from)
      val toDate: Date? = sdf.parse(to)

      var isTrue = false

      if (fromDate != null && toDate != null) {
        // cambiar la fecha actual a la fecha de inicio para obtener los milisegundos
        calendar.time = fromDate
        val startTimeInMillis: Long = calendar.timeInMillis
        // cambiar la fecha actual a la fecha final para obtener los milisegundos
        calendar.time = toDate
        // sumar un dia
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // obtener milisegundos
        val endTimeInMillis: Long = calendar.timeInMillis
        val diferencia: Long = calendar.timeInMillis - currentTimeInMillis
        isTrue = startTimeInMillis <= currentTimeInMillis && currentTimeInMillis <= endTimeInMillis
      }
      return isTrue
    }
  }
}
