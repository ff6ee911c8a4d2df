/*
 * Lets the user pick Bengali or English before login. Tapping a language row records the choice,
 * switches the heading and Next label into that language, and enables Next. Next applies and saves
 * the language, starts a location lookup that feeds the presenter's weather fetch, then opens
 * login and finishes. Location is read only when both location permissions are granted and a GPS
 * or network provider is on. Otherwise the user is sent to location settings or asked for the
 * permissions.
 */
package com.minotix.citizen.ui.language

import androidx.core.content.ContextCompat
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import butterknife.OnClick
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.TempereatureResponse
import com.minotix.citizen.ui.auth.login.LoginActivity
import db.Language
import notifications.AppUtils
import notifications.NavigationUtils
import notifications.showToast
import app.prefs.PrefKey
import ui.ViewIds
import weather.WeatherPresenter
import weather.WeatherView
import java.io.IOException
import java.util.Locale

class LanguagePickerActivity : MvpBaseActivity<WeatherPresenter>(), WeatherView {
    val nextText="Next"
    val nextLabelBengali="পরবর্তী"
    val headingBengali="ভাষা নির্বাচন করুন"
    val headingEnglish="Select Language"
    /**
     * -1 means no choice yet, 0 means Bengali and 1 means English. Next stays disabled until a
     * language row sets this.
     */
    var selectedLanguage=-1
    val permissionRequestCode = 2
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    override fun getLayoutResId(): Int {
        return R.layout.activity_language_picker
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)



        findViewById<TextView>(ViewIds.tvChangeHeading).text=headingEnglish
        findViewById<Button>(ViewIds.btnNext).text=nextText
        findViewById<Button>(ViewIds.btnNext).isEnabled=false



    }

    @OnClick
    fun onBtnClicked(view: View) {

        // Next is enabled for any click handled here, including a view id that matches neither
        // language branch.
        findViewById<Button>(ViewIds.btnNext).isEnabled=true
        when(view.id){
            R.id.btnBangla->{
                selectedLanguage=0
                findViewById<TextView>(ViewIds.tvChangeHeading).text=headingBengali
                findViewById<Button>(ViewIds.btnNext).text=nextLabelBengali
                // For each language, both the row's selected state and its radio button are
                // flipped, so only one row shows as chosen.
                findViewById<LinearLayout>(ViewIds.btnBangla).isSelected=true
                findViewById<LinearLayout>(ViewIds.btnEnglish).isSelected=false
                findViewById<RadioButton>(ViewIds.radioBangla).isChecked=true
                findViewById<RadioButton>(ViewIds.radioEnglish).isChecked=false


            }
            R.id.btnEnglish->{
                selectedLanguage=1
                findViewById<TextView>(ViewIds.tvChangeHeading).text=headingEnglish
                findViewById<Button>(ViewIds.btnNext).text=nextText
                findViewById<LinearLayout>(ViewIds.btnBangla).isSelected=false
                findViewById<LinearLayout>(ViewIds.btnEnglish).isSelected=true
                findViewById<RadioButton>(ViewIds.radioBangla).isChecked=false
                findViewById<RadioButton>(ViewIds.radioEnglish).isChecked=true



            }
        }


    }

    @OnClick
    fun nextBtnDidClicked(){
        // If selectedLanguage is still -1, neither branch runs and no language is applied or
        // saved, but login still opens below.
        when(selectedLanguage){
            0->{
                AppUtils.getInstance().setAppLanguage(activityContext,Language.BENGALI)

                preferenceManager.putString(PrefKey.APP_LANGUAGE.name, Language.BENGALI.name)
                checkLocationAndFetch()


            }
            1->{
                AppUtils.getInstance().setAppLanguage(activityContext,Language.ENGLISH)
               preferenceManager.putString(PrefKey.APP_LANGUAGE.name, Language.ENGLISH.name)
                checkLocationAndFetch()



            }
        }
        // Navigation and finish run as soon as checkLocationAndFetch returns. They do not wait for
        // the location callback, the permission answer or the settings screen.
        NavigationUtils.getInstance().startActivitySlideRight(this, LoginActivity::class.java)
        finish()



    }

    /**
     * Runs when the last-location task completes. A failed task, or a successful one with no known
     * last location, ends here without any weather request.
     */
    private fun onLocationResult(task: Task<Location>) {
        val location = if (task.isSuccessful) task.result else null
        if (location != null) {
            val geocoder = Geocoder(this, Locale.getDefault())
            var addresses:MutableList<Address>? = try { geocoder.getFromLocation(location.latitude, location.longitude, 1) } catch (e: IOException) { null }
            // the geocoder may return no address for a location, or fail without a network
            val lat = addresses?.firstOrNull()?.latitude ?: location.latitude
            val lon = addresses?.firstOrNull()?.longitude ?: location.longitude
            // lat and lon come from the geocoded address, or from the raw location when the
            // geocoder finds none.
            presenter.fetchWeather(lat.toString(), lon.toString())
        }
    }
    /**
     * Coarse and fine location must both be granted; either one alone counts as not granted.
     * requestLocationPermission asks for both together for the same reason.
     */
    private fun hasLocationPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
    }
    /**
     * MissingPermission is suppressed because lastLocation is read only after
     * hasLocationPermission passes.
     */
    @SuppressLint("MissingPermission", "SetTextI18n")
    private fun checkLocationAndFetch() {
        if (hasLocationPermission()) {
            if (isLocationEnabled()) {
                    // lastLocation gives the most recent cached fix rather than requesting a new
                    // one, so its result can be null.
                    mFusedLocationClient.lastLocation.addOnCompleteListener(this::onLocationResult)
            }
            else {
                // The settings screen opens right after the toast, and nothing here checks
                // location again when the user returns.
                showToast("Please turn on location")
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
        } else {
            requestLocationPermission()
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            permissionRequestCode
        )
    }

    override fun showWeather(response: TempereatureResponse) {

    }
}
