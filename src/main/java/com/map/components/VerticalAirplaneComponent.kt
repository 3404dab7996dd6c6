/*
 * Binds an inflated airplane layout to a FlightViewModel taken from the hosting context.
 * setInformation pushes the flight and assets into that model for the layout to render.
 */
package com.map.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.fenlavio.databinding.VerticalAirplaneComponentBinding
import com.map.data.Assets
import com.map.data.FlightStatus
import com.map.presentation.FlightViewModel

class VerticalAirplaneComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseComponent(context, attrs) {

    private val binding = VerticalAirplaneComponentBinding.inflate(LayoutInflater.from(context), this, true)

    private val flightViewModel: FlightViewModel by lazy {
        // The context must be a ViewModelStoreOwner or the cast throws; the model is shared with
        // anything else that uses the same owner.
        ViewModelProvider(context as ViewModelStoreOwner)[FlightViewModel::class.java]
    }

    init {
        binding.pbAirplane.apply {
            setPadding(0, 0, 0, 0)
            isEnabled = false
        }
        // Reading flightViewModel here resolves the lazy value during construction.
        binding.viewModel = flightViewModel
    }

    fun setInformation(flight: FlightStatus, assets: Assets) {
        flightViewModel.flight = flight
        flightViewModel.assets = assets
    }
}
