/*
 * Gson model for notification timing: a type string, an amount of time, and a repeat flag
 * defaulting to false.
 */
package com.peltatro.data.model

import com.google.gson.annotations.SerializedName

data class DateComponents(
    @SerializedName("type")
    var typeNotification: String? = null,
    @SerializedName("amountOfTime")
    var amountOfTimeNotification: Int? = null,
    @SerializedName("repeats")
    var repeatsNotification: Boolean? = false,
)
