/*
 * Holds icon, title and text strings, each empty by default, for Gson mapping.
 */
package com.map.data

import com.google.gson.annotations.SerializedName

data class IropsInfo(
    @SerializedName("icon")
    val icon: String = "",
    val title: String = "",
    val text: String = ""
)
