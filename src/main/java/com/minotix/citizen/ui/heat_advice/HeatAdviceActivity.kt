/*
 * Shows one heat advice item passed in through the launching intent. handleIntent sets up the
 * toolbar with an up arrow and no title, unpacks the serialized advice from a nested bundle, and
 * fills the title and the HTML-rendered description.
 */
package com.minotix.citizen.ui.heat_advice

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.feature.FeaturePresenter
import app.feature.FeatureView
import app.prefs.PrefKey
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.HeatAdviceData
import ui.ViewIds

class HeatAdviceActivity : MvpBaseActivity<FeaturePresenter>(), FeatureView {

    lateinit var heatAdviceData: HeatAdviceData


    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        // Both the outer bundle extra and the serialized advice entry must be present. A missing
        // bundle throws at the !!, and a missing or wrong-typed entry fails the cast.
        val bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        heatAdviceData = bundle.getSerializable(PrefKey.HEAT_ADVICE.name) as HeatAdviceData
        if (heatAdviceData != null) {
            findViewById<TextView>(ViewIds.tvTitle).text = heatAdviceData.title
            findViewById<TextView>(ViewIds.tv_description).text = Html.fromHtml(heatAdviceData.description)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_heat_advice
    }

}
