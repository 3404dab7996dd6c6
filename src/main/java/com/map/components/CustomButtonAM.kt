/*
 * Styles an AppCompat button from the styledButton XML attribute. The two constructors that
 * receive attributes call init, which reads that attribute into style. stylish then sets the
 * background drawable, text colour, size, elevation and a Garnett typeface that match the value.
 * Values 0, 1 and 2 match the styles enum, and any other number leaves the button unstyled.
 * onSizeChanged rebuilds a vertical yellow-to-white gradient shader on paint whenever the size
 * changes.
 */
package com.map.components

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.fenlavio.R

import kotlin.properties.Delegates

class CustomButtonAM : AppCompatButton {

    /**
     * Maps each style to the integer stored in the styledButton attribute; fromInt throws
     * NoSuchElementException for a number with no entry, such as 5.
     */
    enum class styles (val value: Int){
        Standard(0),
        Dark(1),
        Light(2);
        companion object {
            fun fromInt(value: Int) = styles.values().first { it.value == value }
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * With only a context, init does not run, so no attribute is read and stylish is not applied.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Starts at 1 and is overwritten in init; assigning it later does not call stylish, so the
     * look set at construction stays.
     */
    var style : Int by Delegates.observable(1, { _, _ : Int, _: Int ->
    })

    private fun init(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Styled)
        // Falls back to Standard (0) when the XML does not set the attribute.
        style = typedArray.getInt(R.styleable.Styled_styledButton,styles.Standard.value)
        typedArray.recycle()

        stylish(this)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from y 0 to y h, so a 48px-tall button gets a 0..48 ramp, mirrored
        // beyond it.
        paint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            Color.YELLOW, Color.WHITE,
            Shader.TileMode.MIRROR
        )
    }

    /**
     * Indices 0 to 3 pick regular, regular italic, semibold and semibold italic, and any other
     * index falls back to regular; Resources.getFont needs API 26.
     */
    private fun setCustomFont(typeFont : Int): Typeface {
        return when (typeFont) {
            0 -> resources.getFont(R.font.garnett_regular)
            1 -> resources.getFont(R.font.garnett_regular_italic)
            2 -> resources.getFont(R.font.garnett_semibold)
            3 -> resources.getFont(R.font.garnett_semibold_italic)
            else -> resources.getFont(R.font.garnett_regular)
        }
    }

    /**
     * Uses the same mapping through ResourcesCompat, which works below API 26 and can return null.
     */
    private fun setCustomFont(context: Context, typeFont : Int): Typeface? {
        return when (typeFont) {
            0 -> ResourcesCompat.getFont(context, R.font.garnett_regular)
            1 -> ResourcesCompat.getFont(context, R.font.garnett_regular_italic)
            2 -> ResourcesCompat.getFont(context, R.font.garnett_semibold)
            3 -> ResourcesCompat.getFont(context, R.font.garnett_semibold_italic)
            else -> ResourcesCompat.getFont(context, R.font.garnett_regular)
        }
    }

    private fun stylish(button: CustomButtonAM) {
        // Standard and Light share the light background and black text and differ only in
        // typeface: semibold (2) versus semibold italic (3).
        when (button.style) {
            styles.Standard.value -> {
                button.background = ContextCompat.getDrawable(button.context,R.drawable.bg_button_custom_light)
                button.setTextColor(ContextCompat.getColor(button.context,R.color.black))
                button.isAllCaps = false
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f)
                button.elevation = 8F
                button.typeface = setCustomFont(2);
            }

            styles.Dark.value -> {
                button.background = ContextCompat.getDrawable(button.context,R.drawable.bg_button_custom_dark)
                button.setTextColor(ContextCompat.getColor(button.context,R.color.white))
                button.isAllCaps = false
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f)
                button.elevation = 8F
                button.typeface = setCustomFont(2);
            }

            styles.Light.value -> {
                button.background = ContextCompat.getDrawable(button.context,R.drawable.bg_button_custom_light)
                button.setTextColor(ContextCompat.getColor(button.context,R.color.black))
                button.isAllCaps = false
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f)
                button.elevation = 8F
                button.typeface = setCustomFont(3);
            }

        }
    }
}
