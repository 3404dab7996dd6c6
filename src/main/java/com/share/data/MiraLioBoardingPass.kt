/*
 * Mutable Gson model for a boarding pass that nests an HtmlToImageConfig; every field is nullable
 * with a null default, so callers must null-check each.
 */
package com.share.data

import com.google.gson.annotations.SerializedName

data class MiraLioBoardingPass(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("base64")
    var base64: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("htmlToImageConfig")
    var htmlToImageConfig: HtmlToImageConfig? = null,
)
