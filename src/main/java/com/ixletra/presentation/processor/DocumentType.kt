/*
 * Kinds of document the analyzer can be asked to scan.
 */
package com.ixletra.presentation.processor

enum class DocumentType {
    PASSPORT,
    VISA,
    ANY,
    RESIDENCE,
    NA,
}
