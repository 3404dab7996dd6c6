/*
 * Pairs raw MRZ text with its format type; redNumber stays optional and reassignable.
 */
package com.ixletra.data

data class MrzInfo(
    val mrz:String,
    val typeMrz: MrzType,
    var redNumber:String? = null,
)
