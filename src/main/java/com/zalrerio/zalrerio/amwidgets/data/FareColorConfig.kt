/*
 * Links a fare name to its background, element and actionable color strings.
 */
package com.zalrerio.zalrerio.amwidgets.data

data class FareColorConfig(
    val fare: String,
    val bgColor: String,
    val bgColorElements: String,
    val bgColorActionable: String
)
