/*
 * Gson model pairing a category id with a single actions string.
 */
package com.peltatro.data.model

import com.google.gson.annotations.SerializedName

data class AmNotificationCategory(
    @SerializedName("id")
    var idCategory: String,
    @SerializedName("actions")
    var actions: String,
)
