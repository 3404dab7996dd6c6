/*
 * Gson-filled airport record whose JSON terminal and gate keys land in private fields, read
 * through processing getters.
 */
package com.map.data

import com.google.gson.annotations.SerializedName
import com.map.utils.getValueV2

data class Airport(
    var iata: String="",
    var city: String="",
    var name: String? ="",
    var latitude: Double? = null,
    var longitude: Double? = null,
    @SerializedName("terminal")
    private val _terminal: String = "",
    @SerializedName("gate")
    private val _gate: String = ""
){
    /**
     * Never returns null: orEmpty maps a null result from getValueV2 to an empty string.
     */
    val terminal: String get() = _terminal.getValueV2().orEmpty()
    val gate: String get() = _gate.getValueV2().orEmpty()

}
