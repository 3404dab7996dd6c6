/*
 * Gson model asking for a list of permission strings, with an optional settings flag and dialog
 * configuration.
 */
package com.peltatro.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AmNotificationAuthRequest(
    @SerializedName("permissions")
    var permissions: ArrayList<String>,
    @SerializedName("openSettings")
    var openSettings: Boolean? = false,
    @SerializedName("dialogConfig")
    var dialogConfig: DialogConfig? = null
)
