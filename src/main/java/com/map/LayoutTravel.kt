/*
 * Common shape for the travel section layouts: one airplane component, one ConstraintLayout button
 * container and five text views. A bind step takes a view model and a lifecycle owner.
 */
package com.map

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.sysabex.AMTextView
import com.map.components.VerticalAirplaneComponent
import com.map.presentation.FlightViewModel

interface LayoutTravel {
    val vtArplane: VerticalAirplaneComponent
    val viewBtnTrackFlight: ConstraintLayout
    val tvTHDestinationIata: AMTextView
    val tvTHDestinationDateTime: AMTextView
    val tvTHOriginDateTime: AMTextView
    val tvEstimateD: AMTextView
    val tvEstimateA: AMTextView

    fun bind(viewModel: FlightViewModel, lifecycleOwner: LifecycleOwner)
}
