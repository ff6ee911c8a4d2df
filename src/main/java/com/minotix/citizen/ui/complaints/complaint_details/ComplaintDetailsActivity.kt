/*
 * Shows a single complaint, lets the user rate it or file a re-complaint, and hands all network
 * work to ComplainPresenter, which reports back through the ComplainView callbacks. handleIntent
 * reads the complaint id from the intent, starts the first load and wires up swipe-to-refresh and
 * the rating bar. The presenter then brackets work with showLoading and hideLoading and delivers
 * data to showComplainDetails, which fills the views and lights progress steps from the status.
 * The SwipeRefreshLayout's refreshing flag decides whether loading shows as that spinner or as a
 * progress dialog, and refreshComplaintDetails sets it before loading for that reason. A
 * successful rating hides the rating section and reloads the details.
 */
package com.minotix.citizen.ui.complaints.complaint_details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.OnClick
import com.makeramen.roundedimageview.RoundedImageView
import com.minotix.citizen.R
import app.prefs.PrefKey
import com.minotix.citizen.base.MvpBaseActivity
import complaint.ComplainPresenter
import complaint.ComplainView
import com.minotix.citizen.data.network.api_response.ComplainDetailsResponse
import media.ImageLoader
import notifications.DateFormatter
import notifications.MessageHelper
import notifications.showToast
import ui.ViewIds
import de.hdodenhof.circleimageview.CircleImageView
import db.Language

class ComplaintDetailsActivity : MvpBaseActivity<ComplainPresenter>(), ComplainView {
    /**
     * Read from the intent extra keyed by PrefKey.COMPLAINT_ID. While it is null, neither the
     * first load nor a refresh is started.
     */
    @JvmField
    var complainId: String? = null
    /**
     * Latest rating-bar value as text, for example "4.0" for four stars. It stays empty until the
     * bar changes, and onSubmit treats empty as no rating chosen.
     */
    var rating = ""
    private var ratingChangeListener: RatingBar.OnRatingBarChangeListener? =
        RatingBar.OnRatingBarChangeListener { ratingBar, rating1, fromUser -> rating = rating1.toString() }

    /**
     * Hides the re-complain section and shows an alert whose positive button leaves the screen
     * through onBackPressed.
     */
    override fun showReComplaintSuccess() {
        findViewById<LinearLayout>(ViewIds.llReComplain).visibility = View.GONE
        alertService.showAlertWithCallbacks(
            activityContext, null, getString(R.string.recomplaint_success_msg), null,
            getString(R.string.okay), object : MessageHelper.DialogCallback {
                override fun onPositiveClick() {
                    onBackPressed()
                }
                override fun onNegativeClick() {}
            })
    }

