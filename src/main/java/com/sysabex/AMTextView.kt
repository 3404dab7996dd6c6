/*
 * A text view that sets its text color from a style code and a dark-mode flag, and switches
 * underlining through paint flags. Init reads the style code and the underline flag from XML, then
 * calls updateStyle, so colors apply at inflation. setTheme and updateStyle(newStyle) recompute
 * the color. Every updateStyle call ends with updateUnderline, so the underline always follows
 * isUnderlined.
 */
package com.sysabex

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.fenlavio.R

class AMTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var style: String = "1"
    private var isDarkMode: Boolean = false
    private var isUnderlined: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AMTextView, 0, 0)
        // A missing attribute stores "", which getTextViewStyle maps to NONE, leaving the XML text
        // color untouched.
        this.style = typedArray.getString(R.styleable.AMTextView_style) ?: ""
        this.isUnderlined = typedArray.getBoolean(R.styleable.AMTextView_underlined, false)
        typedArray.recycle()
        updateStyle()
    }

    fun setTheme(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode
        updateStyle()
    }

    fun setUnderlined(underlined: Boolean) {
        isUnderlined = underlined
        updateUnderline()
    }

    /**
     * An optional newStyle is first converted back to a code. For example, BLUE stores "3", which
     * in light mode then gives color_button_primary. NONE or any other value stores "0", and that
     * code sets no color, so the text keeps its previous one.
     */
    fun updateStyle(newStyle: TextViewStyle? = null) {
        newStyle?.let {
            style = when (it) {
                TextViewStyle.PRIMARY -> "1"
                TextViewStyle.SECONDARY -> "2"
                TextViewStyle.BLUE -> "3"
                else -> "0"
            }
        }

        // This local shadows the style field; from here on the enum is used.
        val style = getTextViewStyle()
        when (style) {
            TextViewStyle.PRIMARY -> {
                this@AMTextView.setTextColor(
                    ContextCompat.getColor(
                        context, if (isDarkMode) R.color.dark_text_color_primary else R.color.light_text_color_primary
                    )
                )
            }

            TextViewStyle.SECONDARY -> {
                this@AMTextView.setTextColor(
                    ContextCompat.getColor(
                        context, if (isDarkMode) R.color.dark_text_color_secondary else R.color.light_text_color_secondary
                    )
                )
            }

            TextViewStyle.BLUE -> {
                this@AMTextView.setTextColor(
                    ContextCompat.getColor(
                        context, if (isDarkMode) R.color.dark_text_color_primary else R.color.color_button_primary
                    )
                )
            }

            else -> {}
        }
        updateUnderline()
    }

    private fun updateUnderline() {
        if (isUnderlined) {
            // OR sets only the underline bit, and AND with its inverse clears only that bit, so
            // other paint flags survive.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    /**
     * "", "0" and unknown codes all give NONE.
     */
    private fun getTextViewStyle(): TextViewStyle {
        return when (style) {
            "0" -> TextViewStyle.NONE
            "1" -> TextViewStyle.PRIMARY
            "2" -> TextViewStyle.SECONDARY
            "3" -> TextViewStyle.BLUE
            else -> TextViewStyle.NONE
        }
    }
}
