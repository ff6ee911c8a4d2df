/*
 * Lists event categories as cards under a toolbar titled from R.string.dhaka_today. Only the
 * training card opens a screen, EventListActivity; the other five cards show a fixed alert message
 * with no title through the MessageHelper created in handleIntent. Views come from the same
 * id-keyed findCached lookup used by the other activities.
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
import com.minotix.citizen.ui.events.EventListActivity
import notifications.MessageHelper
import notifications.NavigationUtils
import ui.ViewIds

class DhakaCategoryActivity : BaseActivity() {
    /**
     * Must be set by handleIntent before any card click reaches onEventCardClicked, as reading a
     * lateinit property earlier throws.
     */
    lateinit var alertService: MessageHelper
    override fun getLayoutResId(): Int {
        return R.layout.activity_dhaka_category
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(findCached<Toolbar>(ViewIds.toolbar))

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        (findCached<TextView>(ViewIds.tvTitle)).text = getString(R.string.dhaka_today)
        alertService = MessageHelper()
    }

    @OnClick(
        R.id.cardBusiness,
        R.id.cardCulture,
        R.id.cardEntertainment,
        R.id.cardExibition,
        R.id.cardHealth,
        R.id.cardTraining
    )
    fun onEventCardClicked(view: View) {
        when (view.id) {
            // These five categories share one hard-coded message instead of navigating anywhere.
            R.id.cardCulture, R.id.cardBusiness, R.id.cardEntertainment, R.id.cardExibition, R.id.cardHealth -> alertService.showAlert(
                activityContext, null, "\u0987\u09ad\u09c7\u09a8\u09cd\u099f\u099f\u09bf \u0989\u09aa\u09b2\u09ad\u09cd\u09af \u09a8\u09af\u09bc\u0964"
            )
            R.id.cardTraining -> NavigationUtils.getInstance().startActivitySlideRight(
                activityContext, EventListActivity::class.java
            )
            else -> {}
        }
    }

    /**
     * Caches found views by id for findCached; lookups that return nothing are not stored.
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
