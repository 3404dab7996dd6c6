/*
 * Gson-mapped share entry that pairs an index and type string with Html2ImageData, narrowing
 * ShareItem's data type.
 */
package com.share.data

import com.google.gson.annotations.SerializedName

data class Html2ImageItem(
    @SerializedName("idx")
    override val idx: Int,

    @SerializedName("type")
    override val type: String,

    @SerializedName("data")
    override val data: Html2ImageData
) : ShareItem()
