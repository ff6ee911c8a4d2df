/*
 * Shows a list of nearby places of one category around a location passed in the launching intent.
 * handleIntent reads the coordinates and a category key from the intent bundle, maps the key to a
 * search type, screen title and radius, builds a search URL and asks the presenter to fetch it.
 * The presenter answers through showPlaces, showLoading and showError. Tapping a row opens the map
 * screen with that place and the category's display name. The click listener and the category
 * chain share locationName, which the listener reads only when a row is tapped.
 */
package com.minotix.citizen.ui.nearby.nearby_place

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.NearbyPlaceAdapter
import adapter.RecyclerTouchListener
import app.places.BariKoiPresenter
import app.places.BariKoiView
import app.prefs.PrefKey
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.BariKoiResponse
import com.minotix.citizen.ui.maps.MapsActivity
import kotlinx.android.synthetic.main.activity_nearby_place.*
import notifications.NavigationUtils

class NearbyPlaceActivity : MvpBaseActivity<BariKoiPresenter>(), BariKoiView {

    private lateinit var nearbyPlaceAdapter: NearbyPlaceAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var animationController: LayoutAnimationController

    /**
     * Coordinates stay 0.0 until handleIntent reads them, and they are put straight into the
     * search URL.
     */
    private var currentLat = 0.0
    private var currentLong = 0.0

    private var locationType: String? = null
    /**
     * Display name of the chosen category, sent to the map screen as "loc_type". It stays empty
     * when the category key matches no branch.
     */
    var locationName = ""
        private set

