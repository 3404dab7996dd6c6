/*
 * Enumerates a flight's schedule status, from delayed through on time to early, plus an UNDEFINED
 * value.
 */
package com.zalrerio.zalrerio.amwidgets.data

enum class FlightStatus{
    DELAY,
    ON_TIME,
    CANCELED,
    EARLY,
    UNDEFINED
}
