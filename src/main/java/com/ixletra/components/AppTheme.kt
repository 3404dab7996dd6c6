/*
 * Lists the two theme choices, light and dark.
 */
package com.ixletra.components

enum class AppTheme {
    LIGHT, DARK
}
