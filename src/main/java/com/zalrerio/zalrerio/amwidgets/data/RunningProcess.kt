/*
 * Names five timing states: DELAY, ON_TIME, CANCELED, EARLY and UNDEFINED.
 */
package com.zalrerio.zalrerio.amwidgets.data

enum class RunningProcess {
    DELAY,
    ON_TIME,
    CANCELED,
    EARLY,
    UNDEFINED

}
