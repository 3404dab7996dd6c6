/*
 * Mutable, nullable rendering options; every parameter has a default, so Kotlin adds a no-arg
 * constructor and a missing documentType stays "Auto".
 */
package com.share.data

import com.google.gson.annotations.SerializedName

data class HtmlToImageConfig(
    @SerializedName("width")
    var width: Int? = null,

    @SerializedName("height")
    var height: Int? = null,

    @SerializedName("scale")
    var scale: Int? = null,

    @SerializedName("documentType")
    var documentType: String? = "Auto",
)
