/*
 * Wraps the created link's UrlData under the response's "data" key.
 */
package com.share.network

import com.google.gson.annotations.SerializedName

data class CreateUrlResponse(
    @SerializedName("data") val data: UrlData,
)
