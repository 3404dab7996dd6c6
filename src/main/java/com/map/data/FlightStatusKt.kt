/*
 * Extension functions that read a FlightStatus: one maps its raw status text to a Status constant,
 * the other turns its percentage into a fraction capped at 1.0.
 */
@file:JvmName("FlightStatusKt")

package com.map.data

fun FlightStatus.status(): Status {
    // The match ignores case because both sides are uppercased, and the first equal branch wins;
    // for example, "inair" gives IN_AIR, and any text with no match gives UNKNOWN.
    return when {
        this.status.uppercase() == Status.SCHEDULED.value.uppercase() -> Status.SCHEDULED
        this.status.uppercase() == Status.PROPOSED.value.uppercase() -> Status.PROPOSED
        this.status.uppercase() == Status.OUT_GATE.value.uppercase() -> Status.OUT_GATE
        this.status.uppercase() == Status.IN_AIR.value.uppercase() -> Status.IN_AIR
        this.status.uppercase() == Status.LANDED.value.uppercase() -> Status.LANDED
        this.status.uppercase() == Status.IN_GATE.value.uppercase() -> Status.IN_GATE
        this.status.uppercase() == Status.EXPECTED.value.uppercase() -> Status.EXPECTED
        this.status.uppercase() == Status.NO_TAKE_OFF_INFO.value.uppercase() -> Status.NO_TAKE_OFF_INFO
        this.status.uppercase() == Status.DELAYED.value.uppercase() -> Status.DELAYED
        this.status.uppercase() == Status.CANCELLED.value.uppercase() -> Status.CANCELLED
        this.status.uppercase() == Status.PAST_FLIGHT.value.uppercase() -> Status.PAST_FLIGHT
        else -> Status.UNKNOWN
    }
}

/**
 * Values of 100 or more give 1.0, and 150 also gives 1.0; 45 gives about 0.45, with Float rounding
 * kept because the division happens before widening to Double.
 */
fun FlightStatus.percentageToFraction(): Double =
   (if (percentage>=100) 1.0 else percentage.toFloat() / 100).toDouble()
