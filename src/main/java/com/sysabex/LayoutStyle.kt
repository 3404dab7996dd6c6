/*
 * Lists the three style choices for a layout.
 */
package com.sysabex

enum class LayoutStyle {
    VANILLA,
    FILL,
    BORDER
}
