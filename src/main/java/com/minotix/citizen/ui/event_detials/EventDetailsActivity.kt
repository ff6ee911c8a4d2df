/*
 * Shows one event passed in through the launching intent and lets the user mark it as
 * participating or interested. handleIntent fills the views from that event once, then decides
 * which of the two buttons to show from its join flags. A button tap sets actionType and sends a
 * join request through the presenter. The presenter's reply comes back through showMessage or
 * showError, and showMessage reads actionType to know which buttons to hide.
 */
package com.minotix.citizen.ui.event_detials

import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.GetEventResponse
import db.Language
import event.JoinEventPresenter
import event.JoinEventView
import kotlinx.android.synthetic.main.activity_dhaka_today_details_page.*
import media.ImageLoader
import notifications.AppUtils
import notifications.MessageHelper
import app.prefs.PrefKey

class EventDetailsActivity : MvpBaseActivity<JoinEventPresenter>(), JoinEventView {

    /**
     * Stays null until handleIntent reads it from the intent bundle; every later use assumes it is
     * set.
     */
    private var event: GetEventResponse.SingleEvent? = null
    // 0 = participate, 1 = interested
    private var actionType = 0
    lateinit var dialogHelper: MessageHelper

    /**
     * Runs on a successful join reply. A null message changes nothing. Participating (0) hides
     * both buttons, while interested (1) hides only Interested so the user can still choose to
     * participate.
     */
    override fun showMessage(message: String?) {
        message?.let {
            when (actionType) {
                0 -> {
                    btnParticipate.visibility = View.GONE
                    btnInterested.visibility = View.GONE
                }
                1 -> {
                    btnInterested.visibility = View.GONE

                }
            }

            alertService.showAlert(activityContext, null, it)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_dhaka_today_details_page
    }

    /**
     * Both requests send the same three keys with string flags. join_yn and interested_yn are
     * never both "1".
     */
    @OnClick(R.id.btnInterested, R.id.btnParticipate)
    fun onBtnClicked(view: View) {
        val data = HashMap<String, String>()
        when (view.id) {
            R.id.btnInterested -> {
                // Must be set before the request, because showMessage reads it when the reply
                // arrives.
                actionType = 1
                data["event_id"] = event?.id.toString()
                data["join_yn"] = "0"
                data["interested_yn"] = "1"
                presenter.joinEvent(data)
            }
            R.id.btnParticipate -> {
                actionType = 0

                data["event_id"] = event?.id.toString()
                data["join_yn"] = "1"
                data["interested_yn"] = "0"
                presenter.joinEvent(data)
            }
        }
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        dialogHelper = MessageHelper()

        // The launching intent must carry a bundle under DATA_BUNDLE holding a serialized
        // SingleEvent, or the non-null assertions here throw.
        val bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        event =
            bundle.getSerializable(PrefKey.single_event.name) as GetEventResponse.SingleEvent
        tvTitle.text = event!!.category.name
        ImageLoader.getInstance()
            .loadImage(activityContext, event?.eventImage!!, imgEvent)
        tvEventTitle.text = (event?.title)
        tvEventDetials.text = (event?.description)
        // Day and month are shown with a space between them. In the Bengali UI each part is passed
        // through toBengaliDigits first.
        val pub = if (language == Language.BENGALI.name) {
            "${
                AppUtils.getInstance().toBengaliDigits(
                    event!!.eventDay
                )
            } ${AppUtils.getInstance().toBengaliDigits(event!!.eventMonth)}"
        } else {
            "${event!!.eventDay} ${event!!.eventMonth}"
        }
        var venue = "${getString(R.string.venue)} ${event!!.venue}"

        var time =
            getString(R.string.time) + if (Language.BENGALI.name == language)
                AppUtils.getInstance().toBengaliDigits(event!!.eventTime) else event!!.eventTime
        tvEventDate.text = pub
        tvEventVenue.text = venue
        tvEventTime.text = time

        // A recorded join takes priority: an existing participation hides both buttons, and an
        // existing interest hides only Interested, each with an alert. Without that, a button
        // stays visible only when the event's own matching flag is "1". For example, joinYn "1"
        // and interestedYn "0" leave just Participate.
        if (event?.join != null) {
            if (event!!.join!!.joinYn == "1") {
                btnParticipate.visibility = View.GONE
                btnInterested.visibility = View.GONE
                alertService.showAlert(
                    activityContext,
                    null, getString(R.string.msg_participate)
                )
            } else if (event!!.join!!.interestedYn == "1") {
                btnInterested.visibility = View.GONE
                alertService.showAlert(
                    activityContext,
                    null, getString(R.string.msg_interested)
                )
            } else {

                if (event!!.joinYn != "1")
                    btnParticipate.visibility = View.GONE
                if (event!!.interestedYn != "1")
                    btnInterested.visibility = View.GONE
            }
        } else {
            if (event!!.joinYn != "1")
                btnParticipate.visibility = View.GONE
            if (event!!.interestedYn != "1")
                btnInterested.visibility = View.GONE
        }
    }

    /**
     * A null error is ignored. Otherwise it is shown as an alert and no buttons change.
     */
    override fun showError(error: String?) {
        error?.let {
            alertService.showAlert(
                activityContext,
                null, it
            )
        }
    }


}
