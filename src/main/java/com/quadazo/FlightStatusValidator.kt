/*
 * Checks a flight-status link's airline code, flight number and departure date in two passes.
 * Missing or blank values fail at once with a combined message; format checks then collect every
 * further error before the result is decided. On success the original parameter map is passed on
 * unchanged.
 */
package com.quadazo

import java.text.ParseException
import java.text.SimpleDateFormat

class FlightStatusValidator : ParameterValidator {
  override fun validate(parameters: Map<String, String>): ValidationResult {
    val errors = mutableListOf<String>()
    val airlineCode = parameters[Constant.KEY_AIRLINE_CODE]
    val flightNumber = parameters[Constant.KEY_FLIGHT_NUMBER]
    val departureDate = parameters[Constant.KEY_DEPARTURE_DATE]

    if (airlineCode.isNullOrBlank()) errors.add("airline code empty")
    if (flightNumber.isNullOrBlank()) errors.add("flight number empty")
    if (departureDate.isNullOrBlank()) errors.add("date empty")

    // Returning here is what makes the non-null assertions below hold.
    if (errors.isNotEmpty()) return ValidationResult(
      isValid = false,
      error = errors.joinToString()
    )


    // Exactly two letters or digits, so "AB" passes while "AB1" or "A" fails.
    if (airlineCode != null && !airlineCode.matches("^[A-Za-z0-9]{2}\$".toRegex())) {
      errors.add("Código debe tener 2 dígitos alfanuméricos")
    }

    when {
      flightNumber!!.isEmpty() -> errors.add("Flight cannot be empty")
      flightNumber == "null" -> errors.add("Flight cannot be null")
      flightNumber.length > 4 -> errors.add("Flight cannot exceed 4 characters")
    }

    val sdf = SimpleDateFormat("yyyy-MM-dd")
    sdf.isLenient = false

    // The regex checks shape and month and day ranges but not month lengths; the non-lenient
    // parser then rejects dates such as 2023-02-30, which lenient parsing would roll into March.
    if (!departureDate!!.matches("^\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12][0-9]|3[01])$".toRegex())) {
      errors.add("Date invalid Format(YYYY-MM-DD)")
    } else {
      try {
        sdf.parse(departureDate)
      } catch (e: ParseException) {
        errors.add("Date fail")
      }
    }

    // All collected errors are joined with ", " into one message.
    return if (errors.isEmpty()) ValidationResult(
      isValid = true,
      route = null,
      parameters = parameters
    ) else ValidationResult(
      isValid = false,
      error = errors.joinToString()
    )
  }
}
