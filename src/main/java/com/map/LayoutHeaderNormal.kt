/*
 * Adapts the normal header binding to LayoutHeader, mirroring the large variant so callers can
 * swap sizes. Each property reads the view from the binding on every access.
 */
package com.map

import androidx.lifecycle.LifecycleOwner

import com.sysabex.AMTextView
import com.fenlavio.databinding.LayoutHeaderNormalBinding
import com.map.presentation.FlightViewModel

class LayoutHeaderNormal(private val binding: LayoutHeaderNormalBinding) : LayoutHeader {
    override val tvAM: AMTextView get() = binding.tvAM
    override val tvOperatedLabel: AMTextView get() = binding.tvOperatedLabel
    override val tvLastUpdated: AMTextView get() = binding.tvLastUpdated

    /**
     * Both values are set on the binding; calling again replaces them.
     */
    override fun bind(viewModel: FlightViewModel, lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel
    }
}
