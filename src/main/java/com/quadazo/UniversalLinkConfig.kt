/*
 * Holds, for each route key, the path pattern a universal link must fully match and that route's
 * parameter validator; both maps use the same three keys.
 */
package com.quadazo

import kotlin.text.Regex

object UniversalLinkConfig {

    /**
     * mapOf keeps insertion order, so lookups test the patterns in this order.
     */
    val routes: Map<String, Regex> = mapOf(
        "flight-status" to Regex("""(/en-us/flight-status|/es-mx/estatus-de-vuelo)"""),

        "manage-your-booking" to Regex(
            """(/th15/en-us/manage-your-booking/trips|/th15/es-mx/administra-tu-viaje/trips)"""
        ),

        "check-in" to Regex(
            """(/th15/en-us/check-in/options|/th15/es-mx/check-in/opciones)"""
        )
    )

    val validators: Map<String, ParameterValidator> = mapOf(
        "flight-status" to FlightStatusValidator(),
        "manage-your-booking" to ManageBookingValidator(),
        "check-in" to CheckInOptionsValidator()
    )
}
