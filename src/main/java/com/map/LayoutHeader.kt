/*
 * Common shape for the header layouts: three text views plus a step binding them to a view model.
 */
package com.map

import androidx.lifecycle.LifecycleOwner

import com.sysabex.AMTextView
import com.map.presentation.FlightViewModel

interface LayoutHeader {
    val tvAM: AMTextView
    val tvOperatedLabel: AMTextView
    val tvLastUpdated: AMTextView
    fun bind(viewModel: FlightViewModel, lifecycleOwner: LifecycleOwner)
}
