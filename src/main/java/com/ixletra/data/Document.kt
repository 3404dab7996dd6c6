/*
 * Document fields, all nullable; only the number and type can be reassigned afterwards.
 */
package com.ixletra.data

data class Document (
    var documentNumber:String?,
    val issueCountry:String?,
    val expirationDate:String?,
    val nationality:String?,
    var documentType:String? = null
)
