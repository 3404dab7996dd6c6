/*
 * Hosts a Google map in a fragment and reports permission results through the callback supplied by
 * its creator. onCreateView inflates the binding, and onViewCreated finds the child
 * SupportMapFragment and requests the map asynchronously. onMapReady then stores the map in mMap,
 * applies the theme, animates the camera to latLngMex and starts a permission check, which the
 * permission button can repeat.
 */
package com.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.sysabex.BaseMapFragment
import com.fenlavio.databinding.FragmentMapFullScreenBinding
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.map.utils.CheckPermissions
import kotlinx.coroutines.launch

class MapFullScreen(
    private val reactContext: ReactApplicationContext,
    val callback: (Int, String, WritableMap) -> Unit
) : BaseMapFragment(), OnMapReadyCallback {

    private var _binding: FragmentMapFullScreenBinding? = null
    private var mapFragment: SupportMapFragment? = null
    private var latLngMex = LatLng(22.14982,  -100.97916)

    /**
     * Throws NullPointerException if read before onCreateView has set _binding; nothing here
     * resets it to null.
     */
    private val binding: FragmentMapFullScreenBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        _binding = FragmentMapFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        setupView()
    }

    private fun setupView() {
        // The cast throws if the child fragment with the map view's id is missing or is not a
        // SupportMapFragment.
        mapFragment = childFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        mapFragment?.getMapAsync(this)
        binding.btnPermission.setOnClickListener{ checkPermissionsRequested() }
        binding.btnLocation.setOnClickListener {
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        setMapTheme()
        zoomMap()

        checkPermissionsRequested()
    }

    /**
     * The camera animates rather than jumps, and onMapReady relies on the default zoom of 5.
     */
    private fun zoomMap(zoom: Float = 5F) {
        val update = CameraUpdateFactory.newLatLngZoom(latLngMex, zoom)
        mMap.animateCamera(update)
    }

    private fun checkPermissionsRequested() {
        // Launched in lifecycleScope, so the check is cancelled with this fragment's lifecycle;
        // each result is logged and sent as onValidatePermissions tagged with the fragment's id.
        lifecycleScope.launch {
            CheckPermissions(reactContext) {
                println("checkPermissionsRequested $it")
                callback(id, "onValidatePermissions", it)
            }.getPermissions(view = true)
        }
    }

}
