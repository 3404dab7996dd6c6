/*
 * A MaterialDivider whose setStyle applies the light or dark divider color resource through
 * dividerColor; it must be called again whenever the theme changes.
 */
package com.sysabex

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.fenlavio.R
import com.google.android.material.divider.MaterialDivider

class AMDivider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialDivider(context, attrs) {

    fun setStyle(isDarkMode: Boolean) {
        var resId = R.color.light_divider_color
        if (isDarkMode) {
            resId = R.color.dark_divider_color
        }
        dividerColor = ContextCompat.getColor(context, resId)
    }
}
