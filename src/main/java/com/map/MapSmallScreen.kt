/*
 * Shows a small, non-interactive map centered on one airport marker. In onViewCreated it reads the
 * "width", "height", "assets" and "airport" arguments, parsing the last two from JSON with Gson
 * and falling back to default objects. Then setupView resizes the map and requests it
 * asynchronously. onMapReady disables gestures and, in a lifecycle coroutine, applies the theme,
 * places the marker and animates the camera. The lateinit assets and airport are assigned before
 * getMapAsync is called, so they are already set when onMapReady reads them.
 */
package com.map

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.sysabex.BaseMapFragment
import com.sysabex.FontStyle
import com.fenlavio.databinding.FragmentMapSmallScreenBinding
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.map.data.Airport
import com.map.data.Assets
import com.map.utils.MapsUtils
import com.map.utils.Utils
import com.map.utils.dp
import com.map.utils.px
import com.map.utils.isNull
import kotlinx.coroutines.launch

class MapSmallScreen(
    private val context: ReactApplicationContext, private val callback: (event: Int, data: String, metaData: WritableMap) -> Unit
) : BaseMapFragment(), OnMapReadyCallback {
    private var _binding: FragmentMapSmallScreenBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!
    private lateinit var assets: Assets
    private lateinit var airport: Airport
    private var mapFragment: SupportMapFragment? = null
    /**
     * Fallback size used when the matching argument is missing; it passes through px before it
     * reaches the layout.
     */
    private var width = 500
    private var height = 500
    /**
     * Shared by onMapReady, which sets it, and zoomMap, which centers the camera on it.
     */
    private var latLngMarker = LatLng(0.0, 0.0)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMapSmallScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val widthStr = requireArguments().getString("width")
        // toInt throws NumberFormatException if the argument is present but not an integer.
        if (!widthStr.isNull()) width = widthStr!!.toInt()

        val heightStr = requireArguments().getString("height")
        if (!heightStr.isNull()) height = heightStr!!.toInt()

        val assetsStr = requireArguments().getString("assets")
        assets = if (!assetsStr.isNull()) Gson().fromJson(assetsStr, Assets::class.java)
        else Assets()

        val airportStr = requireArguments().getString("airport")
        airport = if (!airportStr.isNull()) Gson().fromJson(airportStr, Airport::class.java)
        else Airport()

        setupView()
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun setupView() {
        changeSizeView()
        mapFragment =
            this.childFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        // Passes this fragment as the callback, so onMapReady runs once the map is available.
        mapFragment?.getMapAsync(this)

    }

    private fun changeSizeView() {
        // The container's layout params are resized and applied to the map view
        val mainParam = binding.containerView.layoutParams
        val map = binding.map
        mainParam.width = width.px
        mainParam.height = height.px
        map.layoutParams = mainParam

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // With every gesture off, the user cannot pan or zoom, and only code moves the camera.
        mMap.uiSettings.setAllGesturesEnabled(false)
        lifecycleScope.launch {
            setMapTheme()

            // When the coordinates fail validation, the marker is still added, at (0, 0), instead
            // of being skipped.
            latLngMarker = if(validateLatLong(airport)){
                val latitude = airport.latitude!!
                val longitude = airport.longitude!!
                LatLng(latitude, longitude)
            }
            else {
                LatLng(0.0, 0.0)
            }

            // The marker icon is 35 by 60 dp and is labeled with the airport name, in white in
            // dark mode and black otherwise.
            val bitmapDescriptor = Utils.getBitmapDescriptorFromUri(
                35.dp,
                60.dp,
                assetsAttr = assets.iconMarkerAirport,
                text = airport.name,
                textColor = if (isDarkMode()) Color.WHITE else Color.BLACK,
                fontStyle = FontStyle.BOLD,
                windowWidth = 100.dp,
                context = requireContext()
            )

            // With anchor (0.5, 0.4), the point at the icon's horizontal center, 40% of the way
            // down, sits on the coordinate.
            mMap.addMarker(MarkerOptions().position(latLngMarker).anchor(0.5f, 0.4f).icon(bitmapDescriptor))
            // Passes 13 instead of the default 5, for a close view of the airport.
            zoomMap(13f)
        }
    }

    private fun zoomMap(zoom:Float? = 5f){
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLngMarker, zoom!!)
        mMap.animateCamera(cameraUpdate)
    }

    /**
     * True only when both the latitude and the longitude checks pass.
     */
    fun validateLatLong(airport: Airport) = MapsUtils.isLatitude(airport.latitude) && MapsUtils.isLongitude(airport.longitude)

}
