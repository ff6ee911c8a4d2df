/*
 * Lists emergency service contacts loaded by the presenter and dials a number when a row's call
 * button is pressed. handleIntent sets up the toolbar, builds the adapter with a call callback,
 * attaches the list and asks the presenter to load. showEmergencyServices then hands the rows to
 * the adapter and replays the slide-in animation. The tapped number is stored in phoneNumber
 * before dialing, so a later permission result for request code 15 can dial that same number.
 */
package com.minotix.citizen.ui.emergency

import adapter.EmergencyServiceAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallButtonClickListener
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.GetEmergencyServiceResponse
import emergencyservice.EmergencyServicePresenter
import emergencyservice.EmergencyServiceView
import kotlinx.android.synthetic.main.activity_emmergency_service.*
import notifications.AppUtils
import notifications.PermissionChecker

class EmergencyServiceActivity : MvpBaseActivity<EmergencyServicePresenter>(), EmergencyServiceView {
    override fun getLayoutResId(): Int {
        return R.layout.activity_emmergency_service
    }

    lateinit var emergencyServiceAdapter: EmergencyServiceAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    var animationController: LayoutAnimationController? = null

    override fun handleIntent(savedInstance: Bundle?, mIntent: Intent) {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        tvTitle.text = getString(R.string.emergency_numbers)

        linearLayoutManager = LinearLayoutManager(activityContext, RecyclerView.VERTICAL,false)
        emergencyServiceAdapter = EmergencyServiceAdapter(activityContext, object : CallButtonClickListener{
            override fun onCallClick(phoneNumber: String) {
                // Kept on the activity rather than only passed along, because
                // onRequestPermissionsResult dials again from this field.
                this@EmergencyServiceActivity.phoneNumber=phoneNumber
                dialNumber()
            }
        })

        animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_from_right)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = emergencyServiceAdapter
        recyclerView.layoutAnimation = animationController

        // Called after the adapter is attached, so showEmergencyServices has a list to fill.
        presenter.loadServices()
    }


    /**
     * Each delivery passes the whole list to the adapter and then restarts the layout animation.
     */
    override fun showEmergencyServices(response: ArrayList<GetEmergencyServiceResponse.SingleEmergencyService>) {
        emergencyServiceAdapter.replaceItems(response)
        recyclerView.scheduleLayoutAnimation()
    }

    override fun showLoading(loadingMessage: String) {
        showProgressDialog(getString(R.string.please_wait))
    }



    // ===========For Permission Handling===========//
    var permissionChecker: PermissionChecker? = null
    /**
     * Must match the code used when CALL_PHONE is requested, since only results carrying this code
     * lead to a dial.
     */
    private val callPermissionRequestCode = 15
    private var requiredPermissions = arrayOf(Manifest.permission.CALL_PHONE)
    var phoneNumber = ""

    /**
     * Dials whatever phoneNumber holds at the moment of the call; it is "" until a call button has
     * been pressed.
     */
    fun dialNumber(){
        AppUtils.getInstance().dialNumber(
            activityContext, phoneNumber
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            callPermissionRequestCode -> {
                // Dials only when the first result is a grant. An empty result array, as after a
                // cancelled request, or a denial leaves the number undialed.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialNumber()
                }
                // Any other request code passes through the when without any action.
                return
            }
        }
    }
}
