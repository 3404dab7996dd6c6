/*
 * Holds visa fields as strings; only redNumber may be null, and it defaults to null.
 */
package com.ixletra.data

data class Visa(var documentNumber: String, var expirationDate: String, var redNumber: String? = null)
