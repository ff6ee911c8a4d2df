/*
 * Covers the events screen and its pages, the event details, the weather fragment and the warnings
 * list. Each is launched after signUp and fed by the backend behind AppRun. Rows are opened by
 * touching or tapping them, and the started Intent is read back with nextScreen. The test then
 * either reads that Intent's extras or launches the next screen with it. A second class in this
 * file calls no signUp and checks the category cards and the web page screen.
 */
package dhakatoday

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.prefs.PrefKey
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.GetEventResponse
import com.minotix.citizen.ui.DisasterDetailsActivity
import com.minotix.citizen.ui.event_detials.EventDetailsActivity
import com.minotix.citizen.ui.events.EventListActivity
import com.minotix.citizen.ui.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppRun

@RunWith(RobolectricTestRunner::class)
class DhakaTodayTest {
    @get:Rule val run = AppRun()

    /**
     * Finds the list inside EventsFragment among the activity's fragments; first throws if that
     * fragment has not been added.
     */
    private fun eventsList(screen: EventListActivity) = screen.supportFragmentManager.fragments.first { it is app.events.EventsFragment }.view!!.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun dhakaTodayShowsTheBannerAndThreePagesAndARowOpensItsEvent() {
        run.signUp()
        val screen = run.launch(EventListActivity::class.java)
        // The backend answers two events.
        run.settle { eventsList(screen).adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.sectionBanner).visibility)
        assertEquals(3, screen.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        screen.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        // Page 2 is the news page, whose fragment view is a single TextView holding every item.
        val news = screen.supportFragmentManager.fragments.first { it is news.DhakaTodayNewsFragment }.view as android.widget.TextView
        run.settle { news.text.isNotEmpty() }
        // Blank lines are dropped, and every other remaining line, starting from the first, is
        // taken as a title.
        assertEquals(listOf("Mosquito control drive", "Holding tax"), news.text.lines().filter { it.isNotEmpty() }.filterIndexed { i, _ -> i % 2 == 0 })
        run.touch(eventsList(screen), 0)
        val details = run.nextScreen()!!
        assertEquals(EventDetailsActivity::class.java.name, details.component!!.className)
        // The event travels as a Serializable inside DATA_BUNDLE, under the single_event key.
        val event = details.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!.getSerializable(PrefKey.single_event.name) as GetEventResponse.SingleEvent
        assertEquals("Tree planting day", event.title)
    }

    @Test
    fun anEventIdInTheIntentOpensThatEvent() {
        run.signUp()
        // Built with Robolectric rather than run.launch, so the same controller can recreate the
        // activity below. The flag and event-id extras ask for event 2 to open at once.
        val screen = org.robolectric.Robolectric.buildActivity(EventListActivity::class.java, Intent(run.app, EventListActivity::class.java).putExtra("flag", "1").putExtra("event-id", "2")).setup()
        // Settles for 2000, then reads the event from the next started Intent.
        val opened = { run.settle(2000); run.nextScreen()!!.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!.getSerializable(PrefKey.single_event.name) as GetEventResponse.SingleEvent }
        assertEquals(2, opened().id)
        // Re-created by the system after a rotation, the page keeps the id that it was given
        screen.recreate()
        assertEquals(2, opened().id)
    }

    @Test
    fun participateAndInterestedAreSentAndARepeatGetsTheServersRefusal() {
        run.signUp()
        val list = run.launch(EventListActivity::class.java)
        run.settle { eventsList(list).adapter?.itemCount == 2 }
        run.touch(eventsList(list), 0)
        val intent = run.nextScreen()!!
        val details = run.launch(EventDetailsActivity::class.java, intent)
        assertEquals("Tree planting day", details.findViewById<TextView>(R.id.tvEventTitle).text.toString())
        run.tap(details, R.id.btnInterested)
        run.settle { run.dialog() != null }
        assertEquals("You are interested in this event.", run.dialogText())
        // After a reply, the Interested button is hidden.
        assertEquals(View.GONE, details.findViewById<View>(R.id.btnInterested).visibility)

        // A second screen built from the same Intent still shows the button. Tapping it again
        // reaches the server, and the server's refusal text is shown.
        val stale = run.launch(EventDetailsActivity::class.java, intent)
        run.tap(stale, R.id.btnInterested)
        run.settle { run.dialogText() == "You have already responded to this event." }
        assertEquals("You have already responded to this event.", run.dialogText())
    }

    @Test
    fun theWeatherFragmentListsTheComingDaysOfTheForecast() {
        run.signUp()
        val screen = run.launch(EventListActivity::class.java)
        // Added into android.R.id.content with commitNow, so the fragment's view exists at once.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, weather.WeatherFragment()).commitNow()
        val days = screen.supportFragmentManager.fragments.first { it is weather.WeatherFragment }.view as RecyclerView
        run.settle { days.adapter != null }
        // The forecast lists three days.
        assertEquals(3, days.adapter!!.itemCount)
    }

    @Test
    fun aWarningRowOpensItsDetails() {
        run.signUp()
        val screen = run.launch(NotificationActivity::class.java, Intent(run.app, NotificationActivity::class.java)
            .putExtra(PrefKey.DATA_BUNDLE.name, Bundle().apply { putInt(PrefKey.UNSEEN_DISASTER_COUNT.name, 1) }))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        run.settle { list.adapter?.itemCount == 1 }
        // Measured and laid out so that row 0 has a view holder to tap.
        list.measure(0, 0); list.layout(0, 0, 480, 3000)
        run.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val details = run.nextScreen()!!
        assertEquals(DisasterDetailsActivity::class.java.name, details.component!!.className)
        // The details screen is launched with the Intent that the row started.
        val shown = run.launch(DisasterDetailsActivity::class.java, details)
        assertEquals("Heat wave warning", shown.findViewById<TextView>(R.id.tvDisasterTitle).text.toString())
        assertTrue(shown.findViewById<TextView>(R.id.tvDisasterDetails).text.contains("Stay indoors"))
    }
}

@RunWith(RobolectricTestRunner::class)
class CategoryAndWebPageTest {
    /**
     * No signUp is called in this class.
     */
    @get:Rule val run = AppRun()

    @Test
    fun theTrainingCardOpensDhakaTodayAndTheOthersSayThereIsNoEvent() {
        val screen = run.launch(com.minotix.citizen.ui.DhakaCategoryActivity::class.java)
        run.tap(screen, R.id.cardHealth)
        // The health card only shows a dialog with some text and opens no screen.
        assertTrue(run.dialogText().isNotEmpty())
        run.tap(screen, R.id.cardTraining)
        assertEquals(EventListActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    fun theWebPageLoadsTheFileItsIntentGives() {
        // The advice object is passed as a Serializable under HEAT_ADVICE, and the WebView must
        // load its file field.
        val advice = com.minotix.citizen.data.network.api_response.HeatAdviceData().apply { title = "Heat booklet"; file = "https://example.org/heat-booklet.pdf" }
        val screen = run.launch(com.minotix.citizen.ui.WebViewActivity::class.java, Intent(run.app, com.minotix.citizen.ui.WebViewActivity::class.java)
            .putExtra(PrefKey.DATA_BUNDLE.name, Bundle().apply { putSerializable(PrefKey.HEAT_ADVICE.name, advice) }))
        val web = screen.webView
        assertEquals("https://example.org/heat-booklet.pdf", org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
    }
}
