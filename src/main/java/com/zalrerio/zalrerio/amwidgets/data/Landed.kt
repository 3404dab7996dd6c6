/*
 * Gson-mapped time record holding local and UTC timestamps as unparsed strings, plus accuracy and
 * source-type labels.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class Landed(
	@SerializedName("accuracy") val accuracy: String,
	@SerializedName("dateTimeLocal") val dateTimeLocal: String,
	@SerializedName("dateTimeUtc") val dateTimeUtc: String,
	@SerializedName("sourceType") val sourceType: String

)
