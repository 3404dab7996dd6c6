/*
 * Wraps an inflated switch and text label and exposes setters plus a check listener that passes on
 * only the Boolean state.
 */
package com.map.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.fenlavio.databinding.SwitchComponentBinding

class SwitchComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseComponent(context, attrs) {

    private val binding =
        SwitchComponentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCheck(isCheked: Boolean) {
        binding.swWatchFlight.isChecked = isCheked
    }

    fun setText(text: String) {
        binding.tvText.text = text
    }

    fun setOnCheckedChangeListener(callback: (isChecked: Boolean) -> Unit) {
        // Replaces any earlier listener; it also fires when setCheck changes the state, not only
        // on user taps.
        binding.swWatchFlight.setOnCheckedChangeListener { _, isChecked ->
            callback.invoke(isChecked)
        }
    }
}
