/*
 * Brightness thresholds for the frame checks, and a ByteBuffer copy that rewinds first so it
 * always reads from position zero.
 */
@file:JvmName("TextAnalyzerKt")

package com.ixletra.presentation.processor

import java.nio.Buffer
import java.nio.ByteBuffer

const val LuminosityAnalyzer = true

const val LowLightRate: Int = 50

const val HighBrightnessRate: Int = 150

fun ByteBuffer.toByteArray(): ByteArray {
    (this as Buffer).rewind()
    val data = ByteArray(remaining())
    get(data)
    return data
}
