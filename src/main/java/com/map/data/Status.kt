/*
 * Flight status constants, each paired with the text that status() matches without regard to case,
 * so mixed casing such as "NotakeOffinfo" still matches; UNKNOWN is the fallback.
 */
package com.map.data

enum class Status(val value: String) {
    SCHEDULED("Scheduled"),
    PROPOSED("Proposed"),
    OUT_GATE("OutGate"),
    IN_AIR("InAir"),
    LANDED("Landed"),
    IN_GATE("InGate"),
    EXPECTED("Expected"),
    NO_TAKE_OFF_INFO("NotakeOffinfo"),
    DELAYED("Delayed"),
    CANCELLED("Cancelled"),
    PAST_FLIGHT("PastFlight"),
    UNKNOWN("Unknown")
}
