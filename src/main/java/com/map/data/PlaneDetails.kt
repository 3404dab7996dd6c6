/*
 * Holds plane identifier and display strings, all empty by default; only iconPlane is read-only.
 */
package com.map.data

data class PlaneDetails (
    var tailNo : String = "",
    var planeName : String = "",
    var modelAirPlane : String = "",
    var icaoType: String = "",
    val iconPlane : String = "",
)
