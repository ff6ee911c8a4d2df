/*
 * Runs the same language and notification settings as a settings screen and also watches device
 * location. onStart registers a receiver for location provider changes and then either asks for
 * fine location permission or checks that location is switched on. When a provider is on,
 * showGpsHelper starts LocationTracker updates; when both are off, updates stop and a dialog links
 * to the system location settings. gpsDialog is shared by the receiver and ensureLocationEnabled,
 * so turning location on dismisses an open prompt. onStop stops updates and unregisters the
 * receiver, and a language change also queries the last known location before relaunching.
 */
package com.minotix.citizen.ui.settings

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.device.DeviceTokenPresenter
import app.device.DeviceView
import app.prefs.PrefKey
import butterknife.OnClick
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.TempereatureResponse
import com.minotix.citizen.ui.home.HomeActivity
import location.LocationTracker
import notifications.AppUtils
import notifications.MessageHelper
import notifications.NavigationUtils
import notifications.PermissionChecker
import ui.ViewIds
import java.io.IOException
import java.util.Locale

class SettingsActivityBK : MvpBaseActivity<DeviceTokenPresenter>() , DeviceView {
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; both uses read this
     * one field so they stay equal.
     */
    private val permissionRequestCode = 152


    /**
     * Set in handleIntent only inside the supportActionBar check, and requestLastLocation requires
     * it to be set.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Sent to HomeActivity under TEMP_DATA on back press and stays null until assigned.
     */
    private var tempData: TempereatureResponse?=null



