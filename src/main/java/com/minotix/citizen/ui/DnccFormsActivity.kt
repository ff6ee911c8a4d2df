/*
 * Shows a screen of four form entries. When a network is available, each tap hands the matching
 * string-resource link to AppUtils.openLink; otherwise a no-internet toast appears. handleIntent
 * only sets up the toolbar with an up arrow and the screen title.
 */
package com.minotix.citizen.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.OnClick
import com.minotix.citizen.R
import com.minotix.citizen.base.BaseActivity
import notifications.AppUtils
import notifications.LoadingIndicator
import notifications.showToast

class DnccFormsActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_dncc_forms
    }

    /**
     * The action bar's own title is hidden because the screen title is written into the layout's
     * tvTitle view instead.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.dncc_forms)
    }


    /**
     * One handler serves all four form views. The network check runs before any branch, so with no
     * connection none of the links is opened.
     */
    @OnClick(R.id.tvBirthForm, R.id.tvHoldingForm, R.id.tvTradeLicenseForm, R.id.tvDeathForm)
    fun onClicked(view: View) {
        if (LoadingIndicator.getInstance().isNetworkAvailable(activityContext)) {
            // An id outside the four listed falls through the when and nothing happens.
            when (view.id) {

                R.id.tvBirthForm -> AppUtils.getInstance().openLink(activityContext, getString(R.string.birth_form_link) )
                R.id.tvDeathForm -> AppUtils.getInstance().openLink(activityContext, getString(R.string.death_forms_link))
                R.id.tvTradeLicenseForm -> AppUtils.getInstance().openLink(activityContext, getString(R.string.trade_license_form_link))
                R.id.tvHoldingForm -> AppUtils.getInstance().openLink(activityContext, getString(R.string.holding_name_form_link))
            }
        } else {
            showToast(getString(R.string.no_internet_connection))
        }
    }

}
