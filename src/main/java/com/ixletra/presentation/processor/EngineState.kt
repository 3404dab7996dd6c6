/*
 * States of the frame-analysis loop, also used for the border colour.
 */
package com.ixletra.presentation.processor

enum class EngineState {
    STARTING,
    STARTED,
    PROCESSING,
    PROCESSED,
    ERROR,
    SUCCESS,
}
