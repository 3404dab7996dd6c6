/*
 * Lists the four style choices for a text view.
 */
package com.sysabex

enum class TextViewStyle {
    NONE, PRIMARY, SECONDARY, BLUE
}