    /**
     * Read in onStart, so it must be initialised before the activity starts.
     */
    lateinit var permissionUtils: PermissionChecker
    /**
     * Null means no location updates are running; showGpsHelper creates it on demand and
     * hideGpsHelper clears it.
     */
    private var gpsHelper: LocationTracker? = null
    /**
     * Holds the latest enable-location prompt, so the receiver can dismiss it once a provider
     * turns on.
     */
    private var gpsDialog: AlertDialog? = null
    /**
     * Guards the unregister call in onStop.
     */
    private var receiverRegistered = false
    override fun getLayoutResId(): Int {
        return R.layout.activity_settings
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(findViewById(ViewIds.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        }
        val selectedLanguage = preferenceManager.getStringWithDefault(
            PrefKey.APP_LANGUAGE.name,
            db.Language.BENGALI.name
        )
        if (selectedLanguage == db.Language.BENGALI.name) {
            findViewById<TextView>(ViewIds.tvLanguageName).text = getString(R.string.bangla)
        } else if (selectedLanguage == db.Language.ENGLISH.name) {
            findViewById<TextView>(ViewIds.tvLanguageName).text = getString(R.string.english)
        }
        findViewById<TextView>(ViewIds.tvTitle).text = getString(R.string.settings)
        val silentNotification =
            preferenceManager.getBoolean(PrefKey.IS_NOTIFICATION_ENABLED.name, true)
        findViewById<SwitchCompat>(ViewIds.checkboxNotification).isChecked = silentNotification

    }

    /**
     * Reacts only to PROVIDERS_CHANGED_ACTION and re-checks the providers each time, since the
     * broadcast does not say which way they changed.
     */
    private val gpsSwitchStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                // Location is back on: any open prompt is closed before updates start.
                if (isLocationEnabled()) {
                    gpsDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                    showGpsHelper()
                } else {
                    // Updates stop before the prompt is shown, and each off event builds a new
                    // dialog and stores it in gpsDialog.
                    hideGpsHelper()
                    val builder =
                        AlertDialog.Builder(context).apply {
                            setCancelable(true)
                            setMessage(R.string.enable_location_msg)
                            setPositiveButton(getString(R.string.settings)) {
                                    dialog: DialogInterface, _: Int ->
                                dialog.dismiss()
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }
                        }

                    gpsDialog = builder.create()
                    gpsDialog?.show()
                }
            }
        }
    }
    /**
     * Runs once permission is settled: it starts updates if a provider is on, and otherwise shows
     * the same settings prompt the receiver uses.
     */
    private fun ensureLocationEnabled() {
        if (isLocationEnabled()) {
            showGpsHelper()
        } else {
            val builder =
                AlertDialog.Builder(this).apply {
                    setCancelable(true)
                    setMessage(R.string.enable_location_msg)
                    setPositiveButton(getString(R.string.settings)) { dialog: DialogInterface, _: Int ->  onGpsSettingsClicked(dialog)
                    }
                }

            gpsDialog = builder.create()
            gpsDialog?.show()
        }
    }

    /**
     * After the user switches location on in system settings, the receiver sees the provider
     * change and starts updates.
     */
    private fun onGpsSettingsClicked(dialog: DialogInterface) {
        dialog.dismiss()
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    @OnClick(value = [R.id.settings_language, R.id.settings_notification])
    fun onSettingsClicked(view: View) {
        when (view.id) {
            R.id.settings_notification -> {
                findViewById<SwitchCompat>(ViewIds.checkboxNotification).isChecked = !findViewById<SwitchCompat>(ViewIds.checkboxNotification).isChecked
                preferenceManager.putBoolean(
                    PrefKey.IS_NOTIFICATION_ENABLED.name, (findViewById<View>(
                        ViewIds.checkboxNotification
                    ) as SwitchCompat).isChecked
                )
                if (findViewById<SwitchCompat>(ViewIds.checkboxNotification).isChecked) {
                // Same token flow as the listener-based version, with storage done in
                // saveDeviceToken.
                FirebaseInstallations.getInstance().getToken(false)
                    .addOnSuccessListener { tokenResult ->
                        saveDeviceToken(tokenResult)
                }}else{
                    // Turning notifications off removes the token at once, with no fetch.
                    presenter.removeDeviceToken()
                }
            }



            R.id.settings_language -> {
                val alertDialogBuilder: AlertDialog.Builder =
                    AlertDialog.Builder(this)
                alertDialogBuilder.setCancelable(true)
                alertDialogBuilder.setTitle(getString(R.string.change_language))
                alertDialogBuilder.setItems(
                    arrayOf<CharSequence>(
                        getString(R.string.bangla),
                        getString(R.string.english)
                    )
                ) { dialog: DialogInterface?, which: Int ->
                    when (which) {
                        0 -> {
                            preferenceManager.putBoolean(PrefKey.HEAT_FORECAST.name, false)
                            // The location query is asynchronous, so its listener can run after
                            // this activity has finished below.
                            requestLastLocation()
                            AppUtils.getInstance().setAppLanguage(
                                activityContext,
                                db.Language.BENGALI
                            )
                            preferenceManager.putString(
                                PrefKey.APP_LANGUAGE.name,
                                db.Language.BENGALI.name
                            )
                            findViewById<TextView>(ViewIds.tvLanguageName).text =
                                getString(R.string.bangla)
                            startActivity(intent)
                            finish()
                        }
                        1 -> {
                            preferenceManager.putBoolean(PrefKey.HEAT_FORECAST.name, false)
                            requestLastLocation()
                            AppUtils.getInstance().setAppLanguage(
                                activityContext,
                                db.Language.ENGLISH
                            )
                            preferenceManager.putString(
                                PrefKey.APP_LANGUAGE.name,
                                db.Language.ENGLISH.name
                            )
                            findViewById<TextView>(ViewIds.tvLanguageName).text =
                                getString(R.string.english)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
                val alertDialog: AlertDialog = alertDialogBuilder.create()
                alertDialog.show()
            }
        }
    }

    /**
     * The permission check is suppressed, so no permission is checked here. lastLocation completes
     * with null when no location is cached, and a failed task is read as no location.
     */
    @SuppressLint("MissingPermission", "SetTextI18n")
    fun requestLastLocation() {
        // Last known location
        mFusedLocationClient.lastLocation
            .addOnCompleteListener { task: Task<Location?> ->
                // Check if the lastLocation is not null
                val location = if (task.isSuccessful) task.result else null

                if (location != null) {
                    // Geocoder uses the default locale; maxResults 1 asks for at most one address
                    // for the fix.
                    val geocoder = Geocoder(this, Locale.getDefault())

                    // An IOException from the lookup becomes null, so a failed geocode is read as
                    // no address.
                    val addresses = try {
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    } catch (e: IOException) {
                        null
                    }

                    // The first address's coordinates are read but not used
                    addresses?.firstOrNull()?.latitude
                    addresses?.firstOrNull()?.longitude

                }
            }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Either provider counts: GPS off with network on returns true, and only both off returns
        // false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    /**
     * The flag is set before registering, so onStop tries to unregister even if registration
     * threw.
     */
    private fun registerGpsReceiver() {
        receiverRegistered = true
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 33 and later take the overload with an export flag, and both lower branches make
            // the same two-argument call.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(
                    gpsSwitchStateReceiver,
                    intentFilter,
                    RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(gpsSwitchStateReceiver, intentFilter)
            }
        } else {
            registerReceiver(gpsSwitchStateReceiver, intentFilter)
        }
    }

    /**
     * Runs each time the screen becomes visible, so the receiver and the location check come back
     * after every onStop.
     */
    override fun onStart() {
        super.onStart()
        registerGpsReceiver()
       // A false result means no request is needed and location is checked directly; otherwise an
       // explanation dialog leads to the permission request.
       if (!permissionUtils.shouldRequestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) ensureLocationEnabled() else alertService.showAlertWithCallbacks(
                this,
                getString(R.string.permission_required),
                getString(R.string.permission_msg_for_location),
                null,
                getString(R.string.buttoin_continue),
                object : MessageHelper.DialogCallback {
                    override fun onPositiveClick() {
                        // requestPermissions exists only from API 23, and below that the positive
                        // button does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                permissionRequestCode
                            )
                        }
                    }

                    // Declining leaves location unchecked and no updates running.
                    override fun onNegativeClick() {
                    }
                }
            )
        }

    override fun onStop() {
        super.onStop()
        // Updates stop with the screen; onStart starts them again.
        hideGpsHelper()
        // Any exception from unregistering is swallowed so onStop always completes.
        try {
            if (receiverRegistered) {
                unregisterReceiver(gpsSwitchStateReceiver)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Registers the token with the presenter and then saves it under DEVICE_TOKEN.
     */
    private fun saveDeviceToken(tokenResult: InstallationTokenResult) {
        val token = tokenResult.token
        presenter.registerDeviceToken(token)
        preferenceManager.putString(PrefKey.DEVICE_TOKEN.name, token)

    }
    /**
     * Reuses an existing tracker, so calling it twice requests updates again on the same instance.
     */
    private fun showGpsHelper() {
        if (gpsHelper == null) gpsHelper =
            LocationTracker(this)
        gpsHelper?.requestUpdates()
    }

    /**
     * Stops updates, clears the tracker and drops it, so the next showGpsHelper builds a new one,
     * and it does nothing when no tracker exists.
     */
    private fun hideGpsHelper() {
        gpsHelper?.removeUpdates()
        gpsHelper?.clear()
        gpsHelper = null
    }

    /**
     * Wraps tempData in a bundle and opens HomeActivity with it under DATA_BUNDLE; neither finish
     * nor super is called here.
     */
    override fun onBackPressed() {

        val bundle = Bundle()
        bundle.putSerializable(PrefKey.TEMP_DATA.name, tempData)
                NavigationUtils.getInstance().startActivityWithBundle(
                    activityContext, HomeActivity::class.java,PrefKey.DATA_BUNDLE.name, bundle
                )
    }
    /**
     * Handles only results for permissionRequestCode and ignores other codes after the super call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked because one permission is requested; an empty
            // array, as from an interrupted request, counts as denied and shows the explanation
            // dialog again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                ensureLocationEnabled()
            } else {
                // Permission denied
                alertService.showAlertWithCallbacks(
                    this,
                    getString(R.string.permission_required),
                    getString(R.string.permission_msg_for_location),
                    null,
                    getString(R.string.buttoin_continue),
                    object : MessageHelper.DialogCallback {
                        override fun onPositiveClick() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                    permissionRequestCode
                                )
                            }
                        }

                        override fun onNegativeClick() {
                        }
                    }
                )
            }
        }
    }


}
