/*
 * Walks the app one screen at a time: each activity is built from its intent and its looper is run
 * until it finishes or four seconds pass. Its texts and picture are then saved, and the next
 * intent the app started becomes the next screen. The backend is stopped however the walk ends.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Paths

/**
 * README's start: the backend stand-in on 127.0.0.1, then the app from the launcher activity that
 * the manifest declares. Each screen it reaches is printed (class and texts) and saved as a PNG
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val screens = File("target/screens").apply { mkdirs() }
    /**
     * Counts saved images, dialogs included, and both numbers the files and caps the walk.
     */
    private var shown = 0

    @Test
    fun start() {
        // A fixed port, taken from the backend.port property or 8089, unlike AppRun's free port.
        val backend = BackendStandIn(Integer.getInteger("backend.port", 8089), Paths.get("stubs/server/data.json")).start()
        System.setProperty("backend.url", "http://127.0.0.1:${backend.port()}/")
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            // shown counts dialog images too, so if each screen raises a dialog the walk stops
            // after six screens.
            while (intent != null && shown < 12) {
                val activity = launch(intent)
                // The intent recorded on the application is taken first, then the one recorded on
                // the activity.
                intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            }
        } finally {
            backend.stop()
        }
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle(activity)
        show(activity.javaClass.name, activity.window.decorView)
        // Only the latest dialog is saved, and only while it still shows.
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let { show("${activity.javaClass.name} dialog", it.window!!.decorView) }
        return activity
    }

    /** Lets the screen's timers and its calls to the stand-in finish. */
    private fun settle(activity: Activity) {
        val end = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < end && !activity.isFinishing) {
            // idleFor moves the looper's clock 100 ms and runs what falls due. The sleep gives
            // calls on other threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun show(name: String, root: View) {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        println("Screen: $name")
        texts.forEach { println("  $it") }
        // A root that was never laid out has zero size, so a 480 by 800 bitmap is used.
        val width = root.width.takeIf { it > 0 } ?: 480
        val height = root.height.takeIf { it > 0 } ?: 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, a third image named "a.b.HomeActivity dialog" is saved as
        // 03-HomeActivity-dialog.png.
        val file = File(screens, "%02d-%s.png".format(java.util.Locale.ROOT, ++shown, name.substringAfterLast('.').replace(' ', '-')))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
