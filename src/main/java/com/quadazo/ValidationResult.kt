/*
 * Outcome of link validation: route and parameters on success, error text otherwise.
 */
package com.quadazo

data class ValidationResult(
    val isValid: Boolean,
    val route: String? = null,
    val parameters: Map<String, String> = emptyMap(),
    val error: String? = null
)
