/*
 * Groups the bridge class name, property and result keys, theme values, a request code and bundle
 * keys for the brightness feature.
 */
package com.telsavo.utils

class Constants {

    companion object {
        const val REACT_BRIGHTNESS_CLASS = "SettingsController"
        const val BRIGHTNESS_VALUE = "brightnessValue"
        const val CURRENT_THEME_PROP = "currentTheme"
        const val ERROR = "error"
        const val STATUS = "status"
        const val LIGHT_MODE = "light"
        const val DARK_MODE = "dark"
        /**
         * Request code that identifies the write-settings permission result when it comes back.
         */
        const val CODE_WRITE_SETTINGS_PERMISSIONS = 98765

        //bundle keys
        const val ARG_RESOURCE = "arg_resource"
        /**
         * Bundle key for the dark-mode flag, used alongside ARG_RESOURCE.
         */
        const val ARG_IS_DARK_MODE = "arg_is_dark_mode"
    }
}
