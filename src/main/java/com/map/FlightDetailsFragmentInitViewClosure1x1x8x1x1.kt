package com.map

import com.map.data.CsmText

internal class FlightDetailsFragmentInitViewClosure1x1x8x1x1(private val fragment: FlightDetailsFragment) :
    (CsmText) -> Unit {
    override fun invoke(link: CsmText) {
        fragment.callback(
            fragment.id,
            "onLinkPress",
            fragment.buildWritableMap("onLinkPress", link)
        )
    }
}
