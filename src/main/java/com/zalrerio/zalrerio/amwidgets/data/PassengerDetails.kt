/*
 * Holds the name fields parsed from a passenger's passengerDetails JSON object, keeping display
 * names beside plain first and last names.
 */
package com.zalrerio.zalrerio.amwidgets.data

import com.google.gson.annotations.SerializedName

data class PassengerDetails (

	@SerializedName("displayFirstName") val displayFirstName : String,
	@SerializedName("displayLastName") val displayLastName : String,
	@SerializedName("firstName") val firstName : String,
	@SerializedName("lastName") val lastName : String
)
