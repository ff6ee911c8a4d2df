/*
 * Stateless setter objects that the component calls while injecting the base activity, fragment,
 * presenter and application: each function assigns exactly one field and does nothing else, so a
 * field holds whatever its class starts it with until its setter runs. @JvmStatic makes each a
 * true static method, so Java callers can write
 * BaseActivity_MembersInjector.injectPresenter(activity, presenter).
 */
package base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.minotix.citizen.base.BaseApplication
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.prefs.PreferenceManager
import dagger.android.DispatchingAndroidInjector
import notifications.AppConfig
import notifications.LoadingIndicator
import notifications.MessageHelper
import rx.schedulers.SchedulerProvider

// The members injectors that DaggerAppComponent calls for the base classes, setting the fields that
// those classes declare (the component is kept by hand; no annotation processor runs).

object BaseActivity_MembersInjector {
    /**
     * The first parameter is MvpBaseActivity, whatever the object name says; all six setters here
     * fill fields of that class.
     */
    @JvmStatic fun injectFragmentInjector(activity: MvpBaseActivity<*>, injector: DispatchingAndroidInjector<Fragment>) { activity.fragmentInjector = injector }
    /**
     * P ties the presenter to the activity's own type parameter, so passing a presenter of another
     * type does not compile.
     */
    @JvmStatic fun <P : Presenter> injectPresenter(activity: MvpBaseActivity<P>, presenter: P) { activity.presenter = presenter }
    @JvmStatic fun injectMessageHelper(activity: MvpBaseActivity<*>, alertService: MessageHelper) { activity.alertService = alertService }
    /**
     * The LoadingIndicator lands in the field named networkUtils; look for that name in
     * MvpBaseActivity.
     */
    @JvmStatic fun injectLoadingIndicator(activity: MvpBaseActivity<*>, networkUtils: LoadingIndicator) { activity.networkUtils = networkUtils }
    @JvmStatic fun injectAppConfig(activity: MvpBaseActivity<*>, appConfig: AppConfig) { activity.appConfig = appConfig }
    @JvmStatic fun injectPreferenceManager(activity: MvpBaseActivity<*>, preferenceManager: PreferenceManager) { activity.preferenceManager = preferenceManager }
}

object BaseFragment_MembersInjector {
    @JvmStatic fun <P : Presenter> injectPresenter(fragment: BaseFragment<P>, presenter: P) { fragment.presenter = presenter }
    @JvmStatic fun injectMessageHelper(fragment: BaseFragment<*>, alertService: MessageHelper) { fragment.alertService = alertService }
    @JvmStatic fun injectLoadingIndicator(fragment: BaseFragment<*>, loadingIndicator: LoadingIndicator) { fragment.loadingIndicator = loadingIndicator }
    @JvmStatic fun injectAppConfig(fragment: BaseFragment<*>, appConfig: AppConfig) { fragment.appConfig = appConfig }
    @JvmStatic fun injectPreferenceManager(fragment: BaseFragment<*>, prefManager: PreferenceManager) { fragment.prefManager = prefManager }
}

object BasePresenter_MembersInjector {
    @JvmStatic fun injectSchedulerProvider(presenter: BasePresenter<*>, schedulerProvider: SchedulerProvider) { presenter.schedulerProvider = schedulerProvider }
    @JvmStatic fun injectContext(presenter: BasePresenter<*>, context: Context) { presenter.context = context }
}

object BaseApplication_MembersInjector {
    @JvmStatic fun injectDispatchingAndroidInjector(app: BaseApplication, injector: DispatchingAndroidInjector<Activity>) { app.activityInjector = injector }
    @JvmStatic fun injectPreferenceManager(app: BaseApplication, preferenceManager: PreferenceManager) { app.preferenceManager = preferenceManager }
    /**
     * Same type as the setter above but a different field, preferences; passing one instance to
     * both leaves the two fields referring to the same object.
     */
    @JvmStatic fun injectPreferences(app: BaseApplication, preferences: PreferenceManager) { app.preferences = preferences }
}
