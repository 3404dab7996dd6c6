/*
 * A process-wide holder of a color string exposed as LiveData. updateColor uses setValue, so it
 * must be called on the main thread.
 */
package com.zalrerio.zalrerio.amwidgets.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object ColorManager {

    private val _color = MutableLiveData<String>()

    val color: LiveData<String> get() = _color

    fun updateColor(newColor: String) {
        _color.value = newColor
    }
}
