/*
 * Lists four font style choices, from normal to bold italic.
 */
package com.sysabex

enum class FontStyle {
    NORMAL, ITALIC, BOLD, BOLD_ITALIC
}
