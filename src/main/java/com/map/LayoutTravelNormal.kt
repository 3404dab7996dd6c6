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

    override fun getVtArplane(): VerticalAirplaneComponent {
        return binding.vtArplane
    }

    override fun getViewBtnTrackFlight(): ConstraintLayout {
        return binding.viewBtnTrackFlight
    }

    override fun getTvTHDestinationIata(): AMTextView {
        return binding.tvTHDestinationIata
    }

    override fun getTvTHDestinationDateTime(): AMTextView {
        return binding.tvTHDestinationDateTime
    }

    override fun getTvTHOriginDateTime(): AMTextView {
        return binding.tvTHOriginDateTime
    }

    override fun getTvEstimateD(): AMTextView {
        return binding.tvEstimateD
    }

    override fun getTvEstimateA(): AMTextView {
        return binding.tvEstimateA
    }

}
