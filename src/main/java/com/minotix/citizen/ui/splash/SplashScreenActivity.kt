/*
 * Shows the splash logo and version text, then after a short delay asks the presenter for the app
 * version. showAppVersion compares the server version code with the installed one and either
 * prompts for an update or moves straight on. While the activity is resumed it listens for local
 * "current_location" broadcasts and keeps LocationService running. Each location it receives
 * becomes a reverse-geocode request through the presenter, and showAddress displays the resulting
 * text as a toast. navigateToNextScreen chooses home, the language picker or login from stored
 * preferences, then closes the splash.
 */
package com.minotix.citizen.ui.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.version.AppVersionPresenter
import app.version.AppVersionView
import com.bumptech.glide.Glide
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.GetAppVersionResponse
import com.minotix.citizen.data.prefs.PreferenceManager
import com.minotix.citizen.location.LocationService
import com.minotix.citizen.ui.LanguagePickerActivity
import com.minotix.citizen.ui.auth.login.LoginActivity
import com.minotix.citizen.ui.home.HomeActivity
import ui.ViewIds
import app.prefs.PrefKey
import notifications.AppUtils
import notifications.MessageHelper
import notifications.NavigationUtils
import notifications.showToast

class SplashScreenActivity : MvpBaseActivity<AppVersionPresenter>(), AppVersionView {

    override fun showAddress(address: String) {
        showToast(this, address)
    }

    override fun showAppVersion(response: GetAppVersionResponse) {
        val rawForceUpdate = response.appDetails.isForceUpdateEnable
        // The raw flag may be null, and only an exact 1 counts as forced, so null or 0 give an
        // optional update.
        val forceUpdate = (rawForceUpdate != null && rawForceUpdate == 1)
        val apiVersionCode = response.appDetails.appVersion
        val currentVersionCode = AppUtils.getInstance().getVersionCode(activityContext)
        val title = getString(R.string.update_available_title)
        val message = getString(R.string.update_available_message)
        val yes = getString(R.string.button_update)
        val no = getString(R.string.button_not_now)
        // The prompt appears only when the server code is strictly greater: server 12 against
        // installed 11 prompts, while 12 against 12 goes straight to the next screen.
        if (apiVersionCode > currentVersionCode) {
            // A forced update shows no "not now" button
            alertService.showAlertWithCallbacks(activityContext, title, message,
                if (forceUpdate) null else no,
                yes, object : MessageHelper.DialogCallback {
                    override fun onPositiveClick() {
                        // Opens the store listing for this package and does not navigate, so the
                        // splash stays behind the store.
                        AppUtils.getInstance()
                            .openPlayStore(activityContext, activityContext.applicationContext.packageName)
                    }

                    // Can only be reached when the update is not forced, because that is the only
                    // case with a negative button.
                    override fun onNegativeClick() {
                        navigateToNextScreen()
                    }
                })
        } else {
            navigateToNextScreen()
        }
    }

    override fun onDestroy() {
        // Clears the drawable that Glide loaded into the logo view before the base teardown runs.
        findViewById<AppCompatImageView>(ViewIds.imgMinotix).setImageDrawable(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the receiver and LocationService live only while the activity is
        // in the foreground.
        LocalBroadcastManager.getInstance(activityContext).unregisterReceiver(locationReceiver)
        stopService(Intent(activityContext, LocationService::class.java))
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(activityContext)
            .registerReceiver(locationReceiver, IntentFilter("current_location"))
        startService(Intent(activityContext, LocationService::class.java))
    }

    override fun getLayoutResId(): Int = R.layout.activity_splash_screen

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        Glide.with(activityContext).load(R.drawable.logo_splash_screen)
            .into(findViewById<AppCompatImageView>(ViewIds.imgMinotix))
        val localBuilt = "${getString(R.string.copyright)}${AppUtils.getInstance().getVersionName(activityContext)}"
        findViewById<TextView>(ViewIds.tvVersion).text = localBuilt

        // The version check starts 500 ms after setup, and the HEAT_FORECAST flag is reset to
        // false on every launch.
        Handler().postDelayed({ retryAfterDelay() }, 500)
        preferenceManager.putBoolean(PrefKey.HEAT_FORECAST.name, false)
    }

    override fun showNoInternet() {
        val builder = AlertDialog.Builder(activityContext).apply {
            setTitle(getString(R.string.no_internet_connection))
            setMessage(getString(R.string.no_internet_msg))

            // OK runs the same version check again, so this dialog can appear repeatedly.
            setPositiveButton(getString(R.string.okay)) { _, _ -> onNoInternetOkClicked() }
        }
        builder.create().show()
    }

    private fun navigateToNextScreen() {
        // Home is reached only when both flags are true, and the second flag is read through a new
        // PreferenceManager rather than the injected preferenceManager.
        if (preferenceManager.getBoolean("is_registered", false) &&
            PreferenceManager(activityContext).getBoolean(PrefKey.KEEP_ME_LOGGED_IN.name, false)
        ) {

            NavigationUtils.getInstance().startActivitySlideRight(this, HomeActivity::class.java)
        } else {
            // An empty default means no language has been stored yet, which leads to the picker;
            // `!!` throws if the getter returns null.
            val lang = preferenceManager.getStringWithDefault(PrefKey.APP_LANGUAGE.name, "")!!
            if (lang.isEmpty()) {
                NavigationUtils.getInstance()
                    .startActivitySlideRight(this, LanguagePickerActivity::class.java)
            } else {
                NavigationUtils.getInstance()
                    .startActivitySlideRight(this, LoginActivity::class.java)
            }
        }
        // Finishing removes the splash from the back stack on every path.
        finish()
    }

    // Reverse-geocodes the broadcast location into an address
    private val locationReceiver = object : BroadcastReceiver() {
        // Null intents and other actions are ignored, and missing extras appear in the query as
        // the text "null".
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action == "current_location") {
                    val lat = intent.getStringExtra("latitude")
                    val lng = intent.getStringExtra("longitude")
                    val url =
                        "https://barikoi.xyz/v1/api/search/reverse/YOUR_BARIKOI_API_KEY/geocode?longitude=${lng}&latitude=${lat}"

                    presenter.fetchAddressByLatLong(url)

                }
            }
        }

    }

    /**
     * This is the first version check, posted from handleIntent, and it makes the same call as
     * onNoInternetOkClicked.
     */
    private fun retryAfterDelay() {
        presenter.checkAppVersion()
    }

    private fun onNoInternetOkClicked() {
        presenter.checkAppVersion()
    }
}
