/*
 * Gson model for a channel's id, name and description; each JSON key matches its property name.
 */
package com.peltatro.data.model

import com.google.gson.annotations.SerializedName

data class AmChannelRequest(
    @SerializedName("idChannel")
    var idChannel: String,
    @SerializedName("nameChannel")
    var nameChannel: String,
    @SerializedName("descriptionChannel")
    var descriptionChannel: String,
)
