/*
 * Shows and edits two preferences: the app language and whether notifications are on. handleIntent
 * reads both values from preferenceManager into the views, with Bengali and enabled as the
 * defaults. onSettingsClicked writes changes back. Turning notifications on fetches a Firebase
 * installation token asynchronously and passes it to the presenter and to prefs, while turning
 * them off asks the presenter to remove the token. Choosing a language applies and stores it, then
 * relaunches this activity with its own intent so strings reload, and back navigation slides to
 * HomeActivity and finishes.
 */
package com.minotix.citizen.ui.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.device.DeviceTokenPresenter
import app.device.DeviceView
import app.prefs.PrefKey
import butterknife.OnClick
import com.google.firebase.installations.FirebaseInstallations
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.ui.home.HomeActivity
import notifications.AppUtils
import notifications.NavigationUtils
import ui.ViewIds
import android.content.Intent

/**
 * Acts as the DeviceView for DeviceTokenPresenter, whose registerDeviceToken and removeDeviceToken
 * calls follow the notification switch.
 */
class SettingsActivity : MvpBaseActivity<DeviceTokenPresenter>() , DeviceView {

    override fun getLayoutResId(): Int {
        return R.layout.activity_settings
    }

    /**
     * Runs at setup; the action bar calls are skipped if no support action bar was set from the
     * toolbar.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(findViewById(ViewIds.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
        // A fresh install with no stored language reads as BENGALI, so the label shows the bangla
        // string.
        val selectedLanguage = preferenceManager.getStringWithDefault(
            PrefKey.APP_LANGUAGE.name,
            db.Language.BENGALI.name
        )
        // Example: a stored "ENGLISH" selects the english string, and a value matching neither
        // name leaves the label as the layout defines it.
        if (selectedLanguage == db.Language.BENGALI.name) {
            findViewById<TextView>(ViewIds.tvLanguageName).text = getString(R.string.bangla)
        } else if (selectedLanguage == db.Language.ENGLISH.name) {
            findViewById<TextView>(ViewIds.tvLanguageName).text = getString(R.string.english)
        }
        findViewById<TextView>(ViewIds.tvTitle).text = getString(R.string.settings)
        // Holds the enabled flag despite its name; it is true when nothing is stored, so the
        // switch starts on.
        val silentNotification =
            preferenceManager.getBoolean(PrefKey.IS_NOTIFICATION_ENABLED.name, true)
        findViewById<SwitchCompat>(ViewIds.checkboxNotification).isChecked = silentNotification

    }

    /**
     * Butterknife routes clicks on both setting rows here, and the switch state is changed in code
     * rather than taken from the click.
     */
    @OnClick(value = [R.id.settings_language, R.id.settings_notification])
    fun onSettingsClicked(view: View) {
        when (view.id) {
            R.id.settings_notification -> {
                // The switch is flipped first and the new state is then saved, so after a tap the
                // preference equals what the switch shows (off to on stores true, then fetches a
                // token).
                findViewById<SwitchCompat>(ViewIds.checkboxNotification).isChecked = !findViewById<SwitchCompat>(ViewIds.checkboxNotification).isChecked
                preferenceManager.putBoolean(
                    PrefKey.IS_NOTIFICATION_ENABLED.name, (findViewById<View>(
                        ViewIds.checkboxNotification
                    ) as SwitchCompat).isChecked
                )
                if (findViewById<SwitchCompat>(ViewIds.checkboxNotification).isChecked) {
                // getToken(false) takes the current installation token without forcing a refresh,
                // and only the success path is handled, so a failed fetch registers and stores
                // nothing while the flag stays true.
                FirebaseInstallations.getInstance().getToken(false)
                    .addOnSuccessListener { tokenResult ->


                    val token = tokenResult.token
                    presenter.registerDeviceToken(token)
                    // The token saved here is the last one handed to the presenter.
                    preferenceManager.putString(PrefKey.DEVICE_TOKEN.name, token)
                }}else{
                    // The off path needs no token fetch and calls the presenter at once.
                    presenter.removeDeviceToken()
                }
            }



            R.id.settings_language -> {
                val alertDialogBuilder: AlertDialog.Builder =
                    AlertDialog.Builder(this)
                // Cancelable, so back or an outside tap closes the dialog with no change.
                alertDialogBuilder.setCancelable(true)
                alertDialogBuilder.setTitle(getString(R.string.change_language))
                // The array order fixes the meaning of which: 0 is Bengali and 1 is English, and
                // reordering it means updating the when branches.
                alertDialogBuilder.setItems(
                    arrayOf<CharSequence>(
                        getString(R.string.bangla),
                        getString(R.string.english)
                    )
                ) { dialog: DialogInterface?, which: Int ->
                    when (which) {
                        0 -> {
                            // Both language branches reset HEAT_FORECAST to false before
                            // switching.
                            preferenceManager.putBoolean(PrefKey.HEAT_FORECAST.name, false)
                            AppUtils.getInstance().setAppLanguage(
                                activityContext,
                                db.Language.BENGALI
                            )
                            // Storing the name keeps the value handleIntent reads after the
                            // relaunch in step with the applied locale.
                            preferenceManager.putString(
                                PrefKey.APP_LANGUAGE.name,
                                db.Language.BENGALI.name
                            )
                            findViewById<TextView>(ViewIds.tvLanguageName).text =
                                getString(R.string.bangla)
                            // Launching the same intent and finishing rebuilds the screen in the
                            // new locale; the label set just above affects only the closing
                            // instance.
                            startActivity(intent)
                            onLanguageApplied()
                            finish()
                        }
                        1 -> {
                            preferenceManager.putBoolean(PrefKey.HEAT_FORECAST.name, false)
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

    // Called after switching to Bengali; currently does nothing.
    fun onLanguageApplied() {}

    /**
     * Goes home with a slide animation, and finish drops this screen from the back stack.
     */
    override fun onBackPressed() {
        NavigationUtils.getInstance().startActivitySlideLeft(
            activityContext, HomeActivity::class.java
        )
        finish()
    }
}
