/*
 * Gson-mapped payload for one html-to-image share entry; as a ShareData subtype it fills
 * Html2ImageItem.data.
 */
package com.share.data

import com.google.gson.annotations.SerializedName

data class Html2ImageData(
    @SerializedName("documentType")
    val documentType: String,

    @SerializedName("scale")
    val scale: Float,

    @SerializedName("size")
    val size: Size,

    @SerializedName("content")
    val content: String
) : ShareData()
