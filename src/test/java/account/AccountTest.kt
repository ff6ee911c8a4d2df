/*
 * Robolectric tests driving the account, profile and settings screens against the backend AppRun
 * supplies, checking the preferences, the user record on that backend and the next screen started.
 * Every test signs the user up first, and JUnit builds a new test instance, and so a new rule, for
 * each test.
 */
package account

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.prefs.PrefKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.installations.FirebaseInstallations
import com.minotix.citizen.R
import com.minotix.citizen.ui.AccountActivity
import com.minotix.citizen.ui.LanguagePickerActivity
import com.minotix.citizen.ui.auth.login.LoginActivity
import com.minotix.citizen.ui.home.HomeActivity
import com.minotix.citizen.ui.profile.ProfileActivity
import com.minotix.citizen.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import support.AppRun

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val run = AppRun()
    /**
     * The signed-up user's number, also the key for looking the user up on the backend.
     */
    private val phone = "01712345678"

    @Test
    fun theOthersTabAndAccountShowTheSignedInUserAndOpenTheirTargets() {
        run.signUp(phone, "Rahim")
        // The language is stored before HomeActivity starts, and the version label is then
        // expected in English.
        run.prefs.putString(PrefKey.APP_LANGUAGE.name, "ENGLISH")
        val home = run.launch(HomeActivity::class.java)
        // The Others tab is picked in code and the run settled before its name, number and version
        // are read.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_nav_others
        run.settle(300)
        assertEquals("Rahim", home.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(phone, home.findViewById<TextView>(R.id.tvMobileNumber).text.toString())
        assertEquals("Version 1.0", home.findViewById<TextView>(R.id.tvVersion).text.toString())

        val account = run.launch(AccountActivity::class.java)
        assertEquals("Rahim", account.findViewById<TextView>(R.id.tvName).text.toString())
        // This first nextScreen result is dropped, so each loop step pairs a tap with the screen
        // that tap opened.
        run.nextScreen()
        for ((row, screen) in listOf(R.id.tvProfile to ProfileActivity::class.java.name, R.id.tvSettings to SettingsActivity::class.java.name)) {
            run.tap(account, row)
            assertEquals(screen, run.nextScreen()!!.component!!.className)
        }
        run.tap(account, R.id.tvRatings)
        // Only the package name in the intent's data is checked, whatever the link's scheme.
        assertTrue(run.nextScreen()!!.data.toString().contains(run.app.packageName))
    }

    @Test
    fun profileEditsAreSentAndShown() {
        run.signUp(phone, "Rahim")
        val profile = run.launch(ProfileActivity::class.java)
        assertEquals("Rahim", profile.findViewById<EditText>(R.id.etName).text.toString())
        // Editing starts and ends through the menu items, called directly as if chosen.
        profile.onOptionsItemSelected(RoboMenuItem(R.id.menu_edit_profile))
        profile.findViewById<EditText>(R.id.etName).setText("Rahim Uddin")
        profile.findViewById<EditText>(R.id.etEmergencyContact).setText("01799999999")
        profile.onOptionsItemSelected(RoboMenuItem(R.id.menu_edit_profile_done))
        // Waits until the new name is stored locally; then the backend record, the stored
        // emergency contact and the shown field must all agree.
        run.settle { run.prefs.getString(PrefKey.UserField.NAME.name) == "Rahim Uddin" }
        assertEquals("Rahim Uddin", run.backend.user(phone)!!.get("name").asString)
        assertEquals("01799999999", run.prefs.getString(PrefKey.UserField.EMERGENCY_CONTACT.name))
        assertEquals("Rahim Uddin", profile.findViewById<EditText>(R.id.etName).text.toString())
    }

    @Test
    fun aPhotoIsSentWithItsOwnSaveOnlyAndACancelledOneIsNotSent() {
        // Camera and storage are granted and an activity is registered for ACTION_IMAGE_CAPTURE so
        // that the capture intent can resolve.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(run.app.packageManager).addResolveInfoForIntent(android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        })
        run.signUp(phone, "Rahim")
        val profile = run.launch(ProfileActivity::class.java)
        // Takes a photo: enters edit mode, taps the image button, picks the dialog's first option,
        // writes a 60 by 40 JPEG to the screen's private tempImagePath as the camera would, and
        // returns RESULT_OK for the started request.
        val photo = {
            profile.onOptionsItemSelected(RoboMenuItem(R.id.menu_edit_profile))
            run.tap(profile, R.id.updateProfileImgBtn)
            val options = run.dialog() as AlertDialog
            options.listView.performItemClick(options.listView.getChildAt(0), 0, 0)
            val request = shadowOf(profile).nextStartedActivityForResult
            java.io.File(org.robolectric.util.ReflectionHelpers.getField<String>(profile, "tempImagePath")).outputStream()
                .use { android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            shadowOf(profile).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        }
        // Saves with a new name, waits until the image button is hidden again, and checks that the
        // name reached the backend.
        val save = { name: String ->
            profile.findViewById<EditText>(R.id.etName).setText(name)
            profile.onOptionsItemSelected(RoboMenuItem(R.id.menu_edit_profile_done))
            run.settle { profile.findViewById<android.view.View>(R.id.updateProfileImgBtn).visibility != android.view.View.VISIBLE }
            assertEquals(name, run.backend.user(phone)!!.get("name").asString)
        }
        photo()
        save("Rahim Uddin")
        // The picture sent by the first save; the later saves must leave it unchanged.
        val sent = run.backend.user(phone)!!.get("profile_pic").asString
        profile.onOptionsItemSelected(RoboMenuItem(R.id.menu_edit_profile))
        save("Rahim U")
        // A second photo is taken and the edit cancelled before a fresh edit is saved.
        photo()
        profile.onOptionsItemSelected(RoboMenuItem(R.id.menu_edit_profile_cancel))
        profile.onOptionsItemSelected(RoboMenuItem(R.id.menu_edit_profile))
        save("Rahim")
        // Holds only if neither the plain save of 'Rahim U' nor the save after the cancelled photo
        // sent a picture.
        assertEquals(sent, run.backend.user(phone)!!.get("profile_pic").asString)
    }

    @Test
    fun theSettingsTwinFollowsTheFixOnlyWhileItIsShown() {
        shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(run.app.getSystemService(android.location.LocationManager::class.java))
        locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        run.signUp(phone)
        // setup runs the activity through create, start and resume; the location listener must
        // exist after that, go on pause and stop, and return on restart and resume.
        val settings = org.robolectric.Robolectric.buildActivity(com.minotix.citizen.ui.settings.SettingsActivityBK::class.java).setup()
        assertTrue(locations.requestLocationUpdateListeners.isNotEmpty())
        settings.pause().stop()
        assertTrue(locations.requestLocationUpdateListeners.isEmpty())
        settings.restart().resume()
        assertTrue(locations.requestLocationUpdateListeners.isNotEmpty())
    }

    @Test
    fun theNotificationRowRemovesAndRegistersTheDeviceTokenAndItsSwitchOnlyShowsTheState() {
        run.signUp(phone)
        val settings = run.launch(SettingsActivity::class.java)
        val switch = settings.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.checkboxNotification)
        // Touching the switch must remove the backend token, store the notification pref as false
        // and leave the switch unchecked; the default true in getBoolean makes a missing pref fail
        // the check.
        run.touch(switch)
        run.settle { run.backend.deviceToken(phone) == null }
        assertNull(run.backend.deviceToken(phone))
        assertTrue(!run.prefs.getBoolean(PrefKey.IS_NOTIFICATION_ENABLED.name, true) && !switch.isChecked)
        // Tapping the row then registers the token again, expected to equal
        // FirebaseInstallations.INSTALL_ID.
        run.tap(settings, R.id.settings_notification)
        run.settle { run.backend.deviceToken(phone) != null }
        assertEquals(FirebaseInstallations.INSTALL_ID, run.backend.deviceToken(phone))
    }

    @Test
    fun theSettingsTwinOpensOnItsOwnIntentAndItsNotificationRowRemovesTheToken() {
        run.signUp(phone)
        val settings = run.launch(com.minotix.citizen.ui.settings.SettingsActivityBK::class.java)
        // Any dialog the screen opens on start is closed first; with none, nothing happens.
        run.dialog()?.dismiss()
        run.tap(settings, R.id.settings_notification)
        run.settle { run.backend.deviceToken(phone) == null }
        assertNull(run.backend.deviceToken(phone))
    }

    @Test
    fun theLanguageDialogStoresTheChoice() {
        run.signUp(phone)
        val settings = run.launch(SettingsActivity::class.java)
        run.tap(settings, R.id.settings_language)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The second item of the language dialog must store ENGLISH.
        dialog.listView.performItemClick(dialog.listView.getChildAt(1), 1, 1)
        assertEquals("ENGLISH", run.prefs.getString(PrefKey.APP_LANGUAGE.name))
    }

    @Test
    fun logoutAsksFirstAndYesClearsTheSession() {
        run.signUp(phone)
        val account = run.launch(AccountActivity::class.java)
        run.tap(account, R.id.tvLogout)
        // No keeps the session: the access token stays non-empty.
        run.tap(run.alertButton(DialogInterface.BUTTON_NEGATIVE)!!)
        assertTrue(run.prefs.getString(PrefKey.ACCESS_TOKEN.name).isNotEmpty())
        run.tap(account, R.id.tvLogout)
        // Yes empties the token and opens LoginActivity.
        run.tap(run.alertButton(DialogInterface.BUTTON_POSITIVE)!!)
        assertEquals("", run.prefs.getString(PrefKey.ACCESS_TOKEN.name))
        assertEquals(LoginActivity::class.java.name, run.nextScreen()!!.component!!.className)

        run.signUp(phone)
        val home = run.launch(HomeActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_nav_others
        run.settle(300)
        // Drops the screen already queued, so the next one read is what logout opens; from Home
        // that is LanguagePickerActivity rather than LoginActivity.
        run.nextScreen()
        run.tap(home, R.id.tvLogout)
        run.tap(run.alertButton(DialogInterface.BUTTON_POSITIVE)!!)
        assertEquals(LanguagePickerActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    fun aSessionTheServerEndsClearsItAndOpensLogin() {
        run.signUp(phone)
        // A token the test backend is to treat as ended; the notification row then sends a request
        // with it, and the screen must finish, the token be emptied and login open.
        run.prefs.putString(PrefKey.ACCESS_TOKEN.name, "ended")
        val settings = run.launch(SettingsActivity::class.java)
        run.tap(settings, R.id.settings_notification)
        run.settle { settings.isFinishing }
        assertEquals("", run.prefs.getString(PrefKey.ACCESS_TOKEN.name))
        assertEquals(LoginActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }
}
