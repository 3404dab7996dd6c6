/*
 * Holds one passenger record that Gson reads from JSON, binding each property to the key in its
 * @SerializedName; names, info, ticket data and SSRs come as nested objects.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

/**
 * Because ancillaries and seats are List<Any>, Gson fills them with untyped values such as maps,
 * strings or numbers.
 */
data class Passenger (

	@SerializedName("ancillaries") val ancillaries : List<Any>,
	@SerializedName("id") val id : String,
	@SerializedName("isMultipleTickets") val isMultipleTickets : Boolean,
	@SerializedName("isWheelChair") val isWheelChair : Boolean,
	@SerializedName("passengerDetails") val passengerDetails : PassengerDetails,
	@SerializedName("passengerInfant") val passengerInfant : String,
	@SerializedName("passengerInfo") val passengerInfo : PassengerInfo,
	@SerializedName("passengerNameNumber") val passengerNameNumber : String,
	@SerializedName("priorityCode") val priorityCode : String,
	@SerializedName("seats") val seats : List<Any>,
	@SerializedName("ssrs") val ssrs : List<Ssr>,
	@SerializedName("ticketInfo") val ticketInfo : TicketInfo,
	@SerializedName("upgradeCode") val upgradeCode : String
)
