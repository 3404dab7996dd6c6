package com.quadazo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FlightStatusValidatorTest {
  private val validator = FlightStatusValidator()

  private fun params(code: String, number: String, date: String) = mapOf(
    Constant.KEY_AIRLINE_CODE to code, Constant.KEY_FLIGHT_NUMBER to number, Constant.KEY_DEPARTURE_DATE to date
  )

  @Test
  fun acceptsAWellFormedFlight() {
    val result = validator.validate(params("AB", "123", "2026-12-24"))
    assertTrue(result.isValid)
    assertEquals("123", result.parameters[Constant.KEY_FLIGHT_NUMBER])
  }

  @Test
  fun refusesMissingPartsAndBadFormats() {
    assertEquals("airline code empty, date empty", validator.validate(params("", "1", "")).error)
    assertFalse(validator.validate(params("ABC", "12345", "2026-12-24")).isValid)
    assertFalse(validator.validate(params("AB", "12", "2026-02-30")).isValid)
    assertFalse(validator.validate(params("AB", "12", "24/12/2026")).isValid)
  }
}
