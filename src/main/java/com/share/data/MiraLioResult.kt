/*
 * Gson-mapped outcome; status is a nullable Boolean, so null differs from false.
 */
package com.share.data

import com.google.gson.annotations.SerializedName

data class MiraLioResult(
    @SerializedName("status")
    var status: Boolean? = null,

    @SerializedName("message")
    var message: String? = null
)
