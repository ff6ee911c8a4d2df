/*
 * Robolectric tests for the signed-up home screen. Each test signs up through the AppRun rule and
 * launches HomeActivity. It then drives the bottom tabs, cards and refresh, and checks the
 * fragment in R.id.fragment_frame, the text of views or the intent of the next started screen.
 * Backend rows are seeded and read through run.backend, preferences through run.prefs. Location
 * comes from Robolectric's LocationManager shadow or the LocationTracker latitude and longitude
 * fields. Tests that need a place name install the PlaceGeocoder shadow through @Config.
 */
package home

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.complaints.ComplaintsFragment
import app.prefs.PrefKey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.installations.FirebaseInstallations
import com.minotix.citizen.R
import com.minotix.citizen.ui.AccountActivity
import com.minotix.citizen.ui.PdfViewerActivity
import com.minotix.citizen.ui.complaints.add_complaint.AddComplaintsActivity
import com.minotix.citizen.ui.emergency.EmergencyServiceActivity
import com.minotix.citizen.ui.fragments.dncc.DnccFragment
import com.minotix.citizen.ui.fragments.home.HomeFragment
import com.minotix.citizen.ui.fragments.others.OthersFragment
import com.minotix.citizen.ui.heat_advice.HeatAdviceActivity
import com.minotix.citizen.ui.home.HomeActivity
import com.minotix.citizen.ui.nearby.nearby_place.NearbyPlaceActivity
import com.minotix.citizen.ui.notification.NotificationActivity
import com.minotix.citizen.ui.user.SelectGenderActivity
import location.LocationTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.AppRun
import support.PlaceGeocoder

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val run = AppRun()

    /**
     * Sign-up has to come before launch. aProfileWithoutGenderOpensSelectGender shows that the
     * activity checks the stored profile as it starts.
     */
    private fun home(): HomeActivity {
        run.signUp()
        return run.launch(HomeActivity::class.java)
    }

    /**
     * Returns whichever fragment currently occupies the frame, or null when none has been
     * committed there.
     */
    private fun shownFragment(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame)
    private fun text(activity: HomeActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theTabsSwitchAndBackReturnsToTheHomeTabAndThePushTokenIsSent() {
        val home = home()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(shownFragment(home) is HomeFragment)
        // Each pair is a bottom-navigation item and the fragment class it must bring into the
        // frame. type.simpleName labels a failing assertion.
        for ((item, type) in listOf(R.id.bottom_nav_complain to ComplaintsFragment::class.java, R.id.bottom_nav_dncc to DnccFragment::class.java, R.id.bottom_nav_others to OthersFragment::class.java)) {
            tabs.selectedItemId = item
            run.settle(300)
            assertTrue(type.simpleName, type.isInstance(shownFragment(home)))
        }
        // Back from a non-home tab returns to the home tab instead of finishing the activity.
        home.onBackPressed()
        run.settle(300)
        assertTrue(shownFragment(home) is HomeFragment)
        // The token the backend holds for the signed-up number must equal
        // FirebaseInstallations.INSTALL_ID.
        assertEquals(FirebaseInstallations.INSTALL_ID, run.backend.deviceToken("01712345678"))
    }

    @Test
    fun aProfileWithoutGenderOpensSelectGender() {
        run.signUp()
        // The profile map exists but its gender is blank. HomeActivity then finishes itself and
        // starts SelectGenderActivity instead of staying on home.
        run.prefs.putStringHashMap(PrefKey.PROFILE.name, hashMapOf(PrefKey.UserField.GENDER.name to ""))
        val home = run.launch(HomeActivity::class.java)
        assertTrue(home.isFinishing)
        assertEquals(SelectGenderActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    @Config(shadows = [PlaceGeocoder::class])
    fun theHomeTabShowsNoticesCountersBadgeEventsAndTheForecastForTheFix() {
        // Fine location is granted and a fresh GPS last-known fix is set before launch, so the
        // home tab finds a fix as it loads.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.7925; longitude = 90.4078; time = System.currentTimeMillis() }
        shadowOf(run.app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        // English is set so the notice and counters below compare against English text.
        run.prefs.putString(PrefKey.APP_LANGUAGE.name, "ENGLISH")
        val home = home()
        // The wait condition is the temperature text becoming non-empty, so the checks below run
        // only once the forecast has been shown.
        run.settle(3000) { text(home, R.id.tv_temperature).isNotEmpty() }
        assertTrue(text(home, R.id.tvNotice).contains("Mosquito control drive"))
        assertEquals("0", text(home, R.id.tvTotalCounter))
        // Expected start: no complaints for the number, 3 unseen notifications and an event count
        // shown zero-padded to two digits as 02.
        assertEquals("3", text(home, R.id.tvNotificaitoncount))
        assertEquals("02", text(home, R.id.txt_event_count))
        // Only the leading digits are compared, so whatever follows them does not matter. The
        // first argument prints the actual text on failure.
        assertTrue(text(home, R.id.tv_temperature), text(home, R.id.tv_temperature).startsWith("38"))

        // A complaint filed elsewhere shows after a pull to refresh
        run.backend.complaints().add(com.google.gson.JsonObject().apply { addProperty("phone", "01712345678"); addProperty("complain_status", 0) })
        (shownFragment(home) as HomeFragment).refreshData()
        // refreshData is called directly in place of a pull gesture. The counter must then move
        // from 0 to 1 once the added complaint is fetched.
        run.settle { text(home, R.id.tvTotalCounter) == "1" }
        assertEquals("1", text(home, R.id.tvTotalCounter))

        // The bell icon starts NotificationActivity.
        run.tap(home, R.id.imgNotification)
        val bell = run.nextScreen()!!
        assertEquals(NotificationActivity::class.java.name, bell.component!!.className)
    }

    @Test
    fun theForecastLoadsForAFixThatTheGeocoderCannotNameAndALateLoaderAfterTheTabIsGoneIsSkipped() {
        // Same fix as the previous test, but without the PlaceGeocoder shadow, so the fix has no
        // place name and the forecast must still load.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.7925; longitude = 90.4078; time = System.currentTimeMillis() }
        shadowOf(run.app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val home = home()
        run.settle(3000) { text(home, R.id.tv_temperature).isNotEmpty() }
        assertTrue(text(home, R.id.tv_temperature).isNotEmpty())

        val tab = shownFragment(home) as HomeFragment
        // commitNow removes the tab synchronously. showLoading below therefore runs on a detached
        // fragment, and the loader must stay hidden.
        home.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        tab.showLoading("")
        assertTrue(!run.loaderShown())
    }

    @Test
    fun theCallCardDialsAndTheAlertCardTextsTheContactWithTheFix() {
        val home = home()
        run.tap(home, R.id.cardEmergencyCall)
        // Only the intent data is compared, so the action and flags of the started intent are not
        // checked.
        assertEquals(Intent(Intent.ACTION_DIAL, Uri.parse("tel:999")).data, run.nextScreen()!!.data)

        // Zero latitude and longitude count as no fix, so the alert card starts nothing.
        LocationTracker.latitude = 0.0
        LocationTracker.longitude = 0.0
        run.tap(home, R.id.cardEmergencyAlert)
        assertNull("no fix, no message", run.nextScreen())
        // With a fix set, the SMS body carries a Google Maps place link built from latitude then
        // longitude.
        LocationTracker.latitude = 23.7925
        LocationTracker.longitude = 90.4078
        run.tap(home, R.id.cardEmergencyAlert)
        val sms = run.nextScreen()!!
        assertEquals("smsto", sms.data!!.scheme)
        assertTrue(sms.getStringExtra("sms_body")!!.contains("https://www.google.com/maps/place/23.7925,90.4078"))
    }

    @Test
    fun emergencyServicesListsTheNumbersAndATapDialsOne() {
        run.signUp()
        val screen = run.launch(EmergencyServiceActivity::class.java)
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // measure and layout give the RecyclerView a size so it binds its view holders. Without
        // them findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 480, 2000)
        assertEquals(3, list.adapter!!.itemCount)
        // The call button of the second row dials that row's number.
        run.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.btnCall))
        assertEquals(Uri.parse("tel:16163"), run.nextScreen()!!.data)
    }

    @Test
    fun heatAdviceCardsOpenTheirAdviceAndTheBookletOpensThePdfViewer() {
        val home = home()
        // A booklet that could not be fetched leaves the next card to open its own advice
        run.offline(home) { run.tap(home, R.id.ll_booklet) }
        run.tap(home, R.id.ll_general)
        // The settle condition stores the first non-null started intent in advice, so the
        // assertion reads the same intent the wait saw.
        run.settle { run.nextScreen()?.also { intent -> advice = intent } != null }
        assertEquals(HeatAdviceActivity::class.java.name, advice!!.component!!.className)
        run.tap(home, R.id.ll_booklet)
        run.settle { run.nextScreen()?.also { intent -> advice = intent } != null }
        assertEquals(PdfViewerActivity::class.java.name, advice!!.component!!.className)
    }

    /**
     * Only heatAdviceCardsOpenTheirAdviceAndTheBookletOpensThePdfViewer uses this field. Each
     * settle condition overwrites it with the intent it caught.
     */
    private var advice: Intent? = null

    @Test
    fun theProfilePictureComplaintAndNearbyCardsOpenTheirScreens() {
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = home()
        run.tap(home, R.id.toolbar_profileImg)
        assertEquals(AccountActivity::class.java.name, run.nextScreen()!!.component!!.className)
        // The road card passes complaint id 1 inside the DATA_BUNDLE bundle to
        // AddComplaintsActivity.
        run.tap(home, R.id.cardRoad)
        val complaint = run.nextScreen()!!
        assertEquals(AddComplaintsActivity::class.java.name, complaint.component!!.className)
        assertEquals(1, complaint.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!.getInt(PrefKey.COMPLAINT_ID.name))
        LocationTracker.latitude = 23.7925
        LocationTracker.longitude = 90.4078
        // The hospital card needs a tracker fix and passes NEARBY_HOSPITAL as the location type.
        run.tap(home, R.id.cardNearByHospital)
        val nearby = run.nextScreen()!!
        assertEquals(NearbyPlaceActivity::class.java.name, nearby.component!!.className)
        assertEquals(PrefKey.NEARBY_HOSPITAL.name, nearby.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!.getString(PrefKey.LOCATION_TYPE.name))
    }
}
