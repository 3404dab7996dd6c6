/*
 * Gson-mapped segment entry; the JSON key segment fills segmentName, and each field is nullable
 * with a null default.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class ListSegments(
    @SerializedName("segment") var segmentName: String ?= null,
    @SerializedName("departureDateTime") var departureDateTime: String ?= null,
    @SerializedName("passengers") var passengers: List<ItemPassenger> ?= null
)
