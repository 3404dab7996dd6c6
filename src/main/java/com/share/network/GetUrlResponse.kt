/*
 * Search response envelope holding a status code, the matching entries and an untyped error list.
 */
package com.share.network

import com.google.gson.annotations.SerializedName

data class GetUrlResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: List<GetUrlData>,
    @SerializedName("errors") val errors: List<Any>,
)
