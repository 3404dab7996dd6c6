/*
 * Immutable record pairing a country code and name with an EU flag and numeric value.
 */
package com.ixletra.data

data class CountryDistanceModel(
    val code:String,
    val name:String,
    val eu:Boolean,
    val value:Double
)
