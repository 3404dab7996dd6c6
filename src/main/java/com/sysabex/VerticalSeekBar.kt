package com.sysabex

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.fenlavio.R

/** The seek bar of the vertical airplane component: drawn bottom to top, tinted like HorizontalSeekBar. */
class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    fun setStyle(isDarkMode: Boolean) {
        val layers = progressDrawable as? LayerDrawable ?: return
        val profileColor = ContextCompat.getColor(
            context, if (isDarkMode) R.color.bg_light_primary_color else R.color.bg_dark_primary_color
        )
        layers.findDrawableByLayerId(R.id.progress)?.let { DrawableCompat.setTint(it, profileColor) }
        layers.findDrawableByLayerId(R.id.background)
            ?.let { DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.gray_flight_details)) }
        thumb?.let { DrawableCompat.setTint(it, profileColor) }
    }
}
