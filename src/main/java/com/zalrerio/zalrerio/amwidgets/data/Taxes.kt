/*
 * Gson maps the JSON keys MX, XV and YR onto three Int fields.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class Taxes(
 @SerializedName("MX")  val mX: Int,
 @SerializedName("XV")  val xV: Int,
 @SerializedName("YR")  val yR: Int
)
