/*
 * Gson-mapped ShareData subtype that carries a single non-null content string.
 */
package com.share.data

import com.google.gson.annotations.SerializedName

data class UrlData(
    @SerializedName("content")
    val content: String
) : ShareData()
