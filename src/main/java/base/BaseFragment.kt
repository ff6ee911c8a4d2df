/*
 * Gives screens shared handling for every BaseView callback: toasts and alerts go through
 * alertService, loading uses one reusable ProgressDialog, and session expiry clears preferences
 * and opens LoginActivity. Lifecycle order matters. onAttach calls a_2.b(this) before
 * super.onAttach, onCreate reads the stored language, onCreateView inflates through the subclass,
 * binds ButterKnife and calls setupViews, and onDestroy releases presenter, dialog and binding.
 * Most callbacks return early when activity is null, because getContext here throws once detached.
 */
package base

import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.prefs.PrefKey
import butterknife.ButterKnife
import butterknife.Unbinder
import com.minotix.citizen.R
import com.minotix.citizen.data.prefs.PreferenceManager
import com.minotix.citizen.ui.auth.login.LoginActivity
import db.Language
import gb.a_2
import java.util.Locale
import notifications.AppConfig
import notifications.AppUtils
import notifications.LoadingIndicator
import notifications.MessageHelper
import notifications.NavigationUtils

/**
 * Subclasses supply the view and setup; onDestroy disposes and detaches presenter, so it must be
 * set by then.
 */
abstract class BaseFragment<P : Presenter> : Fragment(),
	BaseView {

	/**
	 * Read in onCreate for the language and wiped entirely by onSessionExpired.
	 */
	lateinit var prefManager: PreferenceManager

	lateinit var alertService: MessageHelper

	abstract fun createFragmentView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View

	abstract fun setupViews(savedInstanceState: Bundle?)

	lateinit var loadingIndicator: LoadingIndicator
	lateinit var presenter: P

	// set in onCreateView
	lateinit var rootView: View
	/**
	 * Assigned by ButterKnife.bind in onCreateView and released only in onDestroy, not in
	 * onDestroyView.
	 */
	var unbinder: Unbinder? = null
	/**
	 * One dialog shared by repeated showLoading calls; null before the first call and after
	 * hideLoading.
	 */
	var progressDialog: ProgressDialog? = null
	lateinit var appConfig: AppConfig

	/**
	 * Holds the stored language name, or BENGALI's name when none is stored; only this class can
	 * set it.
	 */
	var selectedLanguage: String? = null
		private set
	private val logTag by lazy { javaClass.simpleName }

	/**
	 * Dropping the reference means the next showProgressDialog builds a fresh dialog.
	 */
	private fun dismissProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog!!.isShowing) {
				progressDialog!!.dismiss()
			}
			progressDialog = null
		}
	}

	/**
	 * Only the BENGALI and ENGLISH names change the app language; any other stored value is kept
	 * in selectedLanguage but applied nowhere.
	 */
	private fun applyLanguage() {
		if (activity == null) {
			return
		}
		selectedLanguage =
			prefManager.getStringWithDefault(PrefKey.APP_LANGUAGE.name, Language.BENGALI.name)
		if (selectedLanguage == Language.BENGALI.name) {
			AppUtils.getInstance().setAppLanguage(context, Language.BENGALI)
		} else if (selectedLanguage == Language.ENGLISH.name) {
			AppUtils.getInstance().setAppLanguage(context, Language.ENGLISH)
		}
	}

	private fun showProgressDialog(message: String) {
		// Reuses the current dialog or creates a non-cancelable one and keeps it, so a second call
		// only updates the message and never shows twice.
		var dialog: ProgressDialog  = progressDialog ?: ProgressDialog(activity).also {
			progressDialog = it
			progressDialog?.setCancelable(false)
		}
		dialog.setMessage(message)
		if (!dialog.isShowing) dialog.show()
	}
 
	override fun showErrorMessage(errorMsg: String) {
		alertService.showOrUpdateToast(context, errorMsg)
	}

	override fun onDetach() {
		super.onDetach()
	}

	override fun showErrorDialog(errorMsg: String) {
		alertService.showAlertWithCallbacks(
			context,
			null,
			errorMsg,
			null,
			getString(R.string.okay),
			ErrorDialogListener()
		)
	}

	override fun onSessionExpired(errorMessage: String) {
		if (activity == null) {
			return
		}
		prefManager.clearPreferences()
		NavigationUtils.getInstance().startActivitySlideLeft(context, LoginActivity::class.java)
	}

	open override fun showSomethingWrong() {
		if (activity == null) {
			return
		}
		alertService.showOrUpdateToast(context, getString(R.string.something_wrong))
	}

	open override fun showMaintenance() {
		if (activity == null) {
			return
		}
		alertService.showAlertWithCallbacks(
			context,
			getString(R.string.maintenance_title),
			getString(R.string.maintenance_message),
			null,
			getString(R.string.okay),
			MaintenanceDialogListener()
		)
	}

	override fun hideLoading() {
		if (activity == null) return
		dismissProgressDialog()
	}

	/**
	 * Returns requireActivity(), so callers get a non-null Context but an IllegalStateException
	 * when not attached.
	 */
	override fun getContext(): Context {
		return requireActivity()
	}

	override fun showUnknownError() {
		if (activity == null) return
		alertService.showOrUpdateToast(
			context,
			getString(R.string.something_wrong)
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs in onCreate so selectedLanguage is set before showLoading reads it; prefManager
		// must be initialized by then.
		applyLanguage()
	}

	override fun onAttach(context: Context) {
		a_2.b(this)
		super.onAttach(context)
	}

	override fun showLoading(loadingMessage: String) {
		// Override language config for loading dialog string in current language.
		if (activity == null) {
			return
		}
		// Copies the current configuration and sets its locale so "please wait" resolves in the
		// chosen language whatever the resources say; selectedLanguage "ENGLISH", null or any
		// other value falls to the "en" branch.
		val config = Configuration(context.resources.configuration)
		if (selectedLanguage.equals(Language.BENGALI.name)) {
			config.setLocale(Locale("bn"))
			val localizedContext = context.createConfigurationContext(config)
			showProgressDialog(localizedContext.getString(R.string.please_wait))
		} else {
			config.setLocale(Locale("en"))
			val localizedContext = context.createConfigurationContext(config)
			showProgressDialog(localizedContext.getString(R.string.please_wait))
		}
	}

	override fun showNoInternet() {
		if (activity == null) return
		alertService.showAlert(
			context,
			getString(R.string.no_internet_connection),
			getString(R.string.no_internet_msg)
		)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// rootView must exist before ButterKnife binds the annotated views against it, so
		// setupViews can use them.
		rootView = createFragmentView(inflater, container, savedInstanceState)
		unbinder = ButterKnife.bind(this, rootView)

		// Passes the fragment arguments, not savedInstanceState, to setupViews.
		setupViews(arguments)
		return rootView
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * The presenter is disposed and detached first so pending work stops before teardown; the
	 * dialog is dismissed but its reference is kept.
	 */
	open override fun onDestroy() {
		presenter.dispose()
		presenter.detachView()
		if (progressDialog != null && progressDialog!!.isShowing)
			progressDialog!!.dismiss()
		if (unbinder != null) {
			unbinder!!.unbind()
			unbinder = null
		}
		super.onDestroy()
	}

	/**
	 * OK ends the whole process with System.exit(0); the negative button does nothing.
	 */
	class ErrorDialogListener() :
		MessageHelper.DialogCallback {
		override fun onPositiveClick() {
			System.exit(0)
		}

		override fun onNegativeClick() {}
	}

	/**
	 * Same as ErrorDialogListener: OK exits the process, the negative button is ignored.
	 */
	class MaintenanceDialogListener() :
		MessageHelper.DialogCallback {
		override fun onPositiveClick() {
			System.exit(0)
		}
		override fun onNegativeClick() {}
	}
}
