package support

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefKey
import backend.BackendStandIn
import com.minotix.citizen.data.prefs.PreferenceManager
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Paths

/**
 * A test's run of the app: the backend stand-in on a free port of 127.0.0.1, the backend setting
 * pointed at it, and helpers that let the main looper and the network calls finish.
 */
class AppRun(private val dataFile: String = "stubs/server/data.json") : ExternalResource() {
    lateinit var backend: BackendStandIn
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = PreferenceManager(app)

    public override fun before() {
        // Library statics outlive a test's app: the file provider's roots name the last test's
        // folders, and a tap that ended a test leaves ButterKnife's click gate shut.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        backend = BackendStandIn(0, Paths.get(dataFile)).start()
        System.setProperty("backend.url", "http://127.0.0.1:${backend.port()}/")
    }

    public override fun after() = backend.stop()

    /** Starts the stand-in again on the port that the app was pointed at. */
    fun restartBackend() {
        backend = BackendStandIn(backend.port(), Paths.get(dataFile)).start()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    /** Runs the main looper (timers included) until [done] holds or a few seconds pass. */
    fun settle(millis: Long = 3000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        } while (System.currentTimeMillis() < end)
    }

    /** Registers [phone] through the registration screen, which signs the app in with it. */
    fun signUp(phone: String = "01712345678", name: String = "Rahim", genderId: Int = com.minotix.citizen.R.id.radioMale) {
        prefs.putString(PrefKey.mobile_number.name, phone)
        val info = launch(com.minotix.citizen.ui.profile_info.ProfileInfoActivity::class.java)
        info.findViewById<android.widget.EditText>(com.minotix.citizen.R.id.etName).setText(name)
        info.findViewById<android.widget.RadioButton>(genderId).isChecked = true
        tap(info, com.minotix.citizen.R.id.btnAgreeAndContinue)
        settle { info.isFinishing }
        nextScreen()
    }

    /** A user's tap: ButterKnife's listeners take one click per frame, so the frame is let run. */
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    /** A finger's touch on a list's row, which the row's own touch handling turns into a click. */
    fun touch(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 480, 3000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.x + 5, row.y + 5, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, row.x + 5, row.y + 5, 0))
        settle(300)
    }

    /** A finger's touch at the middle of [view], dispatched from the window's root as the screen would. */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs [block] with [context]'s network gone, closes the alerts that it raised, then brings the network back. */
    fun offline(context: android.content.Context, block: () -> Unit) {
        val network = context.getSystemService(android.net.ConnectivityManager::class.java)
        val online = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        block()
        settle(500)
        while (dialog() != null) dialog()!!.dismiss()
        shadowOf(network).setActiveNetworkInfo(online)
    }

    /** The screen that the app started last, or null. */
    fun nextScreen(): Intent? = shadowOf(app).nextStartedActivity

    /** The dialog the user faces, leaving out the progress dialog of a call in flight. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it !is android.app.ProgressDialog }

    fun loaderShown(): Boolean = ShadowDialog.getShownDialogs().any { it.isShowing && it is android.app.ProgressDialog }

    fun alertButton(which: Int): Button? = (dialog() as? AlertDialog)?.getButton(which)?.takeIf { it.visibility == View.VISIBLE }

    fun dialogText(): String = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ""
}
