/*
 * Passport details held as non-null strings; only the document number can be reassigned.
 */
package com.ixletra.data

data class Passport (
    var documentNumber:String,
    val issueCountry:String,
    val expirationDate:String,
    val nationality:String
)
