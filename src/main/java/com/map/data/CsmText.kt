/*
 * Holds a text with start and end indices, side texts and an id.
 */
package com.map.data

data class CsmText(
    val text: String,
    val indexStart: Int,
    val indexEnd: Int,
    val leftText: String,
    val rightText: String,
    val id: Int
)
