/*
 * Hosts a swipeable three-page screen of events, a Dhaka Today page and news, with a dot indicator
 * and an optional promotional banner. handleIntent builds the pager and then asks BannerPresenter
 * for a banner. The presenter answers through showBanner, which stores the banner for the click
 * handler and reveals its section. Back always returns to HomeActivity instead of the previous
 * screen.
 */
package com.minotix.citizen.ui.events

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import butterknife.OnClick
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.GetBannerResponse
import com.minotix.citizen.ui.home.HomeActivity
import adapter.FragmentListPagerAdapter
import app.events.EventsFragment
import banner.BannerPresenter
import banner.BannerView
import news.DhakaTodayNewsFragment
import kotlinx.android.synthetic.main.activity_event_list.*
import media.ImageLoader
import notifications.AppUtils
import notifications.NavigationUtils
import dhakatoday.DhakaTodayFragment

class EventListActivity : MvpBaseActivity<BannerPresenter>(), BannerView {

    private lateinit var fragmentManager: FragmentManager
    private lateinit var ajkerDhakaPagerAdapter: FragmentListPagerAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_event_list
    }

    /**
     * Opens HomeActivity with a slide animation and finishes this screen, so the back stack is not
     * popped normally.
     */
    override fun onBackPressed() {
        NavigationUtils.getInstance().startActivitySlideRight(activityContext, HomeActivity::class.java)
        finish()
    }

    /**
     * Stays null until showBanner runs, and a null reply keeps it null.
     */
    private var banner: GetBannerResponse.Banner? = null

    @OnClick(R.id.sectionBanner)
    fun onClicked() {
        // A tap does nothing while no banner has arrived or the device is offline.
        if (banner != null && networkUtils.isConnected(activityContext))
            AppUtils.getInstance().openLink(activityContext, banner!!.link)
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        tvTitle.text = (getString(R.string.dhaka_today))
        this.fragmentManager = supportFragmentManager
        ajkerDhakaPagerAdapter = FragmentListPagerAdapter(fragmentManager)
        // The optional "flag" and "event-id" extras go only to the first page. When an extra is
        // missing it arrives as null.
        ajkerDhakaPagerAdapter.addFragment(
            EventsFragment.newInstance(
                intent.getStringExtra("flag"),
                intent.getStringExtra("event-id")
            )
        )
        ajkerDhakaPagerAdapter.addFragment(
            DhakaTodayFragment.newInstance()
        )
        ajkerDhakaPagerAdapter.addFragment(
            DhakaTodayNewsFragment.newInstance()
        )

        // With auto-refresh on, the dots follow the adapter assigned on the next line.
        tabDots.setupWithViewPager(view_pager, true)
        view_pager.adapter = ajkerDhakaPagerAdapter
        // Called last, after the views are ready. The result arrives later in showBanner.
        presenter.loadBanner()
    }

    /**
     * The banner section starts out hidden and is shown only for a non-null banner. It is never
     * hidden again here.
     */
    override fun showBanner(banner: GetBannerResponse.Banner?) {
        this.banner = banner
        banner?.let {
            ImageLoader.getInstance()
                .loadImage(activityContext, it.bannerImage, imgBanner)
            imgBanner.visibility = View.VISIBLE
            sectionBanner.visibility = View.VISIBLE
        }

    }
}
