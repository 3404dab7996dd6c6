/*
 * Holds es and en strings, and either of them may be null.
 */
package com.zalrerio.zalrerio.amwidgets.data

data class AmWidgetLanguage (
    val es: String?,
    val en: String?
)
