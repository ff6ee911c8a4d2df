/*
 * Shows places near the user's position in a list and opens a map screen for the one chosen.
 * handleIntent reads the launching bundle, sets up the RecyclerView, adapter and click listener,
 * then builds a nearby-search URL and hands it to the presenter. The presenter's results come back
 * through showNearbyPlaces. selectedOfficeName is set in handleIntent and is sent as "loc_type"
 * both from a list tap and from the map button, so handleIntent must run before either. The map
 * button skips the list and opens the map on a fixed head office place.
 */
package com.minotix.citizen.ui.dncc_office

import adapter.NearbyPlaceAdapter
import adapter.RecyclerTouchListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.BariKoiResponse.SinglePlace
import com.minotix.citizen.ui.maps.MapsActivity
import kotlinx.android.synthetic.main.activity_nearby_dncc_office.*
import nearbyoffice.NearbyDnccOfficePresenter
import nearbyoffice.NearbyDnccOfficeView
import app.prefs.PrefKey
import notifications.NavigationUtils
import notifications.showToast

class NearbyDnccOfficeActivity : MvpBaseActivity<NearbyDnccOfficePresenter>(), NearbyDnccOfficeView {

    /**
     * Filled from the launching bundle. Bundle.getDouble returns 0.0 when the key is absent, and
     * that value then goes into the search URL.
     */
    var currentLat: Double = 0.toDouble()
    var currentLong: Double = 0.toDouble()
    @JvmField
    var locationType: String? = null

    lateinit var nearbyPlaceAdapter: NearbyPlaceAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var animationController: LayoutAnimationController

    /**
     * Stays empty unless locationType equals DNCC_OFFICE, and getLocationType returns it as it
     * stands.
     */
    var selectedOfficeName = ""
    /**
     * Passed as strings straight into the SinglePlace built in onBtnMapClicked.
     */
    val officeLat = "23.7956357"
    val officeLong = "90.4148615"


    override fun handleIntent(savedInstance: Bundle?, mIntent: Intent) {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        // The activity needs a DATA_BUNDLE extra; without one the !! throws NullPointerException
        // before any view is set up.
        val bundle = mIntent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        currentLat = bundle.getDouble(PrefKey.CURRENT_LOC_LAT.name)
        currentLong = bundle.getDouble(PrefKey.CURRENT_LOC_LONG.name)
        locationType = bundle.getString(PrefKey.LOCATION_TYPE.name)
        // Passed to NearbyPlaceAdapter; Bundle.getInt returns 0 when the key is absent.
        val markerIcon = bundle.getInt(PrefKey.NEARBY_ICON.name)


        /*for setting recyclerView*/
        animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_from_right)
        linearLayoutManager = LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false)
        nearbyPlaceAdapter = NearbyPlaceAdapter(activityContext, markerIcon)

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = nearbyPlaceAdapter
        recyclerView.layoutAnimation = animationController

        recyclerView.addOnItemTouchListener(
            RecyclerTouchListener(
                this, recyclerView,
                object : RecyclerTouchListener.OnItemTouchListener {
                    override fun onItemClick(view: View, position: Int) {


                        // The tapped row's item is cast to SinglePlace and sent with the current
                        // office name under "loc_type", in the same bundle shape that
                        // onBtnMapClicked builds.
                        val singlePlace = nearbyPlaceAdapter.getItem(position) as SinglePlace
                        val placeBundle = Bundle()
                        placeBundle.putString("loc_type", getLocationType())
                        placeBundle.putSerializable(PrefKey.SINGLE_PLACE.name, singlePlace)
                        NavigationUtils.getInstance()
                            .startActivityWithBundle(
                                activityContext,
                                MapsActivity::class.java, PrefKey.DATA_BUNDLE.name, placeBundle
                            )

                    }

                    // A long press does nothing.
                    override fun onItemLongClick(view: View, position: Int) {

                    }
                })
        )


        /*for calling api*/

        val bApiKey = getString(R.string.B_API_KEY)
        val radius: Double
        val placeType: String
        var title = ""


        // Only DNCC_OFFICE gets a title, office name and ptype filter; every other value searches
        // within 2.0 km with an empty ptype.
        if (locationType == PrefKey.DNCC_OFFICE.name) {
            radius = 5.0
            title = getString(R.string.dncc_office)
            selectedOfficeName = getString(R.string.dncc_office)
            placeType = "Ward Commissioner Office"
        } else {
            radius = 2.0
            placeType = ""
        }

        // The Double radius is concatenated as text, e.g.
        // ".../category/<key>/5.0/80?longitude=90.41&latitude=23.79&ptype=Ward Commissioner
        // Office".
        val url =
            "https://barikoi.xyz/v1/api/search/nearby/category/" + bApiKey + "/" + radius + "/80?longitude=" + currentLong + "&latitude=" + currentLat + "&ptype=" + placeType

        // The fetch starts only after the adapter is attached, so showNearbyPlaces can fill the
        // list whenever the presenter responds.
        presenter.fetchNearbyPlaces(url)
        // The title is empty for any type other than DNCC_OFFICE, which leaves the toolbar title
        // blank.
        tvTitle.text = title
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_nearby_dncc_office
    }

    override fun showLoading(loadingMessage: String) {
        showProgressDialog(getString(R.string.please_wait))
    }

    override fun showMessage(message: String) {
        showToast(this, message)
    }

    override fun showNearbyPlaces(sinlgePlaceList: ArrayList<SinglePlace>?) {
        // A null or empty result keeps whatever rows the adapter already holds and skips the
        // animation.
        if (sinlgePlaceList!=null && !sinlgePlaceList.isEmpty()) {
            nearbyPlaceAdapter.replaceItems(sinlgePlaceList)
            // Replays the slide-from-right layout animation over the new rows.
            recyclerView.scheduleLayoutAnimation()
        }
    }

    @OnClick
    fun onBtnMapClicked(){


        val bundle = Bundle()
        bundle.putString("loc_type", selectedOfficeName)
        // Builds a new head office place on each click, with id 0, 0.0 in the numeric field and
        // empty strings in the last five fields.
        val singlePlace = SinglePlace(
            0,
            getString(R.string.dncc_head_office),
            0.toDouble(),
            officeLong,
            officeLat,
            getString(R.string.dncc_head_office_address),
            "",
            "",
            "",
            "",
            ""
        )
        bundle.putSerializable(PrefKey.SINGLE_PLACE.name, singlePlace)
        NavigationUtils.getInstance()
            .startActivityWithBundle(activityContext, MapsActivity::class.java, PrefKey.DATA_BUNDLE.name, bundle)
    }

    /**
     * Returns the office name, not locationType, so it is empty when the screen was opened for any
     * type other than DNCC_OFFICE.
     */
    fun getLocationType(): String {
        return selectedOfficeName
    }

}
