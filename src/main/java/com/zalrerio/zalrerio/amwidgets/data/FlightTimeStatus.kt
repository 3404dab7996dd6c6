/*
 * Enumerates the timing phases a flight can be in, from before departure through boarding,
 * arrival, connections and cancellation.
 */
package com.zalrerio.zalrerio.amwidgets.data

enum class FlightTimeStatus{
    EMPTY,
    UNTIL_FLIGHT,
    BOARDING,
    SEATING,
    IN_FLIGHT,
    ARRIVED,
    CONNECTION,
    NEXT_DAY,
    UNKNOWN,
    UNKNOWN_CONNECTION,
    CANCELLED,
    BOARDING_PASS;
}
