/*
 * A LinearLayout that reads a style code from XML and recolors its existing background when
 * setStyle is called with the dark-mode flag. The fill style tints the background, and the border
 * style sets a 2-pixel stroke. The code is read once in init and turned into a LayoutStyle by
 * getLayoutStyle. setStyle must be called again after every theme change.
 */
package com.sysabex

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

import com.fenlavio.R

class AMLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Overwritten in init; a missing attribute stores "", which getLayoutStyle treats as VANILLA.
     */
    var style: String = "0"

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AMLayout, 0, 0
        )

        style = typedArray.getString(
            R.styleable.AMLayout_layoutStyle
        ) ?: ""

        typedArray.recycle()
    }

    /**
     * VANILLA, and any background that is null or lacks the needed type, leaves the view
     * unchanged. Both active branches modify the existing drawable.
     */
    fun setStyle(isDarkMode: Boolean) {
        when (getLayoutStyle()) {
            LayoutStyle.FILL -> {
                val background = this.background
                if (background != null) {
                    background.setTint(
                        if (isDarkMode) {
                            resources.getColor(R.color.bg_dark_primary_color)
                        } else {
                            resources.getColor(R.color.bg_light_primary_color)
                        }
                    )
                    this.background = background
                }
            }

            LayoutStyle.BORDER -> {
                val background = this.background
                // Only a GradientDrawable supports setStroke; the width of 2 is in pixels.
                if (background != null && background is GradientDrawable) {
                    background.setStroke(
                        2,
                        if (isDarkMode) {
                            resources.getColor(R.color.bg_light_primary_color)
                        } else {
                            resources.getColor(R.color.bg_dark_primary_color)
                        }
                    )
                }
                this.background = background
            }

            else -> {}
        }
    }

    /**
     * Codes other than "1" or "2" all give VANILLA.
     */
    fun getLayoutStyle(): LayoutStyle {
        return when (style) {
            "0" -> {
                LayoutStyle.VANILLA
            }

            "1" -> {
                LayoutStyle.FILL
            }

            "2" -> {
                LayoutStyle.BORDER
            }

            else -> LayoutStyle.VANILLA
        }
    }
}
