/*
 * Share content kinds, each with a description string; getMimeType maps them to MIME types.
 */
package com.share.utils

enum class Type(val description: String) {
    PDF("pdfBase64"),
    HTML_B64("htmlBase64"),
    JPG("jpg"),
    PNG("png"),
    TEXT("text"),
    HTML("html")
}
