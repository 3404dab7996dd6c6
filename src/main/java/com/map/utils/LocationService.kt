/*
 * Reads the device's last known location from the fused location provider and turns its
 * callback-based Task into one suspending call. It returns null without asking the provider when
 * location providers are off, and otherwise suspends until the Task settles.
 */
package com.map.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationService {
    suspend fun getUserLocation(context: Context): Location? {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Returns null only when both the network and GPS providers are disabled; either one
        // enabled is enough to go on.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        ) return null

        // get location
        return suspendCancellableCoroutine { cont ->
            val locationResult = fusedLocationProviderClient.getLastLocation()
            // A Task that has already finished is read directly, and a failed one gives null
            // rather than its exception.
            if (locationResult.isComplete) {
                println("isComplete")
                if (locationResult.isSuccessful) {
                    println("isSuccessful")
                    cont.resume(locationResult.result) {}
                } else
                    cont.resume(null) {}
            } else {
                // Success resumes with the reported location, which itself may be null; failure
                // and cancellation both resume with null.
                locationResult.addOnSuccessListener { location: Location? ->
                    println("addOnSuccessListener")
                    cont.resume(location, onCancellation = { })
                }
                locationResult.addOnFailureListener {
                    println("addOnFailureListener")
                    cont.resume(null, onCancellation = { })
                }
                locationResult.addOnCanceledListener {
                    println("addOnCanceledListener")
                    cont.resume(null, onCancellation = { })
                }
            }

        }

    }
}
