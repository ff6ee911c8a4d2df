/*
 * Hosts a two-tab screen: tab 0 holds the notification list and tab 1 the disaster warning list,
 * and each tab is a custom view with a title and an unseen-count badge. handleIntent runs the
 * setup. It reads the unseen counts from an optional data bundle and fills the badges, using
 * Bengali digits when language is BENGALI. It then adds the tabs and picks the first fragment,
 * either from those counts or from the notification type and "flag" extras. Later tab switches
 * swap in a fresh list built with "0". The onRefresh and onAction callbacks lower the notification
 * and disaster counts one item at a time, so they depend on handleIntent having inflated both tab
 * views first.
 */
package com.minotix.citizen.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.callbacks.ActionListener
import app.callbacks.RefreshListener
import db.Language
import db.NotificationType
import app.disaster.DisasterListFragment
import app.citizen.notification.NotificationFragment
import app.citizen.notification.NotificationPresenter
import app.citizen.notification.NotificationView
import app.prefs.PrefKey
import com.google.android.material.tabs.TabLayout
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.ui.home.HomeActivity
import notifications.AppUtils
import notifications.NavigationUtils
import ui.ViewIds

class NotificationActivity : MvpBaseActivity<NotificationPresenter>(), NotificationView, RefreshListener,
    ActionListener {
    /**
     * Assigned in handleIntent before the tab listener is attached, and the listener uses it for
     * every later fragment swap.
     */
    lateinit var mFragmentManager: FragmentManager

    /**
     * Unseen notification count from the launching bundle, or 0 without one; it drives the tab 0
     * badge, and onRefresh lowers it but never below zero.
     */
    private var unseenNotCount = 0
    /**
     * Unseen disaster count with the same rules, shown on the tab 1 badge and lowered by onAction.
     */
    private var unseenDisasterCount = 0

    /**
     * Both tab views are inflated in handleIntent, so onRefresh and onAction must not run before
     * it.
     */
    lateinit var notificationTab: View

    lateinit var warningTab: View

    /**
     * Each call counts one disaster item as seen. For example, 3 becomes 2 and the badge shows "2"
     * (in Bengali digits for Bengali). 1 becomes 0 and the badge is hidden. At 0 nothing changes,
     * so the count cannot go negative.
     */
    override fun onAction() {
        if (unseenDisasterCount != 0) {
            unseenDisasterCount--

            if (unseenDisasterCount > 0) {
                warningTab.findViewById<TextView>(ViewIds.count).text = if (language == Language.BENGALI.name) {
                    AppUtils.getInstance().toBengaliDigits(unseenDisasterCount.toString())
                } else {
                    unseenDisasterCount.toString()
                }
            } else {
                warningTab.findViewById<TextView>(ViewIds.count).visibility = View.GONE
            }
        }
    }

    /**
     * Opens HomeActivity with a slide-left transition and finishes this screen, replacing the
     * default back behaviour.
     */
    override fun onBackPressed() {
        NavigationUtils.getInstance().startActivitySlideLeft(activityContext, HomeActivity::class.java)
        finish()
    }

    /**
     * Same stepping as onAction, applied to the notification count and the tab 0 badge.
     */
    override fun onRefresh() {
        if (unseenNotCount != 0) {
            unseenNotCount--

            if (unseenNotCount > 0) {
                notificationTab.findViewById<TextView>(ViewIds.count).text = if (language == Language.BENGALI.name) {
                    AppUtils.getInstance().toBengaliDigits(unseenNotCount.toString())
                } else {
                    unseenNotCount.toString()
                }
            } else {
                notificationTab.findViewById<TextView>(ViewIds.count).visibility = View.GONE
            }
        }
    }

    /**
     * The order of steps matters: read the counts, inflate and label the tabs, set the badges, add
     * the tabs, add the first fragment, and only then attach the selection listener.
     */
    override fun handleIntent(saveInstanceState: Bundle?, intent: Intent) { val bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)

        if (bundle != null) {
            unseenNotCount = bundle.getInt(PrefKey.UNSEEN_NOT_COUNT.name)
            unseenDisasterCount = bundle.getInt(PrefKey.UNSEEN_DISASTER_COUNT.name)
        }

        notificationTab = LayoutInflater.from(activityContext).inflate(
            R.layout.tab_notification,
            null
        )
        // Both tabs inflate the same layout and differ only in the title text set just below.
        warningTab = LayoutInflater.from(activityContext).inflate(
            R.layout.tab_notification,
            null
        )
        notificationTab.findViewById<TextView>(ViewIds.tabTitle).text = getString(R.string.tab_notification)
        warningTab.findViewById<TextView>(ViewIds.tabTitle).text = getString(R.string.tab_warning)

        // With a bundle, a badge shows only a positive count and is hidden at 0. Without a bundle,
        // both badges are hidden.
        if (bundle != null) {
            if (unseenNotCount > 0) {
                notificationTab.findViewById<TextView>(ViewIds.count).text = if (language == Language.BENGALI.name) {
                    AppUtils.getInstance().toBengaliDigits(unseenNotCount.toString())
                } else {
                    unseenNotCount.toString()
                }
            } else {
                notificationTab.findViewById<TextView>(ViewIds.count).visibility = View.GONE
            }

            if (unseenDisasterCount > 0) {
                warningTab.findViewById<TextView>(ViewIds.count).text = if (language == Language.BENGALI.name) {
                    AppUtils.getInstance().toBengaliDigits(unseenDisasterCount.toString())
                } else {
                    unseenDisasterCount.toString()
                }
            } else {
                warningTab.findViewById<TextView>(ViewIds.count).visibility = View.GONE
            }
        } else {
            notificationTab.findViewById<TextView>(ViewIds.count).visibility = View.GONE
            warningTab.findViewById<TextView>(ViewIds.count).visibility = View.GONE
        }

        // The order of adding fixes the positions (0 for notifications, 1 for warnings), which
        // positionToSelect and the listener's when branches rely on.
        findViewById<TabLayout>(ViewIds.tabLayout).addTab(findViewById<TabLayout>(ViewIds.tabLayout).newTab().setCustomView(notificationTab))
        findViewById<TabLayout>(ViewIds.tabLayout).addTab(findViewById<TabLayout>(ViewIds.tabLayout).newTab().setCustomView(warningTab))

        mFragmentManager = supportFragmentManager

        // With a bundle, the warnings tab opens first whenever any disaster item is unseen. For
        // example, counts 5 and 2 open warnings, while 5 and 0 open notifications.
        if (bundle != null) {
            if (unseenDisasterCount > 0) {
                mFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.fragment_frame,
                        DisasterListFragment.create("0")
                    )
                    .commit()

                // Selecting here, before the listener exists, keeps the fragment just added from
                // being replaced at once.
                val positionToSelect: Int = 1
                val tabAtIndex = findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(positionToSelect)

                tabAtIndex?.select()
            } else {
                mFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.fragment_frame,
                        NotificationFragment.newInstance("0")
                    )
                    .commit()
            }
        } else {
            // Without a bundle, a type equal to NotificationType.disaster's name opens the
            // warnings tab. Any other or missing type opens notifications. The "flag" extra goes
            // to the fragment as its reference and may be null.
            val notificationType = intent.getStringExtra(PrefKey.NOTIFCIATION_TYPE.name)
            val refId = intent.getStringExtra("flag")

            if (notificationType ==  NotificationType.disaster.name) {
                mFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.fragment_frame,
                        DisasterListFragment.create(refId)
                    )
                    .commit()

                val positionToSelect: Int = 1
                val tabAtIndex = findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(positionToSelect)

                tabAtIndex?.select()
            } else {
                mFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.fragment_frame,
                        NotificationFragment.newInstance(refId)
                    )
                    .commit()
            }
        }

        // Every switch replaces the frame with a new fragment built with "0", so the intent's
        // reference only affects the first fragment shown. Reselecting a tab does nothing.
        findViewById<TabLayout>(ViewIds.tabLayout).setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                when(tab?.position) {
                    0 -> {
                        mFragmentManager.beginTransaction()
                            .replace(R.id.fragment_frame, NotificationFragment.newInstance("0")).commit()
                    }

                    1 -> {
                        mFragmentManager.beginTransaction()
                            .replace(R.id.fragment_frame, DisasterListFragment.create("0")).commit()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    // The fragments of the two tabs list the items; this screen only hosts them.
    override fun showNotifications(notifications: ArrayList<com.minotix.citizen.data.network.api_response.NotificationResponse.SingleNotification>) {}

    /**
     * This layout must provide fragment_frame, where both list fragments are placed.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_notification
    }
}
