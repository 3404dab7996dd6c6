/*
 * Holds an error's channel, HTTP code and reason from JSON; each defaults to null, so any may be
 * absent.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("httpCode")
    val httpCode: Int? = null,
    @SerializedName("reason")
    val reason: String? = null
)
