/*
 * Residence document details shaped like Passport: non-null strings, document number reassignable.
 */
package com.ixletra.data

data class Residence(
    var documentNumber:String,
    val issueCountry:String,
    val expirationDate:String,
    val nationality:String
)
