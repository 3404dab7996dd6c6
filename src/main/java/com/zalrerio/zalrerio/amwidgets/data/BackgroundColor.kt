/*
 * Holds four mutable strings that Gson maps from JSON keys.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string, and backgroundColor is read from the key bgColor.
 */
data class BackgroundColor(
    @SerializedName("fare")
    var fare: String = "",
    @SerializedName("bgColor")
    var backgroundColor: String = "",
    @SerializedName("bgColorElements")
    var bgColorElements: String = "",
    @SerializedName("bgColorActionable")
    var bgColorActionable: String = ""
)
