/*
 * Gson maps this pair from the identifier and type keys; Room has no table for it.
 */
package com.peltatro.data.database.entities

import com.google.gson.annotations.SerializedName

data class AmNotificationInCenterType(
    @SerializedName("identifier") var idNotification: String,
    @SerializedName("type") var statusNotification: String
)
