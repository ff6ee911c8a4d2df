/*
 * Lists a city's department heads and lets the user call them. handleIntent sets up the toolbar,
 * loads a slide-from-right layout animation and attaches a list whose call button dials the tapped
 * number. It then asks the presenter to load the heads. showDepartmentHeads adds a non-empty
 * result to the adapter and replays the animation. The progress bar is shown and hidden through
 * showLoading and hideLoading.
 */
package com.minotix.citizen.ui.department_heads

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import com.minotix.citizen.R
import adapter.DepartmentHeadsAdapter
import app.callbacks.CallButtonClickListener
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.GetDepartmentalHeadsResponse
import notifications.AppUtils
import departmentheads.DepartmentHeadsPresenter
import departmentheads.DepartmentHeadsView
import kotlinx.android.synthetic.main.activity_department_heads.*

class DepartmentHeadsActivity : MvpBaseActivity<DepartmentHeadsPresenter>(), DepartmentHeadsView {

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var departmentHeadsAdapter: DepartmentHeadsAdapter
    lateinit var animationController: LayoutAnimationController
    var phoneNumber = ""
    // Request code that onRequestPermissionsResult matches to pick out the call-permission answer.
    private val callPermissionRequestCode = 15
    private var callPermissions = arrayOf(Manifest.permission.CALL_PHONE)

    override fun getLayoutResId(): Int {
        return R.layout.activity_department_heads
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )  {
        when (requestCode) {
            callPermissionRequestCode -> {
                // Empty result arrays mean the dialog was interrupted, so the size check guards
                // the index-0 read.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtils.getInstance().dialNumber(activityContext, phoneNumber)
                }
            }
        }
    }


    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {


        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        tvTitle.text = getString(R.string.departmental_heads)
        // The animation is loaded once here and attached to the list below, so rows animate when
        // they are laid out.
        animationController =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_from_right)
        linearLayoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false)
        departmentHeadsAdapter = DepartmentHeadsAdapter(activityContext, object : CallButtonClickListener {
            override fun onCallClick(number: String) {

                        // Dials the number of the tapped row directly through AppUtils.
                        AppUtils.getInstance().dialNumber(activityContext, number)

            }
        })
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = departmentHeadsAdapter

        recyclerView.layoutAnimation = animationController
        presenter.loadDepartmentHeads()
    }

    override fun showLoading(loadingMessage: String) {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun showDepartmentHeads(councilors: ArrayList<GetDepartmentalHeadsResponse.SingleHeads>) {
         if (councilors.isNotEmpty()) {
             // An empty result is ignored: no rows are added, no animation runs and no message is
             // shown.
             departmentHeadsAdapter.addAll(councilors)
             // Schedules the layout animation again, so the newly added rows slide in on the next
             // layout pass.
             recyclerView.scheduleLayoutAnimation()
         }
    }
}
