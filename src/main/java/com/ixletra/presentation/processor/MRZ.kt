/*
 * Outcome of reading a machine-readable zone from one frame.
 */
package com.ixletra.presentation.processor

enum class MRZ {
    VALID,
    INVALID,
    NA,
}
