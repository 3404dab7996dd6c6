/*
 * Forwards a pressed CsmText link to the fragment's event callback as an onLinkPress event tagged
 * with the fragment's id.
 */
package com.map

import com.map.data.CsmText

internal class LinkPressCallback(private val fragment: FlightDetailsFragment) :
    (CsmText) -> Unit {
    override fun invoke(link: CsmText) {
        fragment.callback(
            fragment.id,
            "onLinkPress",
            fragment.buildWritableMap("onLinkPress", link)
        )
    }
}
