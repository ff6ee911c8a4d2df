package com.minotix.citizen.ui.maps

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.TextView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.BariKoiResponse
import places.BariKoiPresenter
import places.BariKoiView
import app.prefs.PrefKey
import ui.ViewIds

class MapsActivity : MvpBaseActivity<BariKoiPresenter>(), n5.f_2,
    n5.e_2, BariKoiView, n5.c_2.b_2,
    n5.c_2.c_3  {

    private lateinit var map: n5.c_2
    private var selectedPlace: BariKoiResponse.SinglePlace ?= null
    override fun getLayoutResId(): Int {
        return R.layout.activity_maps
    }

    override fun j0(googleMap: n5.c_2) {
        map = googleMap
        googleMap.f(1)
        // The calls in this block run only when fine location permission is already granted;
        // nothing here requests it.
        if (d0.a_2.a(
                this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            map.g(true)
            map.d().b(true)
            map.d().d(true)
            map.d().e(true)
            map.d().a(true);
        }
        map.i(this)
        map.j(this)
        // Relies on handleIntent having set selectedPlace; the !! throws if it is still null or
        // has no latitude or longitude.
        val latLng = LatLng(selectedPlace?.latitude!!.toDouble(),
            selectedPlace?.longitude!!.toDouble())
        val markerOptions = p5.d_2()
        markerOptions.U(latLng)
            .W(selectedPlace?.name)
            .V(selectedPlace?.address)
            .Q(p5.b_2.a())
        val marker = map.a(markerOptions)
        map.e(n5.b_2.a(latLng))
        marker.a()
        map.b(n5.b_2.b(latLng, 12.6f))
    }

    override fun l0(p0: n5.d_2.a_2) {
        when(p0) {
            n5.d_2.a_2.LATEST -> {}
            n5.d_2.a_2.LEGACY -> {}
        }
    }

    override fun F(): Boolean {
        return false
    }

    override fun M(p0: Location) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        n5.d_2.b(applicationContext, n5.d_2.a_2.LATEST, this)
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        e1(findViewById(ViewIds.toolbar))
        if (V0() != null) {
            V0().u(false)
            V0().s(true)
            V0().t(true)
        }
        val mapFragment = L0().h0(R.id.map) as SupportMapFragment
        mapFragment.O2(this)
        // Throws if the starting intent carries no DATA_BUNDLE extra.
        val bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        val locType = bundle.getString("loc_type")
        // A missing loc_type leaves the title blank.
        findViewById<TextView>(ViewIds.tvTitle).text = locType
        // The cast throws if SINGLE_PLACE is absent or is not a SinglePlace; j0 reads this value.
        selectedPlace = bundle.getSerializable(PrefKey.SINGLE_PLACE.name) as BariKoiResponse.SinglePlace
    }
}
