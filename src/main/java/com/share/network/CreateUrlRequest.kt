/*
 * JSON body for the create call: only url is required, and the other fields default to fixed
 * strings, except alias, whose null Gson omits by default.
 */
package com.share.network

import com.google.gson.annotations.SerializedName

data class CreateUrlRequest(
    @SerializedName("url")
    val url: String,

    @SerializedName("domain")
    val domain: String = "tinyurl.com",

    @SerializedName("alias")
    val alias: String? = null,

    @SerializedName("tags")
    val tags: String? = "",

    @SerializedName("expires_at")
    val expiresAt: String? = "",

    @SerializedName("description")
    val description: String? = "string"
)
