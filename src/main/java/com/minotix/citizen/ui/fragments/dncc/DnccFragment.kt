/*
 * Shows a menu of city-corporation links and screens, routing every tap through one ButterKnife
 * click handler, and tracks the device location while the fragment is in the foreground.
 * onCreateView binds the views and creates the LoadingIndicator and MessageHelper that the handler
 * uses, so clicks depend on it having run. onResume starts a LocationTracker only if fine-location
 * permission is already granted, and onPause stops and discards it, so each resume builds a new
 * tracker. The offices entry reads the latitude and longitude stored on the LocationTracker class,
 * not on the instance field.
 */
package com.minotix.citizen.ui.fragments.dncc

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.minotix.citizen.R
import com.minotix.citizen.ui.DnccFormsActivity
import com.minotix.citizen.ui.councilors.CouncilorsActivity
import com.minotix.citizen.ui.department_heads.DepartmentHeadsActivity
import com.minotix.citizen.ui.dncc_office.NearbyDnccOfficeActivity
import com.minotix.citizen.ui.mayor_ceo.ProfileDetailsActivity
import location.LocationTracker
import notifications.AppUtils
import notifications.LoadingIndicator
import notifications.MessageHelper
import notifications.NavigationUtils
import app.prefs.PrefKey

class DnccFragment : Fragment() {
    companion object Factory {
        /**
         * Builds an instance with no arguments; nothing here reads the fragment's arguments
         * bundle.
         */
        fun create(): DnccFragment = DnccFragment()
    }
    private var unbinder: Unbinder? = null
    /**
     * Created in onCreateView; only its isOnline check is used here, to gate the website and
     * Facebook links before they are opened.
     */
    private lateinit var mNetworkUtils: LoadingIndicator
    private lateinit var alertService: MessageHelper
    /**
     * Null whenever updates are stopped; startLocationUpdates builds it on demand, so an instance
     * exists only from onResume, with permission granted, until onPause.
     */
    private var locationHelper: LocationTracker? = null
    private val websiteUrl = "http://www.dncc.gov.bd"
    private val facebookUrl = "https://www.facebook.com/dncc.gov.bd/"
    
    override fun onResume() {
        super.onResume()
        // Location is only tracked when the permission has already been granted
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }
    /**
     * Precondition: the fragment must be attached, because the !! throws when activity is null.
     */
    private fun getActivityContext(): Context {
        return activity!!
    }
    private fun startLocationUpdates() {
        if (locationHelper == null)
            locationHelper = LocationTracker(activity!!)
        locationHelper?.requestUpdates()
    }
    /**
     * Updates are removed before the tracker is cleared and dropped; with no tracker the safe
     * calls do nothing, so onPause also works when permission was never granted.
     */
    private fun stopLocationUpdates() {
        locationHelper?.removeUpdates()
        locationHelper?.clear()
        locationHelper = null
    }
    /**
     * Each listed id is delivered to onClicked; an id added here without a matching branch in the
     * when has no effect.
     */
    @OnClick(
        R.id.dncc_website,
        R.id.dncc_facebook,
        R.id.dncc_ceo,
        R.id.dncc_meyor,
        R.id.dncc_forms,
        R.id.dncc_councilors,
        R.id.dncc_departmental_heads,
        R.id.dncc_offices)
    fun onClicked(view: View) {
        // One bundle is built per click, and each branch fills its own keys; every target activity
        // gets it under the DATA_BUNDLE key.
        val data= Bundle()
        when (view.id) {
            R.id.dncc_website -> {
                // Without a connection the link is not opened and a no-connection toast is shown
                // instead.
                if(mNetworkUtils.isOnline(getActivityContext())){
                    AppUtils.instance.openLink(getActivityContext(), websiteUrl)
                }
                else {
                    alertService.showOrUpdateToast(context!!, getString(R.string.no_internet_connection))
                }
            }
            R.id.dncc_facebook -> {
                if(mNetworkUtils.isOnline(getActivityContext())){
                    AppUtils.instance.openFacebookPage(getActivityContext(), facebookUrl)
                }
                else {
                    alertService.showOrUpdateToast(context!!, getString(R.string.no_internet_connection))
                }
            }
            R.id.dncc_ceo->{
                // CEO and mayor open the same ProfileDetailsActivity; only the PROFILE_TYPE value,
                // the name of the matching PrefKey constant, tells the two apart.
                data.putString(PrefKey.PROFILE_TYPE.name,PrefKey.CEO.name)
                NavigationUtils.getInstance().startActivityWithBundle(getActivityContext(),ProfileDetailsActivity::class.java,PrefKey.DATA_BUNDLE.name,data)
            }
            R.id.dncc_meyor->{
                data.putString(PrefKey.PROFILE_TYPE.name,PrefKey.MEYOR.name)
                NavigationUtils.getInstance().startActivityWithBundle(getActivityContext(),ProfileDetailsActivity::class.java,PrefKey.DATA_BUNDLE.name,data)
            }
            R.id.dncc_forms->{
                NavigationUtils.getInstance().startActivitySlideRight(getActivityContext(),DnccFormsActivity::class.java)
            }
            R.id.dncc_councilors->{
                // The councilors and department-heads entries each pass a PDF file name and a
                // localized title to their own activity.
                data.putString(PrefKey.PDF_LINK.name,"councilors.pdf")
                data.putString(PrefKey.TITLE.name,getString(R.string.councilors))
                NavigationUtils.getInstance().startActivityWithBundle(getActivityContext(),CouncilorsActivity::class.java,PrefKey.DATA_BUNDLE.name,data)
            }
            R.id.dncc_departmental_heads->{
                data.putString(PrefKey.PDF_LINK.name,"departmental_heads.pdf")
                data.putString(PrefKey.TITLE.name,getString(R.string.departmental_heads))
                NavigationUtils.getInstance().startActivityWithBundle(getActivityContext(),DepartmentHeadsActivity::class.java,PrefKey.DATA_BUNDLE.name,data)
            }
            R.id.dncc_offices->{
                // The coordinates are read from LocationTracker at tap time, so they reflect
                // whatever that class holds when the button is pressed.
                data.putDouble(PrefKey.CURRENT_LOC_LAT.name,LocationTracker.latitude)
                data.putDouble(PrefKey.CURRENT_LOC_LONG.name,LocationTracker.longitude)
                data.putString(PrefKey.LOCATION_TYPE.name,PrefKey.DNCC_OFFICE.name)
                data.putInt(PrefKey.NEARBY_ICON.name,R.drawable.ic_hospital)
                NavigationUtils.getInstance().startActivityWithBundle(getActivityContext(),NearbyDnccOfficeActivity::class.java,PrefKey.DATA_BUNDLE.name,data)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dncc, container, false)
        // The Unbinder is kept so that onDestroyView can release these bindings when the view is
        // destroyed.
        unbinder = ButterKnife.bind(this, view)
        mNetworkUtils=LoadingIndicator()
        alertService=MessageHelper()
        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view bindings; the fragment instance can outlive its view, and a later
        // onCreateView binds again.
        unbinder?.unbind()
    }
}
