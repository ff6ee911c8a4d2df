/*
 * Robolectric tests for the notification list and for push handling. NotificationActivity is
 * launched with unseen notification and warning counts in its bundle, and its two tab badges and
 * its list are read back. push first checks that the manifest routes the Firebase messaging event
 * to FcmMessagingService. It then hands the service a message with English and Bengali text. The
 * tests check the posted notification, the screen its tap opens, and what is kept in preferences
 * when nobody is signed in.
 */
package notification

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefKey
import com.google.firebase.messaging.RemoteMessage
import com.minotix.citizen.R
import com.minotix.citizen.push.FcmMessagingService
import com.minotix.citizen.ui.DisasterDetailsActivity
import com.minotix.citizen.ui.LanguagePickerActivity
import com.minotix.citizen.ui.NotificationDetailsActivity
import com.minotix.citizen.ui.complaints.complaint_details.ComplaintDetailsActivity
import com.minotix.citizen.ui.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppRun

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @get:Rule val run = AppRun()

    /**
     * Builds the intent the bell starts, with unseen counts for the notification tab and the
     * warning tab inside DATA_BUNDLE.
     */
    private fun fromBell(notifications: Int, warnings: Int) = Intent(run.app, NotificationActivity::class.java).putExtra(PrefKey.DATA_BUNDLE.name,
        Bundle().apply { putInt(PrefKey.UNSEEN_NOT_COUNT.name, notifications); putInt(PrefKey.UNSEEN_DISASTER_COUNT.name, warnings) })

    /**
     * Measures and lays out the list on every call, because a RecyclerView binds no rows until it
     * has a size.
     */
    private fun list(activity: NotificationActivity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 480, 3000) }

    /**
     * Tab 0 is the notification tab and any other value is the warning tab. The badge is the count
     * view inside the chosen tab.
     */
    private fun badge(activity: NotificationActivity, tab: Int) =
        (if (tab == 0) activity.notificationTab else activity.warningTab).findViewById<TextView>(R.id.count).text.toString()

    @Test
    fun openingANotificationMarksItSeenLowersTheBadgeAndShowsItsDetails() {
        run.signUp()
        run.prefs.putString(PrefKey.APP_LANGUAGE.name, "ENGLISH")
        val screen = run.launch(NotificationActivity::class.java, fromBell(2, 0))
        // The badge shows the count passed in the intent before the list has loaded.
        assertEquals("2", badge(screen, 0))
        run.settle { list(screen).adapter?.itemCount == 2 }
        run.touch(list(screen), 0)
        run.settle()
        val details = run.nextScreen()!!
        assertEquals(NotificationDetailsActivity::class.java.name, details.component!!.className)
        // Opening one unseen item lowers the badge from 2 to 1.
        assertEquals("1", badge(screen, 0))
        val shown = run.launch(NotificationDetailsActivity::class.java, details)
        assertEquals("Your complaint was received", shown.findViewById<TextView>(R.id.tvNotTitle).text.toString())
        // getUrls is non-empty only when the details text holds URL spans, so the body must have
        // been linkified.
        assertTrue(shown.findViewById<TextView>(R.id.tvNotDetails).urls.isNotEmpty())
    }

    @Test
    fun theWarningsTabListsTheWarnings() {
        run.signUp()
        val screen = run.launch(NotificationActivity::class.java, fromBell(0, 1))
        run.settle { list(screen).adapter?.itemCount == 1 }
        assertEquals(1, list(screen).adapter!!.itemCount)
        // The warning badge is expected in Bengali digits, because this test sets no language
        // while the first test sets ENGLISH.
        assertEquals("১", badge(screen, 1))
    }

    @Test
    fun theSystemRecreatesTheScreenWithBothTabsAfterARotation() {
        run.signUp()
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, fromBell(1, 1)).setup()
        run.settle()
        // recreate destroys and rebuilds the activity with the same intent, so both tabs and the
        // list must come back.
        screen.recreate()
        run.settle { list(screen.get()).adapter?.itemCount ?: 0 > 0 }
        assertTrue(list(screen.get()).adapter!!.itemCount > 0)
    }

    /**
     * The default argument creates a fresh service for each push. Passing a service reuses the
     * same instance across pushes.
     */
    private fun push(type: String, complainId: String = "", image: String = "", service: FcmMessagingService = Robolectric.setupService(FcmMessagingService::class.java)) {
        // Firebase hands a message to the service that the manifest routes MESSAGING_EVENT to
        val route = run.app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(run.app.packageName), 0)
        assertEquals(listOf(FcmMessagingService::class.java.name), route.map { it.serviceInfo.name })
        // Every push carries id 7 and both languages, so a test can check which language the
        // posted notification uses.
        service.onMessageReceived(RemoteMessage(mapOf("type" to type, "id" to "7", "complain_id" to complainId, "image" to image, "title_en" to "Solved",
            "message_en" to "Your complaint is solved", "title_bn" to "সমাধান", "message_bn" to "আপনার অভিযোগের সমাধান হয়েছে"), null))
    }

    @Test
    fun aPushBecomesANotificationThatOpensItsScreenWhenSignedIn() {
        run.signUp()
        push("complain", "5")
        val manager = run.app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        // The big text is the Bengali body, because no language preference was set.
        assertEquals("আপনার অভিযোগের সমাধান হয়েছে", posted.extras.getCharSequence(android.app.Notification.EXTRA_BIG_TEXT).toString())
        // savedIntent is the intent held by the PendingIntent. For a complain push it opens
        // ComplaintDetailsActivity with complain_id as a string extra.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ComplaintDetailsActivity::class.java.name, opens.component!!.className)
        assertEquals("5", opens.getStringExtra(PrefKey.COMPLAINT_ID.name))
    }

    @Test
    fun eachNotificationOpensItsOwnScreenAndNoneShowsWhileTurnedOff() {
        run.signUp()
        val notifications = run.app.getSystemService(NotificationManager::class.java)
        val manager = shadowOf(notifications)
        // A later notification leaves an earlier one's tap working
        push("complain", "5")
        // The pause puts the two pushes in different seconds. isCanceled below checks that the
        // second post left the first pending intent usable.
        Thread.sleep(1100)
        push("complain", "6")
        // single fails unless exactly one posted notification opens complaint 5.
        val first = manager.allNotifications.single { shadowOf(it.contentIntent).savedIntent.getStringExtra(PrefKey.COMPLAINT_ID.name) == "5" }
        assertTrue(!shadowOf(first.contentIntent).isCanceled)
        notifications.cancelAll()

        // A picture that arrives after the next push is posted with its own screen
        val service = Robolectric.setupService(FcmMessagingService::class.java)
        // The image URL points at the test backend, so the picture is fetched over loopback. The
        // disaster push follows at once, before the picture has arrived.
        push("event", image = "http://127.0.0.1:${run.backend.port()}/images/tree.jpg", service = service)
        push("disaster", service = service)
        // Only the event notification carries EXTRA_PICTURE, and its tap opens EventListActivity.
        run.settle { manager.allNotifications.any { it.extras.containsKey(android.app.Notification.EXTRA_PICTURE) } }
        val picture = manager.allNotifications.single { it.extras.containsKey(android.app.Notification.EXTRA_PICTURE) }
        assertEquals(com.minotix.citizen.ui.events.EventListActivity::class.java.name, shadowOf(picture.contentIntent).savedIntent.component!!.className)
        notifications.cancelAll()

        // With notifications turned off in preferences, a push posts nothing.
        run.prefs.putBoolean(PrefKey.IS_NOTIFICATION_ENABLED.name, false)
        push("complain", "5")
        assertTrue(manager.allNotifications.isEmpty())
    }

    @Test
    fun aPushWhileSignedOutIsKeptForAfterSignIn() {
        // There is no sign-up here, so the tap opens LanguagePickerActivity. The is-notification
        // flag is kept so the push can be opened after sign-in, which SignInTest checks.
        push("complain", "5")
        val posted = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(LanguagePickerActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        assertTrue(run.prefs.getBoolean("is-notification", false))
    }
}
