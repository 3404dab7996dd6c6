/*
 * Gson-mapped pair of optional text and uri; either may be null.
 */
package com.share.data

import com.google.gson.annotations.SerializedName

data class MiraLioFlightStatus(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("uri")
    var uri: String? = null
)
