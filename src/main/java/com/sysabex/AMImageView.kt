/*
 * An image view that tints its image to match a light or dark theme; the circle style also tints
 * its background. The style code comes from XML in init, and the theme comes from setTheme.
 * setStyle applies the colors, and init registers it with addViewTreeObserver. setTheme only
 * stores the value, so callers changing the theme later must call setStyle themselves to repaint.
 */
package com.sysabex

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.map.utils.addViewTreeObserver

class AMImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private var style: String = "1"
    private var theme: AppTheme = AppTheme.LIGHT
    /**
     * When true, setStyle returns immediately and leaves all colors as they are.
     */
    var isDowloadImage: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, com.fenlavio.R.styleable.AMImageView, 0, 0
        )

        // A missing attribute yields "", which getImageViewStyle maps to VANILLA, so no tint is
        // applied.
        style = typedArray.getString(
            com.fenlavio.R.styleable.AMImageView_imageStyle
        ) ?: ""
        typedArray.recycle()

        addViewTreeObserver { setStyle() }
    }

    fun setTheme(theme: AppTheme) {
        this.theme = theme
    }

    fun setStyle() {
        if (isDowloadImage) return
        when (getImageViewStyle()) {
            ImageViewStyle.TINTED -> {
                if (drawable != null) {
                    setColorFilter(
                        ContextCompat.getColor(context,
                            if (isDarkMode()) {
                                com.fenlavio.R.color.bg_light_primary_color
                            } else {
                                com.fenlavio.R.color.bg_dark_primary_color
                            }
                        )
                    )
                }
            }

            // The image gets the light primary color in dark mode and the dark primary color in
            // light mode. The background gets the opposite pair, so image and background always
            // contrast.
            ImageViewStyle.CIRCLE -> {
                drawable.setDrawableColorFilter(
                    ContextCompat.getColor(context, if (isDarkMode()) {
                        com.fenlavio.R.color.bg_light_primary_color
                    } else {
                        com.fenlavio.R.color.bg_dark_primary_color
                    })
                )

                background?.let {
                    it.setDrawableColorFilter(
                        ContextCompat.getColor(context, if (isDarkMode()) {
                            com.fenlavio.R.color.bg_dark_primary_color
                        } else {
                            com.fenlavio.R.color.bg_light_primary_color
                        })
                    )
                }
            }

            // The same as TINTED in dark mode, but in light mode it uses the button primary color
            // instead of the dark primary color.
            ImageViewStyle.BLUE -> {
                if (drawable != null) {
                    setColorFilter(
                        ContextCompat.getColor(context, if (isDarkMode()) {
                            com.fenlavio.R.color.bg_light_primary_color
                        } else {
                            com.fenlavio.R.color.color_button_primary
                        })
                    )
                }
            }

            else -> {}
        }
    }

    private fun isDarkMode(): Boolean { return this.theme == AppTheme.DARK }

    /**
     * "0", "", and every unknown code fall to VANILLA, like "1".
     */
    private fun getImageViewStyle(): ImageViewStyle {
        return when (style) {
            "1" -> {
                ImageViewStyle.VANILLA
            }

            "2" -> {
                ImageViewStyle.TINTED
            }

            "3" -> {
                ImageViewStyle.CIRCLE
            }

            "4" -> {
                ImageViewStyle.BLUE
            }

            else -> {
                ImageViewStyle.VANILLA
            }
        }
    }
}
