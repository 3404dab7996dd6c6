/*
 * Helpers that tint or colour-filter nullable drawables, and that read the system night mode from
 * a view.
 */
package com.sysabex

import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable?.setTintColor(color: Int) {
    this ?: return
    DrawableCompat.wrap(this).also {
        DrawableCompat.setTint(it, color)
    }
}

fun Drawable?.setDrawableColorFilter(color: Int) {
    this ?: return
    // SRC_ATOP paints over opaque pixels; API 29 and up use BlendModeColorFilter, older ones the
    // PorterDuff overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

fun View.isDarkMode(): Boolean {
    // Reads the system uiMode, not BaseFragment's theme; null resources or configuration give
    // false.
    val currentNightMode: Int? = this.context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}
