package com.sysabex

/**
 * Light or dark choice passed to AMImageView.setTheme to select its colors.
 */
enum class AppTheme {
    LIGHT,
    DARK
}
