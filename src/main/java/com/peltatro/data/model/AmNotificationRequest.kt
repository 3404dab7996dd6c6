/*
 * Gson model for one notification; every field is nullable and defaults to null, so any subset of
 * fields can be supplied and unset ones stay null.
 */
package com.peltatro.data.model

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys; for example, "fireDateComponents" fills
 * dataNotifications with a DateComponents schedule.
 */
data class AmNotificationRequest(
    @SerializedName("id")
    var idNotification: String? = null,
    @SerializedName("title")
    var titleNotification: String? = null,
    @SerializedName("subtitle")
    var subtitleNotification: String? = null,
    @SerializedName("body")
    var bodyNotification: String? = null,
    @SerializedName("badge")
    var badgeNotification: Int? = null,
    @SerializedName("sound")
    var soundNotification: String? = null,
    @SerializedName("category")
    var categoryNotification: String? = null,
    @SerializedName("userInfo")
    var userInfoNotification: UserInfo? = null,
    @SerializedName("fireDateComponents")
    var dataNotifications: DateComponents? = null
)
