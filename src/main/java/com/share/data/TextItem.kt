/*
 * Share entry pairing an index and type with TextData; overriding data narrows ShareItem's
 * declared type.
 */
package com.share.data

import com.google.gson.annotations.SerializedName

data class TextItem(
    @SerializedName("idx")
    override val idx: Int,

    @SerializedName("type")
    override val type: String,

    @SerializedName("data")
    override val data: TextData
) : ShareItem()
