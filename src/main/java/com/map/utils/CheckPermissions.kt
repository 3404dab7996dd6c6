/*
 * Checks and, when needed, requests location permission through the current React activity, and
 * reports every outcome by calling `callback` with a WritableNativeMap. When `view` is true, a
 * granted permission leads to a location fetch on an IO coroutine. That fetch is followed by
 * reverse geocoding, and only then does the callback get coordinates and a country code. The class
 * passes itself to requestPermissions as the PermissionListener, so the system answer returns
 * through onRequestPermissionsResult. That method reads the `view` flag stored before the dialog.
 * The coordinate and country fields are filled by getLocation and geocoding before
 * buildOnGetLocation reads them.
 */
package com.map.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.core.app.ActivityCompat
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The callback is the only way results leave this class, and it may run on the caller's thread or
 * inside the IO coroutine, depending on the path taken.
 */
class CheckPermissions(
    private val context: ReactApplicationContext,
    private val callback: (response: WritableNativeMap) -> Unit
) : BaseActivityEventListener(), PermissionListener {

    /**
     * Must stay declared before `scope`, because the coroutineContext getter reads it while
     * `scope` is initialised and Kotlin initialises properties in declaration order.
     */
    private val parentJob = Job()
    private val scope = CoroutineScope(coroutineContext)
    /**
     * Both permissions are requested together, but only the first grant result, for fine location,
     * decides the outcome.
     */
    private val permissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    private val locationService = LocationService()
    /**
     * Carries the caller's `view` argument across the asynchronous permission dialog; it is
     * assigned only just before requestPermissions is called.
     */
    private var view: Boolean? = false

    /**
     * Kept as strings, so buildOnGetLocation can put them straight into the map with putString.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    private var countryCode: String? = null
    private var countryName: String? = null

    /**
     * Each read combines the same parentJob with the IO dispatcher, so every coroutine launched
     * from `scope` is a child of parentJob and runs off the main thread.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob +
                Dispatchers.IO

    /**
     * Only fine location is checked. Granted with view true fetches the location, and granted
     * otherwise answers ACCEPTED. Not granted while a rationale is due answers DENIED without
     * asking again. Not granted with no rationale shows the system dialog when view is true and
     * otherwise answers NOT_DETERMINED.
     */
    fun getPermissions(view: Boolean? = false) {

        if (ActivityCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            if (view == true) {
                scope.launch {
                    getLocation()
                }
            } else {
                callback(buildOnGetPermissions(StatusPermissions.ACCEPTED))
            }
        }
        else {
            val currentActivity = context.currentActivity
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    currentActivity!!,
                    ACCESS_FINE_LOCATION
                )
            ) {
                callback(buildOnGetPermissions(StatusPermissions.DENIED))
            } else {
                if (view == true) {
                    // Stored so onRequestPermissionsResult knows whether a grant should continue
                    // into the location lookup.
                    this.view = view
                    (context.currentActivity as PermissionAwareActivity).requestPermissions(
                        permissions,
                        Constants.REQUEST_CODE_LOCATION,
                        this
                    )
                } else {
                    callback(buildOnGetPermissions(StatusPermissions.NOT_DETERMINED))
                }
            }
        }
    }

    /**
     * Runs inside `scope` on the IO dispatcher. A null location ends in the error map, while a
     * found location is stored and handed to geocoding, which sends the final callback.
     */
    suspend fun getLocation() {
        println("permissionRequest2 getLocation")
        val result = locationService.getUserLocation(context)
        if (result != null) {
            println("permissionRequest2 Result1 $result")
            println("${result.latitude}, ${result.longitude}")
            latitude = "${result.latitude}"
            longitude = "${result.longitude}"
            geocoding(result.latitude, result.longitude)
        } else {
            println("permissionRequest2 Result2 $result")
            callback(buildOnErrorGetLocation())
        }

    }

    // Resolves the country and postal data for the given coordinates using Geocoding
    private fun geocoding(latitude: Double, longitude: Double) {
                println("Geocoding ...")
                val geocoder = Geocoder(context)
                // From API 33 the listener overload is used, and the callback is sent from inside
                // the lambda that receives the addresses.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    try {
                        geocoder.getFromLocation(
                            latitude,
                            longitude, 1,
                            object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                            if (addresses.isNotEmpty()) {
                                countryCode = addresses[0].countryCode
                                countryName = addresses[0].countryName
                                println("CountryCode: " + addresses[0].countryCode)
                                println("CountryName: " + addresses[0].countryName)
                                println("PostalCode: " + addresses[0].postalCode)
                                println("locality: " + addresses[0].locality)

                                callback(buildOnGetLocation())

                            } else {
                                callback(buildOnErrorGetLocation())
                            }
                            }
                            override fun onError(errorMessage: String?) {
                                println(errorMessage)
                                callback(buildOnErrorGetLocation())
                            }
                        })
                    } catch (e: IOException) {
                        println(e)
                        callback(buildOnErrorGetLocation())
                    }
                }
                else {

                    try {
                        @Suppress("DEPRECATION")
                        val addresses = geocoder.getFromLocation(latitude, longitude, 4)
                        if (addresses != null && addresses.size > 0) {
                            countryCode = addresses[0].countryCode
                            countryName = addresses[0].countryName
                            println("CountryCode: " + addresses[0].countryCode)
                            println("CountryName: " + addresses[0].countryName)
                            println("PostalCode: " + addresses[0].postalCode)
                            println("locality: " + addresses[0].locality)

                            callback(buildOnGetLocation())

                        } else {
                            callback(buildOnErrorGetLocation())
                        }
                    } catch (e: IOException) {
                        println(e)
                        callback(buildOnErrorGetLocation())
                    }

                }
            }

    /**
     * For example, ACCEPTED produces the map {status: "ACCEPTED"}.
     */
    private fun buildOnGetPermissions(status: StatusPermissions): WritableNativeMap {
        val data = WritableNativeMap()
        data.putString(Constants.STATUS, status.name)
        println("buildOnGetPermissions => ${status.name}")
        return data
    }

    /**
     * For example, it produces {text: "Permissions successful", status: "ACCEPTED", latitude:
     * "19.4", longitude: "-99.1", countryCode: "MX"}.
     */
    private fun buildOnGetLocation(): WritableNativeMap {
        val locationData = WritableNativeMap()
        locationData.putString(Constants.TEXT, Constants.SUCCESS_MESSAGE)
        locationData.putString(Constants.STATUS, "ACCEPTED")
        locationData.putString(Constants.LATITUDE, latitude)
        locationData.putString(Constants.LONGITUDE, longitude)
        locationData.putString(Constants.COUNTRY_CODE, countryCode)
        println("getLocation: buildOnSuccess")
        return locationData
    }

    /**
     * Uses the same DENIED status string as a refused permission and carries no text or
     * coordinates.
     */
    private fun buildOnErrorGetLocation(): WritableNativeMap {
        val locationData = WritableNativeMap()
        locationData.putString(Constants.STATUS, "DENIED")
        println("getLocation: buildOnError")
        return locationData
    }

    /**
     * Returns true on every path, after exactly one callback call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {

        if (requestCode == Constants.REQUEST_CODE_LOCATION) {
            // An empty grantResults array counts as not granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                if (view == true) {
                    scope.launch {
                        getLocation()
                    }
                } else {
                    callback(buildOnGetPermissions(StatusPermissions.ACCEPTED))
                }
            } else if (view == true) {

                callback(buildOnErrorGetLocation())
            } else {
                callback(buildOnGetPermissions(StatusPermissions.DENIED))
            }
            return true
        }

        // Any other request code answers NOT_DETERMINED.
        callback(buildOnGetPermissions(StatusPermissions.NOT_DETERMINED))

        return true
    }

    /**
     * The constant names themselves are sent to JS as the status string through `name`.
     */
    enum class StatusPermissions {
        NOT_DETERMINED, DENIED, ACCEPTED
    }
}
