/*
 * Shows either the mayor's or the CEO's profile, chosen by a type string carried in the launching
 * intent. handleIntent sets up the toolbar, stores that type in profileType and asks the presenter
 * to load the data. The result arrives in showMayorCeo, which reads profileType to pick which half
 * of the response to show. It reads the inherited language value to pick Bengali or English text.
 */
package com.minotix.citizen.ui.mayor_ceo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.MayorCeoResponse
import db.Language
import de.hdodenhof.circleimageview.CircleImageView
import mayor.MayorCeoPresenter
import mayor.MayorCeoView
import media.ImageLoader
import app.prefs.PrefKey
import ui.ViewIds

class ProfileDetailsActivity : MvpBaseActivity<MayorCeoPresenter>(), MayorCeoView {

    /**
     * Any value other than MEYOR or CEO, including null when the bundle lacks PROFILE_TYPE, makes
     * showMayorCeo fill no fields while still revealing the views.
     */
    private var profileType: String? = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_profile_details
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(findViewById(ViewIds.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        // The !! throws when the intent has no DATA_BUNDLE extra.
        val bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        profileType = bundle.getString(PrefKey.PROFILE_TYPE.name)
        if (supportActionBar != null) {
            // Passes the activity's own title, although title display was turned off above.
            supportActionBar!!.setTitle(title)
        }
        // Called after profileType is read, since showMayorCeo depends on it.
        presenter.loadMayorCeo()
    }

    override fun showMayorCeo(response: MayorCeoResponse) {
        if (profileType == PrefKey.MEYOR.name) {
            findViewById<TextView>(ViewIds.tvTitle).text = getString(R.string.meyor)
            // Only the mayor branch sets a bundled picture before the remote image is requested;
            // the CEO branch goes straight to the loader.
            findViewById<CircleImageView>(ViewIds.imgProfilePic)
                .setImageResource(R.drawable.pic_meyor)
            ImageLoader.getInstance().loadImageWithPlaceholder(activityContext,
                response.data.mayorImage,
                findViewById<CircleImageView>(ViewIds.imgProfilePic), R.drawable.profile)
            findViewById<TextView>(ViewIds.tvProfileName).text =
                if (language == Language.BENGALI.name) response.data.mayorNameBn
                else response.data.mayorNameEn
            findViewById<TextView>(ViewIds.tvProfileDetails).text = if (language == Language.BENGALI.name)
                response.data.mayorDescriptionBn else response.data.mayorDescriptionEn
        } else if (profileType== PrefKey.CEO.name) {
            findViewById<TextView>(ViewIds.tvTitle).text = getString(R.string.ceo)
            ImageLoader.getInstance().loadImageWithPlaceholder(activityContext,
                response.data.ceoImage,
                findViewById<CircleImageView>(ViewIds.imgProfilePic), R.drawable.profile)
            findViewById<TextView>(ViewIds.tvProfileName).text =
                if (language == Language.BENGALI.name) response.data.ceoNameBn
                else response.data.ceoNameEn
            findViewById<TextView>(ViewIds.tvProfileDetails).text = if (language == Language.BENGALI.name)
                // Same language rule as the mayor branch, with the description fields named as the
                // response class declares them.
                response.data.ceiDescriptionBn else response.data.ceiDescriptionEn
        }
        // Runs for every profileType, including unmatched ones, so the views become visible even
        // when nothing was filled in.
        findViewById<CircleImageView>(ViewIds.imgProfilePic).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.tvProfileName).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.tvProfileDetails).visibility = View.VISIBLE
    }
}
