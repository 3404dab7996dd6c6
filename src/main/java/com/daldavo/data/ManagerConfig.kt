/*
 * Gson-serialized config: a media URI plus an autoplay flag defaulting to true.
 */
package com.daldavo.data

import com.google.gson.annotations.SerializedName

data class ManagerConfig(
  @SerializedName("uri")
  var uri: String,
  @SerializedName("autoPlay")
  var autoPlay: Boolean? = true
)
