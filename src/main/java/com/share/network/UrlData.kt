/*
 * Gson maps the JSON keys tiny_url and url onto these two fields.
 */
package com.share.network

import com.google.gson.annotations.SerializedName

data class UrlData(
    @SerializedName("tiny_url") val tinyUrl: String,
    @SerializedName("url") val url: String
)
