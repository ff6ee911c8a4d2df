/*
 * Shows the account screen: the signed-in user's picture, name and number read from
 * PreferenceManager, the app version, and entries for profile, settings, store rating and logout.
 * handleIntent sets up the toolbar and fills the screen, and onResume fills the profile fields
 * again so changes made in ProfileActivity show on return. Numbers are turned into Bengali digits
 * when the stored app language is BENGALI. Views are fetched through findCached, which remembers
 * each found view by id.
 */
package com.minotix.citizen.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.prefs.PrefKey
import butterknife.OnClick
import com.minotix.citizen.R
import com.minotix.citizen.base.BaseActivity
import com.minotix.citizen.data.prefs.PreferenceManager
import com.minotix.citizen.ui.auth.login.LoginActivity
import com.minotix.citizen.ui.home.HomeActivity
import com.minotix.citizen.ui.profile.ProfileActivity
import com.minotix.citizen.ui.settings.SettingsActivity
import db.Language
import de.hdodenhof.circleimageview.CircleImageView
import media.ImageLoader
import notifications.AppUtils
import notifications.MessageHelper
import notifications.NavigationUtils
import ui.ViewIds

class AccountActivity : BaseActivity() {
    /**
     * Read once in handleIntent; an unset language reads as an empty string, which is not BENGALI,
     * so digits stay Latin.
     */
    private var language: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_account
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        preferenceManager = PreferenceManager(activityContext)
        language = preferenceManager.getString(PrefKey.APP_LANGUAGE.name)
        setSupportActionBar(findCached<Toolbar>(ViewIds.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        (findCached<TextView>(ViewIds.tvTitle)).text = null

        var version = AppUtils.getInstance().getVersionName(activityContext)
        if (language == Language.BENGALI.name) {
            version = AppUtils.getInstance().toBengaliDigits(version)
        }
        // The label is the localized version string followed by the version name, which under
        // BENGALI has already passed through toBengaliDigits, so a name like 1.2.0 is shown in
        // Bengali digits.
        val versionString ="${getString(R.string.version)} $version"
        (findCached<TextView>(ViewIds.tvVersion)).text =versionString
        val profilePic = preferenceManager.getString(PrefKey.UserField.PROFILE_PIC.name)
        val name = preferenceManager.getString(PrefKey.UserField.NAME.name)
        val number = preferenceManager.getString(PrefKey.UserField.MOBILE_NUMBER.name)
        updateProfile(profilePic, name, number)
    }

    /**
     * Back always opens HomeActivity with a left slide and finishes this screen instead of
     * returning to whatever activity was below.
     */
    override fun onBackPressed() {
        NavigationUtils.getInstance().startActivitySlideLeft(
            activityContext, HomeActivity::class.java
        )
        finish()
    }

    /**
     * ButterKnife binds these four view ids to onClicked; an id must be listed here and handled in
     * the when for a click to do anything.
     */
    @OnClick(
        R.id.tvSettings,
        R.id.tvRatings,
        R.id.tvProfile,
        R.id.tvLogout
    )
    fun onClicked(view: View) {
        when (view.id) {
            R.id.tvProfile -> {
                NavigationUtils.getInstance()
                    .startActivitySlideRight(activityContext, ProfileActivity::class.java)
            }
            R.id.tvSettings -> {
                NavigationUtils.getInstance()
                    .startActivitySlideRight(activityContext, SettingsActivity::class.java)
            }
            R.id.tvRatings ->
                AppUtils.getInstance().openPlayStore(activityContext, applicationContext.packageName)
            R.id.tvLogout -> {
                val alertService = MessageHelper()
                alertService.showAlertWithCallbacks(activityContext,
                    getString(R.string.logout),
                    getString(R.string.logout_message),
                    getString(R.string.no),
                    getString(R.string.yes),
                    object : MessageHelper.DialogCallback {
                        // Confirming logout erases every stored preference, user fields included,
                        // before opening LoginActivity.
                        override fun onPositiveClick() {
                            preferenceManager.clearPreferences()
                            NavigationUtils.getInstance().startActivitySlideLeft(
                                activityContext,
                                LoginActivity::class.java
                            )
                        }

                        override fun onNegativeClick() {}
                    })
            }
            else -> {
            }
        }
    }

    /**
     * Re-reading here picks up profile edits made on other screens; the language field is not
     * refreshed.
     */
    override fun onResume() {
        super.onResume()
        preferenceManager = PreferenceManager(activityContext)
        val profilePic = preferenceManager.getString(PrefKey.UserField.PROFILE_PIC.name)
        val name = preferenceManager.getString(PrefKey.UserField.NAME.name)
        val number = preferenceManager.getString(PrefKey.UserField.MOBILE_NUMBER.name)
        updateProfile(profilePic, name, number)
    }

    fun updateProfile(profilePic: String, name: String, number: String) {
        var phone: String? = number
        if (language == Language.BENGALI.name) {
            phone = AppUtils.getInstance().toBengaliDigits(number)
        }

        // An empty picture path leaves the image view as it is rather than loading the
        // placeholder.
        if (profilePic.isNotEmpty()) {
            ImageLoader.getInstance().loadImageWithPlaceholder(activityContext,
                profilePic,(findCached<CircleImageView>(ViewIds.imgProfile)), R.drawable.profile)
        }

        (findCached<TextView>(ViewIds.tvName)).text = name
        (findCached<TextView>(ViewIds.tvMobileNumber)).text = phone
    }

    /**
     * Maps view ids to views already found by findCached, for this activity instance only.
     */
    private val viewCache: MutableMap<Int, View?> = HashMap()

    // Looks up a view by id and caches it for later calls.
    fun <T: View> findCached(id: Int) : T {
        // Only views that were found are cached, so a missing id is searched again on every call;
        // the cast is unchecked, so asking for the wrong view type fails where the result is used.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null)
                viewCache[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
