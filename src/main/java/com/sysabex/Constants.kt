/*
 * Holds the argument key from which BaseFragment reads the theme name.
 */
package com.sysabex

class Constants {
    companion object {
        const val CURRENT_THEME_PROP = "currentTheme"
    }
}
