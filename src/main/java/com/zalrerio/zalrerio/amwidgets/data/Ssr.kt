/*
 * Pairs a code with an id, mapped by Gson from JSON keys of the same names.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class Ssr(

	@field:SerializedName("code")
	val code: String,

	@field:SerializedName("id")
	val id: String
)
