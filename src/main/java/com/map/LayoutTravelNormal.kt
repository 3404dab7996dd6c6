/*
 * Adapts a generated LayoutTravelNormalBinding to the LayoutTravel interface. bind hands the
 * FlightViewModel and LifecycleOwner to the binding so its data-bound expressions can observe
 * LiveData. Each overridden property reads the matching view from the binding on every access, so
 * callers use LayoutTravel without depending on this layout.
 */
package com.map

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.sysabex.AMTextView
import com.fenlavio.databinding.LayoutTravelNormalBinding
import com.map.components.VerticalAirplaneComponent
import com.map.presentation.FlightViewModel

class LayoutTravelNormal(private val binding: LayoutTravelNormalBinding) : LayoutTravel {
    override fun bind(viewModel: FlightViewModel, lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel
    }

    override val vtArplane: VerticalAirplaneComponent get() = binding.vtArplane

    override val viewBtnTrackFlight: ConstraintLayout get() = binding.viewBtnTrackFlight

    override val tvTHDestinationIata: AMTextView get() = binding.tvTHDestinationIata

    override val tvTHDestinationDateTime: AMTextView get() = binding.tvTHDestinationDateTime

    override val tvTHOriginDateTime: AMTextView get() = binding.tvTHOriginDateTime

    override val tvEstimateD: AMTextView get() = binding.tvEstimateD

    override val tvEstimateA: AMTextView get() = binding.tvEstimateA

}
