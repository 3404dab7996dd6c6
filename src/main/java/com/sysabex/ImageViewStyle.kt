/*
 * Lists the four style choices for an image view.
 */
package com.sysabex

enum class ImageViewStyle {
    VANILLA,
    TINTED,
    CIRCLE,
    BLUE
}
