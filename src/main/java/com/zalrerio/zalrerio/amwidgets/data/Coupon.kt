/*
 * Holds one coupon parsed from JSON: its number, status and the code of its segment.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("couponNumber")
    val couponNumber: Int,
    @SerializedName("couponStatus")
    val couponStatus: String,
    @SerializedName("segmentCode")
    val segmentCode: String
)
