/*
 * Holds a shortcut's id, short and long labels, icon resource id and deep-link string for
 * QuadaZoModule to push.
 */
package com.quadazo

import com.google.gson.annotations.SerializedName

data class AmShortcut(
  @SerializedName("idShortcut") var idShortcut: String,
  @SerializedName("nameShort") var nameShort: String,
  @SerializedName("nameLong") var nameLong: String,
  @SerializedName("icon") var icon: Int? = null,
  @SerializedName("intent") var intent: String? = null
)
