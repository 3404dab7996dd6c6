/*
 * Contract for checking a route's query parameters, giving back a ValidationResult.
 */
package com.quadazo

interface ParameterValidator {
    fun validate(parameters: Map<String, String>): ValidationResult
}
