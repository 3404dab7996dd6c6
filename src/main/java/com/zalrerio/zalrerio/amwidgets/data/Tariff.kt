/*
 * Enumerates five tariff constants, PREMIER through NON_REVENUE, in declaration order.
 */
package com.zalrerio.zalrerio.amwidgets.data

enum class Tariff {
    PREMIER,
    PLUS,
    CLASSIC,
    BASIC,
    NON_REVENUE
}
