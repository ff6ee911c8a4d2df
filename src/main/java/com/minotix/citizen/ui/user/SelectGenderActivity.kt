/*
 * Lets the user pick a gender by tapping one of two layouts, which marks one as selected and
 * clears the other. The choice is stored as "1" for female or "0" for male. Tapping next sends the
 * stored code to the presenter's updateGender. onGenderUpdated then opens home and finishes this
 * screen.
 */
package com.minotix.citizen.ui.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import butterknife.OnClick
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.ui.home.HomeActivity
import ui.ViewIds
import profile.ProfilePresenter
import profile.ProfileView
import notifications.NavigationUtils

class SelectGenderActivity : MvpBaseActivity<ProfilePresenter>(), ProfileView {

    /**
     * Stays empty until one of the gender layouts is tapped.
     */
    private var selectedGender = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_select_gender
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {

    }

    @OnClick
    fun onGenderSelected(v: View) {
        // Next is enabled before the id check, so a click on any view routed here enables it.
        findViewById<AppCompatButton>(ViewIds.btnNext).isEnabled = true
        when (v.id) {
            R.id.relFemale -> {
                selectedGender = "1"
                findViewById<RelativeLayout>(ViewIds.relFemale).isSelected = true
                findViewById<RelativeLayout>(ViewIds.relMale).isSelected = false
            }
            R.id.relMale -> {
                selectedGender = "0"
                findViewById<RelativeLayout>(ViewIds.relMale).isSelected = true
                findViewById<RelativeLayout>(ViewIds.relFemale).isSelected = false
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick
    fun nextBtnDidTapped() {
        presenter.updateGender(selectedGender)
    }

    override fun onGenderUpdated() {
        // Calls the base hideLoading directly because this class overrides hideLoading with an
        // empty body.
        super.hideLoading()
        NavigationUtils.getInstance().startActivitySlideRight(activityContext, HomeActivity::class.java)
        finish()
    }

    override fun hideLoading() {

    }

}
