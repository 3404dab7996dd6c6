/*
 * Holds a price in one currency code, read from JSON, with integer base, total, tax total and
 * points plus a nested Taxes breakdown.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("base")
    val base: Int,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("taxes")
    val taxes: Taxes,
    @SerializedName("total")
    val total: Int,
    @SerializedName("totalTaxes")
    val totalTaxes: Int
)
