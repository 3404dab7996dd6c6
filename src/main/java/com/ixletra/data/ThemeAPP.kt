/*
 * Picks an app theme, where NONE is a separate choice beside LIGHT and DARK.
 */
package com.ixletra.data

enum class ThemeAPP {
    NONE,
    LIGHT,
    DARK
}
