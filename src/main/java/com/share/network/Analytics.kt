/*
 * Gson model for analytics settings; the JSON key "public" maps to isPublic.
 */
package com.share.network

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("public") val isPublic: Boolean
)
