/*
 * Gson-mapped leg holding a code, a status string and its SegmentModel list, kept in JSON order.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class LegCollection (

    @SerializedName("legCode") val legCode: String,
    @SerializedName("index") var index: Int? = null,
    @SerializedName("segments" ) val segments: List<SegmentModel>,
    @SerializedName("windowLegStatus") val windowLegStatus: String
)