    override fun getLayoutResId(): Int = R.layout.activity_nearby_place

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        // The launching intent must carry this bundle. The !! below throws if it is absent.
        val bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)

        // Bundle.getDouble returns 0.0 for a missing key, so a missing coordinate becomes 0.0 and
        // does not throw.
        currentLat = bundle!!.getDouble(PrefKey.CURRENT_LOC_LAT.name)
        currentLong = bundle.getDouble(PrefKey.CURRENT_LOC_LONG.name)
        locationType = bundle.getString(PrefKey.LOCATION_TYPE.name)

        // Branches that set no place type search for public toilets
        var barikoiApiLocationType = "Public Toilet"

        // getInt gives 0 when the key is missing. The adapter receives this single icon for its
        // whole list.
        val iconId = bundle.getInt(PrefKey.NEARBY_ICON.name)
        val title: String
        // Default search radius. Some categories widen it to 4.0 or 5.0 below, and the value
        // becomes a path segment of the URL.
        var radius = 2.0

        // Kept in a field so showPlaces can replay the slide-in animation each time new results
        // arrive.
        animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_from_right)

        linearLayoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false)
        nearbyPlaceAdapter = NearbyPlaceAdapter(activityContext, iconId)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = nearbyPlaceAdapter
        recyclerView.layoutAnimation = animationController

        recyclerView.addOnItemTouchListener(RecyclerTouchListener(this, recyclerView, object : RecyclerTouchListener.OnItemTouchListener {
            override fun onItemClick(view: View, position: Int) {

                // The position comes from the touch listener. The cast assumes every adapter item
                // is a SinglePlace.
                val singlePlace = nearbyPlaceAdapter.getItem(position) as BariKoiResponse.SinglePlace

                val bundle = Bundle()
                // locationName is read at tap time, so it already holds the value set by the
                // category chain further down.
                bundle.putString("loc_type", locationName)
                bundle.putSerializable(PrefKey.SINGLE_PLACE.name, singlePlace)

                NavigationUtils.getInstance().startActivityWithBundle(activityContext, MapsActivity::class.java, PrefKey.DATA_BUNDLE.name, bundle)

            }

            // Long presses do nothing.
            override fun onItemLongClick(view: View, position: Int) {

            }
        }))

        val apiKey = getString(R.string.B_API_KEY)

        // Each branch compares the key with an enum constant's name, and the first match wins. A
        // category sets the API place type, the title and the display name, and may change the
        // radius. The public toilet branch keeps the default place type. Any other key gets an
        // empty type and an empty title, and the fetch below still runs.
        if (locationType == PrefKey.NEARBY_BUS_STAND.name) {
            barikoiApiLocationType = "Bus Stand"
            title = getString(R.string.nearby) + " " + getString(R.string.bus_stand)
            locationName = getString(R.string.bus_stand)
        } else if (locationType == PrefKey.NEARBY_GRAVEYARD.name) {
            barikoiApiLocationType = "graveyard"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_graveyard)
            radius = 4.0
            locationName = getString(R.string.nearby_graveyard)
        } else if (locationType == PrefKey.NEARBY_HOSPITAL.name) {
            barikoiApiLocationType = "Hospital"
            title = getString(R.string.nearby) + " " + getString(R.string.hospital)
            locationName = getString(R.string.hospital)
        } else if (locationType == PrefKey.NEARBY_MATERNITY_CLINIC.name) {
            barikoiApiLocationType = "Matri Shadan"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_maternity_clinic)
            radius = 5.0
            locationName = getString(R.string.nearby_maternity_clinic)
        } else if (locationType == PrefKey.NEARBY_POLICE_STATION.name) {
            barikoiApiLocationType = "Police Station"
            title = getString(R.string.nearby) + " " + getString(R.string.thana)
            locationName = getString(R.string.thana)
        } else if (locationType == PrefKey.NEARBY_FIRE_SERVICE.name) {
            barikoiApiLocationType = "Fire Service"
            title = getString(R.string.nearby) + " " + getString(R.string.domkol_bahini)
            radius = 5.0
            locationName = getString(R.string.domkol_bahini)
        } else if (locationType == PrefKey.NEARBY_PUBLIC_TOILET.name) {
            title = getString(R.string.nearby) + " " + getString(R.string.public_toilet)
            radius = 5.0
            locationName = getString(R.string.public_toilet)
        } else if (locationType == PrefKey.DNCC_OFFICE.name) {
            barikoiApiLocationType = "Dncc"
            title = getString(R.string.dncc_office)
            radius = 5.0
            locationName = getString(R.string.dncc_office)
        } else if (locationType == PrefKey.NEARBY_ATM.name) {
            barikoiApiLocationType = "Atm"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_atm)
            locationName = getString(R.string.nearby_atm)
        } else if (locationType == PrefKey.NEARBY_PARKING.name) {
            barikoiApiLocationType = "Parking"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_parking)
            locationName = getString(R.string.nearby_parking)
        } else if (locationType == PrefKey.NEARBY_PHARMACY.name) {
            barikoiApiLocationType = "Pharmacy"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_farmacy)
            locationName = getString(R.string.nearby_farmacy)
        } else if (locationType == PrefKey.NEARBY_COUNCILOR_OFC.name) {
            barikoiApiLocationType = "Ward Commissioner Office"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_councilor_ofc)
            locationName = getString(R.string.nearby_councilor_ofc)
        } else if (locationType == PrefKey.NEARBY_PARK.name) {
            barikoiApiLocationType = "Park"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_park)
            locationName = getString(R.string.nearby_park)
        } else if (locationType == PrefKey.NEARBY_COMMUNITY_CENTER.name) {
            barikoiApiLocationType = "Community Center"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_community_center)
            radius = 5.0
            locationName = getString(R.string.nearby_community_center)
        } else if (locationType == PrefKey.NEARBY_CNG_PUMP.name) {
            barikoiApiLocationType = "Fuel"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_cng_pumps)
            locationName = getString(R.string.nearby_cng_pumps)
        } else if (locationType == PrefKey.NEARBY_STS.name) {
            barikoiApiLocationType = "STS"
            title = getString(R.string.nearby) + " " + getString(R.string.nearby_sts)
            radius = 4.0
            locationName = getString(R.string.nearby_sts)
        } else {
            barikoiApiLocationType = ""
            title = ""
        }


        // Because radius is a Double, it prints with a decimal. For example, a bus stand at
        // latitude 23.8 and longitude 90.4 gives
        // ".../search/nearby/category/<key>/2.0/80?longitude=90.4&latitude=23.8&ptype=Bus Stand".
        val barikoiUrl = "https://barikoi.xyz/v1/api/search/nearby/category/$apiKey/$radius/80?longitude=$currentLong&latitude=$currentLat&ptype=$barikoiApiLocationType"


        // This request starts before the title is set. Results come back through showPlaces or
        // showError.
        presenter.fetchNearbyPlaces(barikoiUrl)

        tvTitle.text = title

    }

    /**
     * A null or empty result leaves the current list in place and skips the animation. Otherwise
     * the adapter's items are replaced and the layout animation is replayed.
     */
    override fun showPlaces(items: ArrayList<BariKoiResponse.SinglePlace>?) {
        if (items != null && !items.isEmpty()) {
            nearbyPlaceAdapter.replaceItems(items)
            recyclerView.scheduleLayoutAnimation()
        }
    }

    /**
     * The presenter's message is ignored, so the dialog always shows the please_wait string.
     */
    override fun showLoading(loadingMessage: String) {
        showProgressDialog(getString(R.string.please_wait))
    }

    /**
     * The error text is ignored, and the user always sees the no_nearby_place_found alert whatever
     * failed.
     */
    override fun showError(message: String) {
        alertService.showAlert(activityContext, null, getString(R.string.no_nearby_place_found))
    }
}
