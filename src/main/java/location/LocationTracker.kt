/*
 * Receives device location updates from the fused location provider and shares each fix in two
 * ways: it stores the coordinates in companion fields that any code can read, and it sends them in
 * a local broadcast. Construction builds the request and the callback and gets the client.
 * requestUpdates starts delivery on the main looper and removeUpdates stops it. clear drops all
 * three objects, so requestUpdates must be called before clear, since it needs every one of them.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices

class LocationTracker(private val mContext: Context) {

    companion object {
        /**
         * These are shared by every instance and written by the callback, so they hold the last
         * reported fix. They stay 0.0 until the first fix arrives.
         */
        var latitude = 0.0

        var longitude = 0.0
    }

    private val updateInterval: Long = 10000 // 10000 milliseconds

    /**
     * The provider may deliver faster than updateInterval when fixes are available from elsewhere,
     * but never faster than this.
     */
    private val fastestInterval: Long = 2000 // 2000 milliseconds

    private var locationRequest: LocationRequest? = null

    private var locationCallback: LocationCallback? = null

    private var lastLocation: Location? = null

    private var fusedClient: FusedLocationProviderClient? = null

    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(
                locationResult: LocationResult
            ) {
                // Only the first non-null location in a batch is used, because break ends the loop
                // once it has been broadcast.
                for (location in locationResult.locations) {
                    if (location != null) {
                        lastLocation = location
                        latitude = location.latitude
                        longitude = location.longitude
                        // Receivers must register for the "current_location" action. The
                        // coordinates travel as strings, so 23.81 arrives as "23.81".
                        val intent = Intent("current_location")
                        intent.putExtra("latitude", latitude.toString())
                        intent.putExtra("longitude", longitude.toString())
                        LocalBroadcastManager.getInstance(getContext())
                            .sendBroadcast(intent)
                        break
                    }
                }
            }
        }
    }

    private fun createLocationRequest() {
        locationRequest = LocationRequest.create()
            .setInterval(updateInterval)
            .setFastestInterval(fastestInterval)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    fun getContext(): Context {
        return mContext
    }

    fun isLocationEnabled(): Boolean {
        val locationManager =
            mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGPSEnabled = locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // This is false only when both the GPS and network providers are off.
        return isGPSEnabled || isNetworkEnabled
    }

    fun clear() {
        locationCallback = null
        locationRequest = null
        fusedClient = null
    }

    @SuppressLint("MissingPermission")
    fun requestUpdates() {
        // When both providers are off, the call does nothing and reports no error.
        if (isLocationEnabled()) {
            fusedClient!!.requestLocationUpdates(
                locationRequest!!, locationCallback!!, Looper.getMainLooper()
            )
        }
    }

    fun removeUpdates() {
        if (fusedClient != null) {
            // The call is skipped after clear has set the client to null.
            fusedClient?.removeLocationUpdates(locationCallback!!)
        }
    }

    /**
     * This block runs after the property initializers, so the values set here replace their null
     * defaults.
     */
    init {
        createLocationRequest()
        createLocationCallback()
        fusedClient = LocationServices.getFusedLocationProviderClient(mContext)
    }
}
