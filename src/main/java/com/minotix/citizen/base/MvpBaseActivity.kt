/*
 * Base for activities driven by a presenter. Dagger injects the presenter, the alert and loading
 * helpers, the config and the preferences. onCreate then applies the saved language, inflates the
 * layout, binds ButterKnife views and calls handleIntent. As the BaseView, it turns presenter
 * callbacks into UI: toasts for generic errors, an alert when there is no connection, alerts that
 * exit the process for errors and maintenance, and a return to LoginActivity with cleared
 * preferences when the session expires. showLoading and hideLoading share a single ProgressDialog
 * that the user cannot cancel.
 */
package com.minotix.citizen.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.prefs.PrefKey
import base.BaseView
import base.Presenter
import butterknife.ButterKnife
import butterknife.Unbinder
import com.minotix.citizen.R
import com.minotix.citizen.data.prefs.PreferenceManager
import com.minotix.citizen.ui.auth.login.LoginActivity
import db.Language
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjection
import gb.b_2
import javax.inject.Inject
import notifications.AppConfig
import notifications.AppUtils
import notifications.NavigationUtils

abstract class MvpBaseActivity<T : Presenter> : AppCompatActivity(), BaseView, b_2 {


    private var progressDialog: ProgressDialog? = null

    private val activityName by lazy { this.javaClass.simpleName }

    open val activityContext: Context
        get() = this

    private var unbinder: Unbinder? = null

    abstract fun handleIntent(savedInstanceState: Bundle?, intent: Intent)

    abstract fun getLayoutResId(): Int

    /**
     * Filled by AndroidInjection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: T

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var alertService: notifications.MessageHelper

    @Inject
    lateinit var networkUtils: notifications.LoadingIndicator

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Holds the language name read by applyLanguage; other classes can read it, but only this
     * class sets it.
     */
    var language: String? = null
        private set

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before applyLanguage, which reads the injected preferenceManager. It also
        // runs before super.onCreate, as dagger-android requires, so fragments restored during
        // super.onCreate can be injected.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        applyLanguage()
        setContentView(getLayoutResId())
        unbinder = ButterKnife.bind(this)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        handleIntent(savedInstanceState, intent)
    }

    override fun onDestroy() {
        // The presenter is detached from the view first and destroyed only after the dialogs and
        // bindings are released; super.onDestroy runs last.
        presenter.detachView()
        alertService.clearReferences()
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            progressDialog = null
        }
        if (null != unbinder) {
            unbinder!!.unbind()
            unbinder = null
        }
        presenter.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showErrorMessage(errorMsg: String) {
    }

    override fun showErrorDialog(errorMsg: String) {
        // The title and negative text are passed as null; pressing okay ends the process through
        // ExitOnErrorListener.
        val ok = getString(R.string.okay)
        alertService.showAlertWithCallbacks(
            activityContext,
            null,
            errorMsg,
            null,
            ok,
            ExitOnErrorListener()
        )
    }

    override fun showSomethingWrong() {
        alertService.showOrUpdateToast(
            activityContext,
            getString(R.string.something_wrong)
        )
    }

    override fun showNoInternet() {
        alertService.showAlert(
            activityContext,
            getString(R.string.no_internet_connection),
            getString(R.string.no_internet_msg)
        )
    }

    override fun showLoading(loadingMessage: String) {
        showProgressDialog(getString(R.string.please_wait))
    }

    override fun hideLoading() {
        hideProgressDialog()
    }

    override fun showMaintenance() {
        alertService.showAlertWithCallbacks(
            activityContext,
            getString(R.string.maintenance_title),
            getString(R.string.maintenance_message),
            null,
            getString(R.string.okay),
            ExitOnMaintenanceListener()
        )
    }


    /**
     * Clears the stored preferences, opens LoginActivity through NavigationUtils and finishes this
     * activity, so pressing back does not return to it.
     */
    override fun onSessionExpired(errorMessage: String) {
        preferenceManager.clearPreferences()
        NavigationUtils.instance.startActivitySlideLeft(activityContext, LoginActivity::class.java)
        this.finish()
    }


    override fun showUnknownError() {
        alertService.showOrUpdateToast(
            activityContext,
            getString(R.string.something_wrong)
        )
    }

    /**
     * Creates the dialog only once, with MyAlertDialogStyle and no cancelling, and then updates
     * its message on each call. Calling it while the dialog is showing only changes the text.
     */
    protected fun showProgressDialog(message: String) {
        if (progressDialog == null) {
            progressDialog =
                ProgressDialog(this@MvpBaseActivity, R.style.MyAlertDialogStyle)
            progressDialog!!.setCancelable(false)
        }
        progressDialog!!.setMessage(message)
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    /**
     * Sets the field to null after dismissing, so the next showProgressDialog builds a new dialog.
     */
    protected fun hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            progressDialog = null
        }
    }

    /**
     * Returns the injected fragment injector.
     */
    override fun J(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    private fun applyLanguage() {
        // Bengali is used when no language was saved. Values other than Bengali or English leave
        // the locale unchanged, though language still holds them.
        language = preferenceManager.getStringWithDefault(
            PrefKey.APP_LANGUAGE.name,
            Language.BENGALI.name
        )
        if (language == Language.BENGALI.name) {
            AppUtils.instance.setAppLanguage(
                activityContext,
                Language.BENGALI
            )
        } else if (language == Language.ENGLISH.name) {
            AppUtils.instance.setAppLanguage(
                activityContext,
                Language.ENGLISH
            )
        }
    }
}
