/*
 * One entry from the availability search, holding the alias, its domain, status flags, analytics
 * settings and the full tiny_url. Only expiresAt is declared nullable, and tags stays untyped as
 * List<Any>.
 */
package com.share.network

import com.google.gson.annotations.SerializedName

data class GetUrlData(
    @SerializedName("domain") val domain: String,
    @SerializedName("alias") val alias: String,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("archived") val archived: Boolean,
    @SerializedName("analytics") val analytics: Analytics,
    @SerializedName("tags") val tags: List<Any>,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("tiny_url") val tinyUrl: String
)
