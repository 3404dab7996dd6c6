/*
 * Holds the local time as text, while utc accepts any JSON value untyped.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class ScheduledArrival(
    @SerializedName("local")
    val local: String,
    @SerializedName("utc")
    val utc: Any
)
