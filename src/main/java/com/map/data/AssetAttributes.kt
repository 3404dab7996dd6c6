/*
 * Gson-mapped asset record; the JSON key __packager_asset fills packagerAsset, and every field
 * defaults to null.
 */
package com.map.data

import com.google.gson.annotations.SerializedName

data class AssetAttributes(
    @SerializedName("__packager_asset")
    var packagerAsset: Boolean? = null,
    var width: Int?=null,
    var uri: String ?=null,
    var height: Int?=null,
    var scale: Int?=null
)
