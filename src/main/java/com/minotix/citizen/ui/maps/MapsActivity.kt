/*
 * Shows a single place, passed in through the launching intent, as a marker on a Google map.
 * handleIntent sets up the toolbar, asks the map fragment for its map asynchronously and stores
 * the place from the intent bundle in selectedPlace. onMapReady later reads that field to place
 * the marker and centre the camera. onCreate also requests the latest map renderer, and the
 * location-button callback keeps the map's default behaviour.
 */
package com.minotix.citizen.ui.maps

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.BariKoiResponse
import places.BariKoiPresenter
import places.BariKoiView
import app.prefs.PrefKey
import ui.ViewIds

class MapsActivity : MvpBaseActivity<BariKoiPresenter>(), OnMapReadyCallback,
    OnMapsSdkInitializedCallback, BariKoiView, GoogleMap.OnMyLocationButtonClickListener,
    GoogleMap.OnMyLocationClickListener  {

    /**
     * Set only in onMapReady; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var map: GoogleMap
    /**
     * Null until handleIntent reads the bundle; onMapReady force-unwraps its coordinates, so it
     * throws if it runs while this or either coordinate is still null.
     */
    private var selectedPlace: BariKoiResponse.SinglePlace ?= null
    override fun getLayoutResId(): Int {
        return R.layout.activity_maps
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.mapType = 1
        // Without the fine-location permission the my-location layer and these controls stay off,
        // but the listeners below are still registered and the marker is still shown.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            map.isMyLocationEnabled = true
            map.uiSettings.isZoomControlsEnabled = true
            map.uiSettings.isCompassEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = true
            map.uiSettings.isMapToolbarEnabled = true;
        }
        map.setOnMyLocationButtonClickListener(this)
        map.setOnMyLocationClickListener(this)
        val latLng = LatLng(selectedPlace?.latitude!!.toDouble(),
            selectedPlace?.longitude!!.toDouble())
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
            .title(selectedPlace?.name)
            .snippet(selectedPlace?.address)
            .icon(BitmapDescriptorFactory.defaultMarker())
        val marker = map.addMarker(markerOptions)
        // The camera first jumps to the marker at the current zoom, then animates in to zoom 12.6
        // on the same point.
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        // Opens the info window, with the name as title and the address as snippet, without
        // waiting for a tap.
        marker.showInfoWindow()
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.6f))
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when(renderer) {
            MapsInitializer.Renderer.LATEST -> {}
            MapsInitializer.Renderer.LEGACY -> {}
        }
    }

    /**
     * Returning false leaves the default behaviour in place, so the camera still moves to the
     * user's location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        return false
    }

    override fun onMyLocationClick(location: Location) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for the latest renderer; the SDK reports the one it actually uses through
        // onMapsSdkInitialized.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(findViewById(ViewIds.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // The !! throws if the intent carries no DATA_BUNDLE extra.
        val bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        val locType = bundle.getString("loc_type")
        // loc_type labels the screen; if the key is absent the title view is given null and shows
        // nothing.
        findViewById<TextView>(ViewIds.tvTitle).text = locType
        // The cast throws if SINGLE_PLACE is absent or is not a SinglePlace; onMapReady reads this value.
        selectedPlace = bundle.getSerializable(PrefKey.SINGLE_PLACE.name) as BariKoiResponse.SinglePlace
    }
}
