/*
 * Lets the user pick Bengali or English before login. The two language buttons record a choice and
 * relabel the screen in that language. Next applies and stores the choice, opens LoginActivity and
 * finishes this screen. selectedLanguageIndex is the only state shared between the two handlers: 0
 * means Bengali, 1 English and -1 no choice yet.
 */
package com.minotix.citizen.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import db.Language
import app.prefs.PrefKey
import butterknife.OnClick
import com.minotix.citizen.R
import com.minotix.citizen.base.BaseActivity
import com.minotix.citizen.ui.auth.login.LoginActivity
import kotlinx.android.synthetic.main.activity_language_picker.*
import notifications.AppUtils
import notifications.NavigationUtils

class LanguagePickerActivity : BaseActivity(){
    private val secondaryHeading = "ভাষা নির্বাচন করুন"
    private val nextLabel = "Next"
    private val headingText = "Select Language"
    private val nextLabelBengali = "পরবর্তী"

    /**
     * Stays -1 until btnBangla or btnEnglish is tapped. btnNext is disabled until then, so the
     * Next handler normally sees 0 or 1.
     */
    private var selectedLanguageIndex = -1
    override fun getLayoutResId(): Int {
        return R.layout.activity_language_picker}

    /**
     * The screen starts in English with Next disabled, matching the -1 index.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        tvChangeHeading.text = headingText
        btnNext.text = nextLabel
        btnNext.isEnabled = false
    }
    @OnClick(R.id.btnNext)
    fun nextBtnDidClicked(){
        // The language is applied through AppUtils and also saved under PrefKey.APP_LANGUAGE by
        // enum name; for example, choice 0 stores the string BENGALI. With index -1 neither step
        // happens, but navigation below still runs.
        when (selectedLanguageIndex) {

            0 -> {
                AppUtils.getInstance().setAppLanguage(activityContext, Language.BENGALI)
                preferenceManager.putString(PrefKey.APP_LANGUAGE.name,Language.BENGALI.name)

            }
            1 -> {
                AppUtils.getInstance().setAppLanguage(activityContext, Language.ENGLISH)
                preferenceManager.putString(PrefKey.APP_LANGUAGE.name,Language.ENGLISH.name)
            }

        }

        // finish removes the picker from the back stack, so pressing back in LoginActivity does
        // not return here.
        NavigationUtils.getInstance().startActivitySlideRight(this, LoginActivity::class.java)
        finish()
    }

    @OnClick(R.id.btnBangla, R.id.btnEnglish)
    fun onBtnClicked(view: View){

        // Each branch sets both the buttons' selected state and the radios' checked state, so
        // exactly one of each pair is on.
        btnNext.isEnabled = true

        when (view.id) {

            R.id.btnBangla -> {
                selectedLanguageIndex = 0
                tvChangeHeading.text = secondaryHeading
                btnNext.text = nextLabelBengali
                btnBangla.isSelected = true
                btnEnglish.isSelected = false
                radioBangla.isChecked = true
                radioEnglish.isChecked = false
            }
            R.id.btnEnglish -> {
                selectedLanguageIndex = 1
                tvChangeHeading.text = headingText
                btnNext.text = nextLabel
                btnBangla.isSelected = false
                btnEnglish.isSelected = true
                radioBangla.isChecked = false
                radioEnglish.isChecked = true
            }
        }
    }
}
