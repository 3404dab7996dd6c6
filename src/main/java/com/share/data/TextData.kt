/*
 * Payload of a text share entry, holding one Gson-mapped content string.
 */
package com.share.data

import com.google.gson.annotations.SerializedName

data class TextData(
    @SerializedName("content")
    val content: String
) : ShareData()
