/*
 * Declares two constants, DEPARTURE and ARRIVED, with no fields or methods.
 */
package com.zalrerio.zalrerio.amwidgets.data

enum class TypeDate {
    DEPARTURE,
    ARRIVED
}
