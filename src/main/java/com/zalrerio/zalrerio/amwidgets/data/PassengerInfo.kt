/*
 * Holds one traveller's profile as Gson reads it from JSON. Each property is bound to the key
 * named in its SerializedName annotation, so renaming a Kotlin property does not change the JSON
 * mapping.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any, and lists of Any, accept any JSON shape. Gson fills them with generic
 * values such as maps, lists, strings or doubles, so callers must cast or inspect them.
 */
data class PassengerInfo(
    @SerializedName("countryResidence")
    val countryResidence: String,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("destinationAddress")
    val destinationAddress: Any,
    @SerializedName("emailId")
    val emailId: String,
    @SerializedName("emails")
    val emails: List<Any>,
    @SerializedName("emergencyContact")
    val emergencyContact: Any,
    @SerializedName("ffName")
    val ffName: String,
    @SerializedName("ffNumber")
    val ffNumber: String,
    @SerializedName("ffProgram")
    val ffProgram: String,
    @SerializedName("ffTierLevel")
    val ffTierLevel: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("originalType")
    val originalType: String,
    @SerializedName("passport")
    val passport: Any,
    @SerializedName("permanentResidentCard")
    val permanentResidentCard: Any,
    @SerializedName("phones")
    val phones: List<Any>,
    @SerializedName("redressNumber")
    val redressNumber: Any,
    @SerializedName("travelerNumber")
    val travelerNumber: Any,
    @SerializedName("type")
    val type: String,
    @SerializedName("visa")
    val visa: Any
)
