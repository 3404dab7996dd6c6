/*
 * Gson-mapped notification extras: optional info text and image link, both null by default.
 */
package com.peltatro.data.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
  @SerializedName("info") var infoNotification: String? = null,
  @SerializedName("image") var imageNotification: String? = null
)
