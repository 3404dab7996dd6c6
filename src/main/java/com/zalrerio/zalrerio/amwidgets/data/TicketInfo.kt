/*
 * Holds a coupon list and an eticket string, which Gson fills from JSON keys of the same names.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class TicketInfo(
    @SerializedName("coupons")
    val coupons: List<Coupon>,
    @SerializedName("eticket")
    val eticket: String
)
