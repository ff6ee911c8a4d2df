/*
 * Base for activities that have no presenter. onCreate builds a PreferenceManager, applies the
 * saved app language, inflates the layout from getLayoutResId, binds views with ButterKnife, turns
 * on the action bar's up button and then passes the intent to handleIntent. Subclasses must supply
 * those two hooks. onDestroy dismisses a progress dialog if one is showing and releases the
 * ButterKnife binding. Pressing the up button calls onBackPressed.
 */
package com.minotix.citizen.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.prefs.PrefKey
import butterknife.ButterKnife
import butterknife.Unbinder
import com.minotix.citizen.data.prefs.PreferenceManager
import db.Language
import notifications.AppUtils

abstract class BaseActivity : AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null

    private val activityName by lazy { this.javaClass.simpleName }

    val activityContext: Context
        get() = this

    private var unbinder: Unbinder? = null

    lateinit var preferenceManager: PreferenceManager

    abstract fun getLayoutResId(): Int

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferenceManager = PreferenceManager(activityContext)
        applyLanguage()
        // The language is applied before the layout is inflated, and ButterKnife can bind only
        // after setContentView has created the views.
        setContentView(getLayoutResId())
        unbinder = ButterKnife.bind(this)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        handleIntent(savedInstanceState, intent)
    }

    abstract fun handleIntent(savedInstanceState: Bundle?, intent: Intent)

    override fun onDestroy() {
        super.onDestroy()
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        if (null != unbinder) {
            unbinder!!.unbind()
            unbinder = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun applyLanguage() {
        // A missing key falls back to Bengali; a stored value that matches neither language leaves
        // the locale unchanged.
        val savedLanguage = preferenceManager.getStringWithDefault(PrefKey.APP_LANGUAGE.name, Language.BENGALI.name)
        if (savedLanguage == Language.BENGALI.name) {
            AppUtils.instance.setAppLanguage(
                activityContext, Language.BENGALI
            )
        } else if (savedLanguage == Language.ENGLISH.name) {
            AppUtils.instance.setAppLanguage(
                activityContext, Language.ENGLISH
            )
        }
    }
}
