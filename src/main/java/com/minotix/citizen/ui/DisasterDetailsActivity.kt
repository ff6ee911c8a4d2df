/*
 * Shows one disaster item passed in through the launching intent: its image, formatted creation
 * date, title and HTML description. handleIntent expects a Bundle under PrefKey.DATA_BUNDLE
 * holding a serialized GetDisasterResponse.SingleDisaster under PrefKey.single_disaster, and fills
 * the views from it once.
 */
package com.minotix.citizen.ui

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.prefs.PrefKey
import com.makeramen.roundedimageview.RoundedImageView
import com.minotix.citizen.R
import com.minotix.citizen.base.BaseActivity
import com.minotix.citizen.data.network.api_response.GetDisasterResponse
import media.ImageLoader
import notifications.DateFormatter
import ui.ViewIds

class DisasterDetailsActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_disaster_details
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(findCached<Toolbar>(ViewIds.toolbar))

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        (findCached<TextView>(ViewIds.tvTitle)).text = getString(R.string.disaster_details)


        // A missing bundle throws here, and a missing or differently typed disaster fails the
        // cast, so callers must always supply both.
        val bundle: Bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        val singleDisaster = bundle.getSerializable(PrefKey.single_disaster.name) as GetDisasterResponse.SingleDisaster
        ImageLoader.getInstance().loadImage(activityContext, singleDisaster.getImage(),
            (findCached<RoundedImageView>(ViewIds.imgDisaster)))
        (findCached<TextView>(ViewIds.tvDisasterDate)).text =
            DateFormatter.getInstance().formatDate(singleDisaster.getCreatedAt())
        (findCached<TextView>(ViewIds.tvDisasterTitle)) .text = singleDisaster.getTitle()
        (findCached<TextView>(ViewIds.tvDisasterDetails)) .setText(Html.fromHtml(singleDisaster.getDescription()))
        (findCached<TextView>(ViewIds.tvDisasterDetails)) .movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * View cache for findCached, keyed by id; only non-null lookups are stored.
     */
    private val viewCache: MutableMap<Int, View?> = HashMap()

    // Looks up a view by id and caches it for later calls.
    fun <T: View> findCached(id: Int) : T {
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
