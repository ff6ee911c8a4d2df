/*
 * Displays one notification passed in by the launching intent. It unwraps a bundle stored under
 * PrefKey.DATA_BUNDLE and reads a serialized SingleNotification from it. It then fills the date,
 * title and description views and turns web addresses in the description into tappable links.
 */
package com.minotix.citizen.ui

import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.prefs.PrefKey
import com.minotix.citizen.R
import com.minotix.citizen.base.BaseActivity
import com.minotix.citizen.data.network.api_response.NotificationResponse
import kotlinx.android.synthetic.main.activity_notification_details.*
import notifications.DateFormatter

class NotificationDetailsActivity : BaseActivity(){
    override fun getLayoutResId(): Int {
        return R.layout.activity_notification_details
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

        }

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.notification_details)

        // The !! and the cast both throw if the caller left out the bundle, or put a missing or
        // different object under single_notification, so launchers must supply both.
        var data = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        var notificationResponse = data.getSerializable(PrefKey.single_notification.name) as NotificationResponse.SingleNotification
        tvNotDate.text = DateFormatter.getInstance().formatDate(notificationResponse.createdAt)
        tvNotTitle.text = notificationResponse.title
        tvNotDetails.text = notificationResponse.description
        // Linkify works on the text already in the view, so it must run after the description is
        // set. Setting the text again later would drop the links.
        Linkify.addLinks(tvNotDetails, Linkify.WEB_URLS)
    }

}
