/*
 * Gson-mapped dialog text: a title, a message, and the continue and cancel button labels.
 */
package com.peltatro.data.model

import com.google.gson.annotations.SerializedName

data class DialogConfig(
  @SerializedName("title") var title: String,
  @SerializedName("message") var message: String,
  @SerializedName("continueBtn") var continueBtn: String,
  @SerializedName("cancelBtn") var cancelBtn: String
)
