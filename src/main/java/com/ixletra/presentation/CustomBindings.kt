/*
 * Data-binding adapters that recolour the outline of a view's background to match the scanning
 * engine state. ERROR gives red, SUCCESS gives the guide green, and every other state gives white.
 * The two adapters run identical logic under different XML attribute names, so they must be
 * changed together. Each casts the background to GradientDrawable, which fails for any other
 * drawable type.
 */
package com.ixletra.presentation

import android.view.View
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.ixdanex.R
import com.ixletra.presentation.processor.EngineState
import kotlin.jvm.JvmStatic

object CustomBindings {
    @JvmStatic
    @BindingAdapter("engineState")
    fun setEngineState(
        view: View,
        engineState: EngineState,
    ) {
        // Only ERROR and SUCCESS get a distinct colour, and the stroke is set 4 pixels wide.
        val colorResource =
            when (engineState) {
                EngineState.ERROR -> android.R.color.holo_red_dark
                EngineState.SUCCESS -> R.color.guide_green_line
                else -> android.R.color.white
            }
        (view.background as GradientDrawable).setStroke(
            4,
            AppCompatResources.getColorStateList(view.context, colorResource),
        )
    }

    @JvmStatic
    @BindingAdapter("engineStateVisa")
    fun setEngineStateVisa(
        view: View,
        engineState: EngineState,
    ) {
        val colorResource =
            when (engineState) {
                EngineState.ERROR -> android.R.color.holo_red_dark
                EngineState.SUCCESS -> R.color.guide_green_line
                else -> android.R.color.white
            }
        (view.background as GradientDrawable).setStroke(
            4,
            AppCompatResources.getColorStateList(view.context, colorResource),
        )
    }
}
