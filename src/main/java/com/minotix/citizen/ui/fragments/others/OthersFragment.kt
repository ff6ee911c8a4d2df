/*
 * Shows the signed-in user's photo, name and mobile number with the app version, and offers
 * profile, settings, rating and logout actions. onCreateView inflates the layout, keeps it as
 * rootView and creates the preference and message helpers. onViewCreated then reads the app
 * language, which decides whether the version and mobile number are shown with Bengali digits. The
 * profile fields are filled from preferences in onViewCreated and again on every onStart, so
 * values saved on another screen appear on return. Logout asks for confirmation and, on yes,
 * clears the stored preferences and restarts at the language picker.
 */
package com.minotix.citizen.ui.fragments.others

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.minotix.citizen.R
import com.minotix.citizen.data.prefs.PreferenceManager
import com.minotix.citizen.ui.LanguagePickerActivity
import com.minotix.citizen.ui.profile.ProfileActivity
import com.minotix.citizen.ui.settings.SettingsActivity
import de.hdodenhof.circleimageview.CircleImageView
import media.ImageLoader
import notifications.AppUtils
import notifications.LoadingIndicator
import notifications.MessageHelper
import notifications.NavigationUtils
import app.prefs.PrefKey
import ui.ViewIds

class OthersFragment : Fragment() {
    companion object Factory {
        fun create(): OthersFragment = OthersFragment()
    }
    private var unbinder: Unbinder? = null
    private lateinit var networkUtils: LoadingIndicator
    private lateinit var alertService: MessageHelper
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Set in onCreateView and read by onViewCreated and updateProfile, so every view lookup
     * assumes the layout has been inflated.
     */
    private lateinit var rootView:View
    /**
     * Empty until onViewCreated reads it; any value other than the BENGALI name leaves digits as
     * they are.
     */
    private var appLanguage = ""
    override fun onStart() {
        super.onStart()
        // Re-created on each start before the stored name, number and picture path are read again.
        preferenceManager = PreferenceManager(getActivityContext())
        updateProfile(preferenceManager.getString(PrefKey.UserField.PROFILE_PIC.name),
            preferenceManager.getString(PrefKey.UserField.NAME.name),
            preferenceManager.getString(PrefKey.UserField.MOBILE_NUMBER.name))
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appLanguage = preferenceManager.getString(PrefKey.APP_LANGUAGE.name)
        val appVersion = AppUtils.instance.getVersionName(requireActivity())
        // The version text goes through toBengaliDigits only when the stored language equals
        // Language.BENGALI.name; otherwise it is shown exactly as returned.
        val version = if (appLanguage == db.Language.BENGALI.name) AppUtils.instance.toBengaliDigits(appVersion) else appVersion
        // The localized label and the version are joined with a single space.
        rootView.findViewById<TextView>(ViewIds.tvVersion).text = "${getString(R.string.version)} $version"
        updateProfile(preferenceManager.getString(PrefKey.UserField.PROFILE_PIC.name),
            preferenceManager.getString(PrefKey.UserField.NAME.name),
            preferenceManager.getString(PrefKey.UserField.MOBILE_NUMBER.name))
    }
    private fun getActivityContext(): Context {
        return requireActivity()
    }

    /**
     * Reads appLanguage, so it must run after onViewCreated has set it; the call in onStart meets
     * this because onViewCreated runs before onStart.
     */
    private fun updateProfile(profilePic: String, name: String, mobileNumber: String) {
        // The mobile number is shown in Bengali digits when Bengali is the app language
        val mobile = if(appLanguage==db.Language.BENGALI.name)AppUtils.instance.toBengaliDigits(mobileNumber) else mobileNumber
        // An empty picture path skips the image load, so the view keeps whatever image it already
        // shows.
        if(profilePic.isNotEmpty())ImageLoader.getInstance().loadImageWithPlaceholder(requireActivity(),
                profilePic,
                rootView.findViewById<CircleImageView>(ViewIds.imgProfile),
                R.drawable.profile)
        rootView.findViewById<TextView>(ViewIds.tvName).text = name
        rootView.findViewById<TextView>(ViewIds.tvMobileNumber).text = mobile
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    @OnClick(R.id.tvProfile, R.id.tvLogout, R.id.tvRatings, R.id.tvSettings)
    fun onClicked(view: View) {
        when (view.id) {
            R.id.tvLogout -> {
                // onNegativeClick is empty, so that button only closes the dialog.
                alertService.showAlertWithCallbacks(
                    getActivityContext(),
                    getString(R.string.logout),
                    getString(R.string.logout_message),
                    getString(R.string.no),
                    getString(R.string.yes),
                    object : MessageHelper.DialogCallback {
                        // Clears the stored session and returns to the language picker
                        override fun onPositiveClick() {
                            // Wipes the stored preferences, including the profile fields and
                            // language, before the next screen starts.
                            preferenceManager.clearPreferences()
                            NavigationUtils.getInstance().startActivitySlideLeft(getActivityContext(),
                                LanguagePickerActivity::class.java)
                            // Finishing the host activity removes the logged-out screen from the
                            // back stack.
                            activity!!.finish()
                        }
                        override fun onNegativeClick() {
                        }
                    })
            }
            R.id.tvProfile -> {
                NavigationUtils.getInstance().startActivitySlideRight(getActivityContext(),
                    ProfileActivity::class.java)
            }
            R.id.tvRatings -> {
                // Opens the store listing for this app's own package name.
                AppUtils.instance.openPlayStore(requireContext(),requireContext().applicationContext.packageName)
            }
            R.id.tvSettings -> {
                NavigationUtils.getInstance().startActivitySlideRight(getActivityContext(),
                    SettingsActivity::class.java)
                // Unlike the profile action, settings finishes the host activity, so it does not
                // remain on the back stack.
                requireActivity().finish()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_others, container, false)
        unbinder = ButterKnife.bind(this, view)
        networkUtils = LoadingIndicator()
        alertService = MessageHelper()
        // Created here as well, so that onViewCreated can read the language before onStart
        // replaces the instance.
        preferenceManager = PreferenceManager(getActivityContext())
        rootView = view
        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder?.unbind()
    }
}
