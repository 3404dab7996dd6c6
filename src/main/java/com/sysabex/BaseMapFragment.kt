/*
 * Sets a raw-resource style on the fragment's GoogleMap from the inherited dark flag, with
 * separate styles for MapSmallScreen subclasses.
 */
package com.sysabex

import android.content.res.Resources
import android.util.Log
import com.fenlavio.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.map.MapSmallScreen

abstract class BaseMapFragment : BaseFragment() {

    protected lateinit var mMap: GoogleMap

    fun setMapTheme() {
        // The lateinit check avoids the exception from reading the map before it is assigned.
        if (!::mMap.isInitialized) {
            return
        }
        val isDarkMode = isDarkMode()

        // Light with MapSmallScreen gives the standard no-names style, and other light screens
        // keep null, so setMapStyle clears any custom style. Dark gives the aubergine no-names
        // style for MapSmallScreen and the custom night style otherwise.
        var style: MapStyleOptions? = null
        if (!isDarkMode) {
            if (this is MapSmallScreen) {
                style = MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.style_standard_without_names
                )
            }
        } else {
            style = if (this is MapSmallScreen) {
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.style_aubergine_without_names
                )
            } else {
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.style_custom_night_json
                )
            }
        }

        try {
            val success = mMap.setMapStyle(style)
            // False means the style JSON failed to parse; it is only logged.
            if (!success) {
                Log.d("style", "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.d("style", "Can't find style. Error: ", e)
        }

    }
}