    override fun showReComplaintConflict() {}
    /**
     * Rating and re-complain sections are only ever revealed here, and only when their flag is
     * exactly 1. Category, sub-category and issue show their nameBn when the language equals
     * Language.BENGALI.name and name otherwise. Sub-category, issue and rating rows become visible
     * only when present.
     */
    override fun showComplainDetails(complainDetailsResponse: ComplainDetailsResponse) {
        findViewById<LinearLayout>(ViewIds.sectionDetails).visibility = View.VISIBLE
        if (findViewById<SwipeRefreshLayout>(ViewIds.swipe_resfreshLayout).isRefreshing) {
            findViewById<SwipeRefreshLayout>(ViewIds.swipe_resfreshLayout).isRefreshing = false
        }

        //if can rate
        if (complainDetailsResponse.complain.canRating == 1) {
            findViewById<LinearLayout>(ViewIds.llRating).visibility = View.VISIBLE
        }
        //if can recomplain
        if (complainDetailsResponse.complain.canRecomplain == 1) {
            findViewById<LinearLayout>(ViewIds.llReComplain).visibility = View.VISIBLE
        }
        // The profile picture is loaded only for a non-empty stored path. Otherwise the image view
        // keeps whatever the layout gives it.
        val userPic = preferenceManager.getString(PrefKey.UserField.PROFILE_PIC.name)
        if (userPic.length > 0) {
            ImageLoader.getInstance()
                .loadImageWithPlaceholder(
                    activityContext, userPic,
                    findViewById<CircleImageView>(ViewIds.imgUser), R.drawable.profile
                )
        }
        val category = complainDetailsResponse.complain.category
        if (category != null) {
            findViewById<TextView>(ViewIds.tvCategory).text =
                if (language == Language.BENGALI.name) category.nameBn else category.name
        }
        val subCategory = complainDetailsResponse.complain.subCategory
        if (subCategory != null) {
            findViewById<TextView>(ViewIds.tvIssueType).text =
                if (language == Language.BENGALI.name) subCategory.nameBn else subCategory.name
            findViewById<TextView>(ViewIds.tvHeadingIssueType).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvIssueType).visibility = View.VISIBLE
        }
        val issue = complainDetailsResponse.complain.issue
        if (issue != null) {
            findViewById<TextView>(ViewIds.tvIssue).text =
                if (language == Language.BENGALI.name) issue.nameBn else issue.name
            findViewById<TextView>(ViewIds.tvHeadingIssue).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvIssue).visibility = View.VISIBLE
        }
        val getRating = complainDetailsResponse.complain.getRating
        if (getRating != null) {
            findViewById<AppCompatRatingBar>(ViewIds.myRating).rating = getRating.ratingMark.toFloat()
            findViewById<TextView>(ViewIds.headingMyRating).visibility = View.VISIBLE
            findViewById<AppCompatRatingBar>(ViewIds.myRating).visibility = View.VISIBLE
        }
        val complain = complainDetailsResponse.complain
        findViewById<TextView>(ViewIds.tvComplainID).text = complain.complainId
        findViewById<TextView>(ViewIds.tvLocation).text = complain.location
        findViewById<TextView>(ViewIds.tvDate).text = DateFormatter.getInstance().formatDate(complain.createdAt)
        findViewById<TextView>(ViewIds.tvTime).text = DateFormatter.getInstance().formatTime(complain.createdAt)
        findViewById<TextView>(ViewIds.tvDetails).text = complain.description
        // The complaint image URL is a fixed upload path followed by the image file name from the
        // response.
        val userImage = "https://cityportal.example/assets/upload/complains/" + complain.image
        ImageLoader.getInstance()
            .loadImage(activityContext, userImage, findViewById<RoundedImageView>(ViewIds.imgComplaint))
        // A complainType of 1 hides the progress-step section; any other type shows it.
        if (complain.complainType == 1) {
            findViewById<View>(ViewIds.sectionStep).visibility = View.GONE
        } else {
            findViewById<View>(ViewIds.sectionStep).visibility = View.VISIBLE
        }
        // -1 and 3 mark every step as done
        when (complain.complainStatus) {
            -1, 3 -> {
                findViewById<ImageView>(ViewIds.imgStep1).isSelected = true
                findViewById<ImageView>(ViewIds.imgStep2).isSelected = true
                findViewById<ImageView>(ViewIds.imgStep3).isSelected = true
                findViewById<ImageView>(ViewIds.imgStep4).isSelected = true
                findViewById<TextView>(ViewIds.tvSentDate).text =
                    DateFormatter.getInstance().formatDate(complain.createdAt)
                findViewById<TextView>(ViewIds.tvAcceptedDate).text =
                    DateFormatter.getInstance().formatDate(complain.actions[0]!!.createdAt)
                findViewById<TextView>(ViewIds.tvInvestigatedDate).text =
                    DateFormatter.getInstance().formatDate(complain.actions[1]!!.createdAt)
                findViewById<TextView>(ViewIds.tvSolutionDate).text =
                    DateFormatter.getInstance().formatDate(complain.actions[2]!!.createdAt)
                // The reply section appears only when the solution has a message.
                val reply = complain.solution.message
                if (reply != null) {
                    findViewById<TextView>(ViewIds.tvReplyFromDncc).text = reply
                    findViewById<LinearLayout>(ViewIds.sectionReplyFromDncc).visibility =
                        View.VISIBLE
                }
            }
            2 -> {
                findViewById<ImageView>(ViewIds.imgStep1).isSelected = true
                findViewById<ImageView>(ViewIds.imgStep2).isSelected = true
                findViewById<ImageView>(ViewIds.imgStep3).isSelected = true
                findViewById<TextView>(ViewIds.tvSentDate).text =
                    DateFormatter.getInstance().formatDate(complain.createdAt)
                findViewById<TextView>(ViewIds.tvAcceptedDate).text =
                    DateFormatter.getInstance().formatDate(complain.actions[0]!!.createdAt)
                findViewById<TextView>(ViewIds.tvInvestigatedDate).text =
                    DateFormatter.getInstance().formatDate(complain.actions[1]!!.createdAt)
            }
            1 -> {
                findViewById<ImageView>(ViewIds.imgStep1).isSelected = true
                findViewById<ImageView>(ViewIds.imgStep2).isSelected = true
                findViewById<TextView>(ViewIds.tvSentDate).text =
                    DateFormatter.getInstance().formatDate(complain.createdAt)
                findViewById<TextView>(ViewIds.tvAcceptedDate).text =
                    DateFormatter.getInstance().formatDate(complain.actions[0]!!.createdAt)
            }
            0 -> {
                findViewById<ImageView>(ViewIds.imgStep1).isSelected = true
                findViewById<TextView>(ViewIds.tvSentDate).text =
                    DateFormatter.getInstance().formatDate(complain.createdAt)
            }
        }
    }

    /**
     * Mirrors showLoading: an active pull-to-refresh spinner is stopped, otherwise the progress
     * dialog is dismissed.
     */
    override fun hideLoading() {
        if (findViewById<SwipeRefreshLayout>(ViewIds.swipe_resfreshLayout).isRefreshing) {
            findViewById<SwipeRefreshLayout>(ViewIds.swipe_resfreshLayout).isRefreshing = false
        } else {
            hideProgressDialog()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_complaint_details
    }

    /**
     * Drops the activity's reference to the rating listener before the base class tears down.
     */
    override fun onDestroy() {
        ratingChangeListener = null
        super.onDestroy()
    }

    override fun showRatingError(failedMsg: String) {
        showToast(failedMsg)
    }

    /**
     * The load is requested before the refresh and rating listeners are attached. So the first
     * load runs with no refresh in progress and shows the progress dialog.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        findViewById<TextView>(ViewIds.tvTitle).text = getString(R.string.complaint_details)
        complainId = intent.getStringExtra(PrefKey.COMPLAINT_ID.name)
        if (complainId != null) {
            presenter.loadComplainDetails(complainId!!, true)
        }
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_resfreshLayout).setColorSchemeResources(R.color.colorPrimary)
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_resfreshLayout).setOnRefreshListener { refreshComplaintDetails() }
        findViewById<RatingBar>(ViewIds.ratingBar).onRatingBarChangeListener =
            ratingChangeListener
    }

    /**
     * Hides the rating section and reloads the details with false as the second argument, unlike
     * the true used by the first load and by refresh.
     */
    override fun showRatingSuccess() {
        findViewById<LinearLayout>(ViewIds.llRating).visibility = View.GONE
        alertService.showAlert(activityContext, null, getString(R.string.rating_accepted))
        presenter.loadComplainDetails(complainId.toString(), false)
    }

    /**
     * The loadingMessage argument is not used; the dialog always shows the please_wait string.
     * While a pull-to-refresh is active, no dialog is shown.
     */
    override fun showLoading(loadingMessage: String) {
        if (!findViewById<SwipeRefreshLayout>(ViewIds.swipe_resfreshLayout).isRefreshing) {
            showProgressDialog(getString(R.string.please_wait))
        }
    }

    /**
     * Dispatches on the clicked view's id. The floating button asks the presenter to re-complain
     * using a URL ending in the complaint id. The rating button sends rating_mark and complain_id,
     * or shows a toast when no rating has been chosen.
     */
    @OnClick
    fun onSubmit(view: View) {
        when (view.id) {
            R.id.floatingActionBtn -> {
                val complainReComplainUrl =
                    "https://cityportal.example/api/user/can-recomplain/$complainId"
                presenter.reComplaint(complainReComplainUrl)
            }
            R.id.btnSubmitRating -> {
                val params = HashMap<String, String>()
                if (rating.isEmpty()) showToast(getString(R.string.rating_empty_msg)) else {
                    params["rating_mark"] = rating
                    params["complain_id"] = complainId.toString()
                    presenter.submitRating(params)
                }
            }
        }
    }

    /**
     * Sets the spinner before loading so that showLoading skips the dialog. Does nothing when no
     * complaint id was given.
     */
    fun refreshComplaintDetails() {
        if (complainId != null) {
            findViewById<SwipeRefreshLayout>(ViewIds.swipe_resfreshLayout).isRefreshing = true
            presenter.loadComplainDetails(complainId!!, true)
        }
    }
}
