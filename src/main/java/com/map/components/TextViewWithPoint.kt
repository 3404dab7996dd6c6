/*
 * Holds two strings in a data-bound layout; setData writes both binding variables, and the
 * layout's expressions decide how they are shown.
 */
package com.map.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.fenlavio.databinding.TextviewWithPointBinding

class TextViewWithPoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseComponent(context, attrs) {

    private val binding =
        TextviewWithPointBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(textLeft: String, textRight: String) {
        binding.textLeft = textLeft
        binding.textRight = textRight
    }
}
