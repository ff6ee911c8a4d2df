package app.version

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.di.module.NetworkModule
import backend.BackendStandIn
import com.minotix.citizen.data.network.api_response.GetAppVersionResponse
import com.minotix.citizen.data.prefs.PreferenceManager
import notifications.LoadingIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.schedulers.SchedulerProvider
import java.nio.file.Paths

/** The splash's version check, joined as NetworkModule joins it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // BaseApplication joins the build with DaggerAppComponent
class AppVersionPresenterTest {
    private lateinit var backend: BackendStandIn
    private val context: Context = RuntimeEnvironment.getApplication()
    private val seen = mutableListOf<String>()
    private var version: GetAppVersionResponse? = null

    private val view = object : AppVersionView {
        override fun showAppVersion(response: GetAppVersionResponse) { version = response; seen += "version" }
        override fun showAddress(address: String) { seen += "address" }
        override fun showErrorMessage(errorMsg: String) { seen += "error" }
        override fun showErrorDialog(errorMsg: String) { seen += "errorDialog" }
        override fun onSessionExpired(errorMessage: String) { seen += "expired" }
        override fun showSomethingWrong() { seen += "wrong" }
        override fun showMaintenance() { seen += "maintenance" }
        override fun hideLoading() {}
        override fun showUnknownError() { seen += "unknown" }
        override fun showLoading(loadingMessage: String) {}
        override fun showNoInternet() { seen += "noInternet" }
    }

    @Before
    fun startBackend() {
        backend = BackendStandIn(0, Paths.get("stubs/server/data.json")).start()
        System.setProperty("backend.url", "http://127.0.0.1:${backend.port()}/")
    }

    @After
    fun stopBackend() = backend.stop()

    private fun presenter(): AppVersionPresenter {
        val module = NetworkModule()
        val prefs = PreferenceManager(context)
        val retrofit = module.provideRetrofit(context, LoadingIndicator(), prefs)
        return AppVersionPresenter(view).apply {
            userApiService = module.provideUserApiService(module.createApiServiceBuilder(retrofit))
            schedulerProvider = SchedulerProvider()
            mPrefManager = prefs
            this.context = this@AppVersionPresenterTest.context
        }
    }

    private fun awaitCallback() {
        val end = System.currentTimeMillis() + 10_000
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun checkAppVersionShowsTheServersVersion() {
        presenter().checkAppVersion()
        awaitCallback()
        assertEquals(listOf("version"), seen)
        assertEquals(2, version!!.appDetails.appVersion)
        assertEquals(0, version!!.appDetails.isForceUpdateEnable)
    }

    @Test
    fun offlineDeviceShowsNoInternetAndSendsNothing() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        presenter().checkAppVersion()
        awaitCallback()
        assertEquals(listOf("noInternet"), seen)
    }

    @Test
    fun stoppedBackendReportsAFailedConnection() {
        backend.stop()
        presenter().checkAppVersion()
        awaitCallback()
        assertTrue(seen.toString(), seen == listOf("wrong"))
    }
}
