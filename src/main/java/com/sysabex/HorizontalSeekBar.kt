/*
 * Seek bar that recolours its progress layer, background layer and thumb for the current theme.
 */
package com.sysabex

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.fenlavio.R

class HorizontalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    fun setStyle(isDarkMode: Boolean) {
        // Without a layered progress drawable nothing is tinted, not even the thumb.
        if (this.progressDrawable !is LayerDrawable) {
            return
        }
        val id = com.fenlavio.R.id.progress
        val progress = (this.progressDrawable as? LayerDrawable)?.findDrawableByLayerId(id)
        val background = (this.progressDrawable as? LayerDrawable)?.findDrawableByLayerId(R.id.background)
        val profileColor: Int

        // The colours are inverted against the theme: dark mode uses the light primary colour and
        // light mode uses the dark one.
        if (isDarkMode) {
            profileColor = ContextCompat.getColor(this.context, R.color.bg_light_primary_color)
        } else {
            profileColor = ContextCompat.getColor(this.context, R.color.bg_dark_primary_color)
        }
        // The background track is gray in both modes, and any layer missing from the drawable is
        // skipped.
        val gray = ContextCompat.getColor(this.context, R.color.gray_flight_details)
        progress?.let {
            DrawableCompat.setTint(progress, profileColor)
        }

        background?.let {
            DrawableCompat.setTint(background, gray)
        }

        val thumb = this@HorizontalSeekBar.thumb

        // The thumb takes the same colour as the progress layer.
        if (thumb != null) {
            DrawableCompat.setTint(thumb, profileColor)
        }
    }
}
