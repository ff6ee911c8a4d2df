/*
 * Shows a Google map centred on a fixed start point and turns the map centre into a street
 * address, shown as a toast each time the camera stops moving. onCreate loads the layout and asks
 * the map fragment for the map, and onMapReady then stores it in mMap, registers the activity as
 * camera-idle listener, sets up the map controls and looks up the start point. Every lookup goes
 * through showAddressOf, which runs getAddressFromLatLng on a new thread and posts the text back
 * to the UI thread.
 */
package com.minotix.citizen.ui.complaints

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.minotix.citizen.R
import notifications.showToast
import java.util.Locale

class DraggableGoogleMapActivity : AppCompatActivity(),
    GoogleMap.OnCameraIdleListener, OnMapReadyCallback {
    /**
     * Asks Geocoder, with an English locale, for at most one match and returns its first address
     * line. An empty match list gives a fixed message, and any exception gives an empty string. A
     * null result also ends in the catch, because the non-null assertion throws.
     */
    fun getAddressFromLatLng(latLng: LatLng): String {
        var addressText = ""
        val geocoder = Geocoder(this, Locale.ENGLISH)
        try {
            val listAddress: List<Address>? =
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (listAddress!!.isNotEmpty()) {
                addressText = listAddress[0].getAddressLine(0)
            } else {
                addressText = "its not appear";
            }
        } catch (e: Exception) {
            // lookup failed: an empty address is returned
        }
        return addressText;
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setOnCameraIdleListener(this);
        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // The location layer is switched on only with fine-location permission, since enabling it
        // without that permission throws SecurityException. The control settings below it are
        // applied whether or not permission was granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.isMyLocationEnabled = true
            mMap.uiSettings.isZoomControlsEnabled = true
            mMap.uiSettings.isCompassEnabled = true
            mMap.uiSettings.isMyLocationButtonEnabled = true
            mMap.uiSettings.isMapToolbarEnabled = true
        }
        mMap.uiSettings.isZoomControlsEnabled = true
        mMap.uiSettings.isCompassEnabled = true
        mMap.uiSettings.isMyLocationButtonEnabled = true
        mMap.uiSettings.isMapToolbarEnabled = true
        mMap.uiSettings.isZoomGesturesEnabled = true
        val dhaka = LatLng(23.8314708, 90.4174283)
        val markerOptions = MarkerOptions()
            .position(dhaka)
            .icon(BitmapDescriptorFactory.defaultMarker())
            .draggable(true)

        // The camera jumps to the point first, then animates to zoom 14.6 on the same point.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(dhaka))
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(dhaka, 14.6f))
        // Looks up the start point at once, without waiting for the camera to go idle.
        showAddressOf(dhaka)
    }

    // The lookup can go to the network, so it runs off the main thread and the toast on it.
    private fun showAddressOf(point: LatLng) {
        // Each call starts its own thread, so when lookups overlap, the toasts appear in the order
        // the lookups finish.
        Thread { getAddressFromLatLng(point).let { runOnUiThread { showToast(it) } } }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draggable_google_map)
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * The camera target is the point at the screen centre, so the address follows whatever the
     * user has panned to.
     */
    override fun onCameraIdle() {
        // Getting the center from the map
        val mapCenter: LatLng = mMap.cameraPosition.target
        val latitude: String = mapCenter.latitude.toString()
        val longitude: String = mapCenter.longitude.toString()
        Log.e("CURRENT LOC: >>>" , latitude + "\n " + longitude)
        showAddressOf(mapCenter)
    }

    /**
     * Assigned only in onMapReady. onCameraIdle reads it, and that listener is registered only
     * after the assignment.
     */
    lateinit var mMap: GoogleMap
}
