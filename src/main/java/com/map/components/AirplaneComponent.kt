/*
 * Shows one flight's route card from a FlightViewModel shared through the context's
 * ViewModelStoreOwner and bound to the layout by data binding. setInformation writes the flight,
 * assets and texts into that view model, then sets terminal, gate and end-point visibility by
 * hand. Detaching resets the view model to empty objects, so one card's data does not remain in
 * the shared view model after it leaves the window.
 */
package com.map.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fenlavio.R
import com.fenlavio.databinding.AirplaneComponentBinding
import com.map.Resource
import com.map.data.Assets
import com.map.data.FlightStatus
import com.map.data.Status
import com.map.data.status
import com.map.presentation.FlightViewModel

class AirplaneComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseComponent(context, attrs) {
    private val binding: AirplaneComponentBinding =
        AirplaneComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The context must be a ViewModelStoreOwner or the cast throws; the view model belongs to that
     * owner, so it outlives this view and is shared with other views using the same owner.
     */
    private val flightViewModel: FlightViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(
            FlightViewModel::class.java
        )
    }

    init {
        with(binding) {
            with(pbAirplane) {
                setPadding(40, 0, 40, 0)
                isEnabled = false
            }
            // Reading flightViewModel here creates the view model during construction.
            viewModel = flightViewModel
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flightViewModel.flight = FlightStatus()
        flightViewModel.assets = Assets()
        flightViewModel.resource = Resource()
    }

    fun setInformation(
        flight: FlightStatus,
        assets: Assets,
        resource: Resource
    ) {
        flightViewModel.flight = flight
        flightViewModel.assets = assets
        flightViewModel.resource = resource

        with(binding) {
            // this is the binding's viewModel, the same object filled in just above.
            with(viewModel) {
                if (this?.flight?.airportOrigin?.terminal == "-") tvBoardingTerminal.visibility =
                    View.GONE
                else tvBoardingTerminal.visibility = View.VISIBLE
                if (this?.flight?.airportDestination?.terminal == "-") tvArrivalTerminal.visibility =
                    View.GONE
                else tvArrivalTerminal.visibility = View.VISIBLE
                // Only the origin gate is checked: when it is "-" the origin text shows just the
                // gate label, resource.txtGate or the string resource if that is null or empty,
                // and the destination gate is hidden.
                if (this?.flight?.airportOrigin?.gate == "-") {
                    binding.tvGateOrigin.text = resource.txtGate?.takeIf { it.isNotEmpty() }
                        ?: context.getString(R.string.text_gate)
                    binding.tvGateDestination.visibility = View.GONE
                } else {
                    binding.tvGateOrigin.text = "${resource.gate} ${flight.airportOrigin?.gate}"
                    binding.tvGateDestination.visibility = View.VISIBLE
                    binding.tvGateDestination.text =
                        "${resource.gate}  ${flight.airportDestination?.gate}"
                }
                binding.pointEnd.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_flight_details
                    )
                )
                // 100 shows only the start point, 0 only the end point, and any other value both.
                when (flight.percentage) {
                    100 -> {
                        binding.pointStart.visibility = View.VISIBLE
                        binding.pointEnd.visibility = View.GONE
                    }
                    0 -> {
                        binding.pointStart.visibility = View.GONE
                        binding.pointEnd.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.pointStart.visibility = View.VISIBLE
                        binding.pointEnd.visibility = View.VISIBLE
                    }
                }
                // Runs after the percentage branch, so a cancelled flight hides both points
                // whatever its percentage.
                if (flight.status() === Status.CANCELLED) {
                    binding.pointStart.visibility = View.GONE
                    binding.pointEnd.visibility = View.GONE
                }
            }
        }
    }
}
