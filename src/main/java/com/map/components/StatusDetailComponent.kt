/*
 * Shows a flight's status time in a tinted label, with the background and text colours taken from
 * the FlightStatus.
 */
package com.map.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.fenlavio.databinding.StatusDetailComponentBinding
import com.map.data.FlightStatus

class StatusDetailComponent @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null
) : BaseComponent(context, attrs) {

    private val binding = StatusDetailComponentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setStatus(flight: FlightStatus) {
        val statusTime = flight.statusTime
        // A null colour falls back to a white background and black text; Color.parseColor throws
        // IllegalArgumentException on a malformed string such as "red1".
        val statusColor = Color.parseColor(flight.statusColor ?: "#ffffff")
        val statusTextColor = Color.parseColor(flight.statusTextColor ?: "#000000")

        binding.tvStatus.text = statusTime
        binding.tvStatus.backgroundTintList = ColorStateList.valueOf(statusColor)
        binding.tvStatus.setTextColor(ColorStateList.valueOf(statusTextColor))

    }
}
