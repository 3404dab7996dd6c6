/*
 * Accepts check-in link parameters when at least one of pnr, last-name, seat or baggage is
 * non-blank, and returns only those non-blank keys.
 */
package com.quadazo

class CheckInOptionsValidator : ParameterValidator {
  private val requiredMainParams =
    listOf(Constant.KEY_PNR, Constant.KEY_LAST_NAME, Constant.KEY_SEAT, Constant.KEY_BAGGAGE)

  override fun validate(parameters: Map<String, String>): ValidationResult {
    val hasMainParam = requiredMainParams.any { !parameters[it].isNullOrBlank() }

    if (!hasMainParam) {
      return ValidationResult(
        isValid = false,
        error = "At least one of the main parameters (${requiredMainParams.joinToString()}) must be provided."
      )
    }

    // Keys outside the list are dropped, so {pnr=AB, last-name=, destination=JFK} yields {pnr=AB}.
    val finalParams = mutableMapOf<String, String>()
    requiredMainParams.forEach { key ->
      parameters[key]?.let { if (it.isNotBlank()) finalParams[key] = it }
    }

    return ValidationResult(isValid = true, parameters = finalParams)
  }
}
