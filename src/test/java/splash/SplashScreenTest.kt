/*
 * Robolectric tests that launch the splash screen against the local backend that AppRun starts,
 * run the main looper until the screen finishes or a dialog shows, then check the next started
 * screen or the dialog's text and buttons. The update tests serve an edited copy of the data file
 * from a second AppRun, which each must stop in finally.
 */
package splash

import android.content.DialogInterface
import app.prefs.PrefKey
import com.minotix.citizen.R
import com.minotix.citizen.ui.LanguagePickerActivity
import com.minotix.citizen.ui.auth.login.LoginActivity
import com.minotix.citizen.ui.home.HomeActivity
import com.minotix.citizen.ui.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppRun
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @get:Rule val run = AppRun()
    /**
     * Holds the edited data file of backendWithVersion, and JUnit deletes it after each test.
     */
    @get:Rule val folder = TemporaryFolder()

    private fun splash() = run.launch(SplashScreenActivity::class.java)

    @Test
    fun showsTheVersionLineThenOpensTheLanguagePickerWhenNoLanguageIsSaved() {
        val splash = splash()
        assertEquals(splash.getString(R.string.copyright) + "1.0", splash.findViewById<android.widget.TextView>(R.id.tvVersion).text.toString())
        run.settle { splash.isFinishing }
        // nextScreen gives null when nothing was started, so !! fails the test with a
        // NullPointerException rather than an assertion message.
        assertEquals(LanguagePickerActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    fun goesOnByTheSavedState() {
        run.prefs.putString(PrefKey.APP_LANGUAGE.name, "ENGLISH")
        val toLogin = splash()
        run.settle { toLogin.isFinishing }
        assertEquals(LoginActivity::class.java.name, run.nextScreen()!!.component!!.className)

        // These two flags, together with the saved language, send the splash to the home screen
        // instead of login.
        run.prefs.putBoolean("is_registered", true)
        run.prefs.putBoolean(PrefKey.KEEP_ME_LOGGED_IN.name, true)
        val toHome = splash()
        run.settle { toHome.isFinishing }
        assertEquals(HomeActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    /**
     * The replacements only act where the file holds exactly these texts, and otherwise the copy
     * is served unchanged. The new run's before() points backend.url at its own port, replacing
     * the rule's.
     */
    private fun backendWithVersion(version: Int, forced: Int): AppRun {
        run.backend.stop()
        val data = File("stubs/server/data.json").readText()
            .replace("\"app_version\": 1", "\"app_version\": $version")
            .replace("\"is_force_update_enable\": 0", "\"is_force_update_enable\": $forced")
        val file = folder.newFile("data.json").apply { writeText(data) }
        return AppRun(file.path).apply { before() }
    }

    @Test
    fun aNewerVersionAsksForTheUpdateAndNotNowGoesOn() {
        val newer = backendWithVersion(2, 0)
        try {
            val splash = splash()
            // dialog() skips progress dialogs, so this waits for the update prompt itself.
            run.settle { run.dialog() != null }
            assertEquals(splash.getString(R.string.update_available_message), run.dialogText())
            run.alertButton(DialogInterface.BUTTON_NEGATIVE)!!.performClick()
            run.settle { splash.isFinishing }
            assertEquals(LanguagePickerActivity::class.java.name, run.nextScreen()!!.component!!.className)
        } finally { newer.after() }
    }

    @Test
    fun aForcedUpdateOffersNoNotNow() {
        val forced = backendWithVersion(3, 1)
        try {
            splash()
            run.settle { run.dialog() != null }
            assertNotNull(run.alertButton(DialogInterface.BUTTON_POSITIVE))
            assertNull(run.alertButton(DialogInterface.BUTTON_NEGATIVE))
        } finally { forced.after() }
    }

    @Test
    fun withTheBackendDownItShowsNoInternetAndOkAsksAgain() {
        run.backend.stop()
        val splash = splash()
        run.settle { run.dialog() != null }
        assertEquals(splash.getString(R.string.no_internet_msg), run.dialogText())
        // The backend comes back on the port the app was pointed at, before OK triggers the retry.
        run.restartBackend()
        run.alertButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        run.settle { splash.isFinishing }
        // settle returns quietly on timeout, so finishing is asserted here.
        assertTrue(splash.isFinishing)
        assertEquals(LanguagePickerActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }
}
