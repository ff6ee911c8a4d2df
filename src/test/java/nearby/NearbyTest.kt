/*
 * Robolectric tests for the place screens. They cover nearby-place and office lists launched with
 * a fix and a location type, the map screen for one place, and the draggable map that toasts the
 * address at its centre. They also cover the splash screen starting and stopping LocationService.
 * Touching a list row starts MapsActivity with the chosen place serialized as a
 * BariKoiResponse.SinglePlace, which placeOf reads back.
 */
package nearby

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefKey
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.BariKoiResponse
import com.minotix.citizen.location.LocationService
import com.minotix.citizen.ui.dncc_office.NearbyDnccOfficeActivity
import com.minotix.citizen.ui.maps.MapsActivity
import com.minotix.citizen.ui.nearby.nearby_place.NearbyPlaceActivity
import location.LocationTracker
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
class NearbyTest {
    @get:Rule val run = AppRun()
    /**
     * The fix used throughout. The draggable-map test moves the camera here and expects these
     * digits in the toast.
     */
    private val lat = 23.7925
    private val lon = 90.4078

    /**
     * Builds the launch intent the list screens read: the fix, the location type key and a
     * hospital icon. All of them sit inside the DATA_BUNDLE bundle, not as top-level extras.
     */
    private fun withPlace(type: Class<*>, locationType: String) = Intent(run.app, type).putExtra(PrefKey.DATA_BUNDLE.name, Bundle().apply {
        putDouble(PrefKey.CURRENT_LOC_LAT.name, lat); putDouble(PrefKey.CURRENT_LOC_LONG.name, lon)
        putString(PrefKey.LOCATION_TYPE.name, locationType); putInt(PrefKey.NEARBY_ICON.name, R.drawable.ic_hospital)
    })

    /**
     * Throws if the started intent has no DATA_BUNDLE bundle, or if the stored place is not a
     * SinglePlace.
     */
    private fun placeOf(intent: Intent) = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!.getSerializable(PrefKey.SINGLE_PLACE.name) as BariKoiResponse.SinglePlace

    @Test
    fun nearbyPlacesOfTheTypeAreListedByDistanceAndOneOpensOnTheMap() {
        run.signUp()
        val screen = run.launch(NearbyPlaceActivity::class.java, withPlace(NearbyPlaceActivity::class.java, PrefKey.NEARBY_POLICE_STATION.name))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The police-station type near this fix must settle at exactly one row, and touching it
        // opens that place on the map.
        run.settle { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        run.touch(list, 0)
        val map = run.nextScreen()!!
        assertEquals(MapsActivity::class.java.name, map.component!!.className)
        assertEquals("Gulshan Police Station", placeOf(map).name)

        // A second launch with the councilor-office type lists a different place, so the type in
        // the bundle decides what is fetched.
        val offices = run.launch(NearbyPlaceActivity::class.java, withPlace(NearbyPlaceActivity::class.java, PrefKey.NEARBY_COUNCILOR_OFC.name))
        val officeList = offices.findViewById<RecyclerView>(R.id.recyclerView)
        run.settle { officeList.adapter?.itemCount == 1 }
        run.touch(officeList, 0)
        assertEquals("Ward 19 Commissioner Office", placeOf(run.nextScreen()!!).name)
    }

    @Test
    fun officesNearTheFixAreListedAndTheHeadOfficeOpensOnTheMap() {
        run.signUp()
        val screen = run.launch(NearbyDnccOfficeActivity::class.java, withPlace(NearbyDnccOfficeActivity::class.java, PrefKey.DNCC_OFFICE.name))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        run.settle { list.adapter?.itemCount == 1 }
        run.touch(list, 0)
        assertEquals("Ward 19 Commissioner Office", placeOf(run.nextScreen()!!).name)
        // The head-office button opens MapsActivity directly, without going through the list.
        run.tap(screen, R.id.btnMapHeadOffice)
        assertEquals(MapsActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    fun theMapShowsThePlaceWithItsMarkerAndTheCameraOnIt() {
        run.signUp()
        // The fourth argument is the longitude and the fifth the latitude, both as strings, which
        // is why the camera target checked below is 23.8190.
        val place = BariKoiResponse.SinglePlace(2, "Kurmitola General Hospital", 3000.0, "90.4050", "23.8190",
            "Airport Road, Kurmitola", "Dhaka", "Cantonment", "Hospital", "", "KUR1")
        val intent = Intent(run.app, MapsActivity::class.java).putExtra(PrefKey.DATA_BUNDLE.name, Bundle().apply {
            // The map screen reads the type under the literal key loc_type, not under a PrefKey
            // name.
            putString("loc_type", "Hospital"); putSerializable(PrefKey.SINGLE_PLACE.name, place) })
        val screen = run.launch(MapsActivity::class.java, intent)
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        run.settle { map != null }
        // single() fails unless exactly one marker was added, and that marker's info window must
        // already be open.
        val marker = map!!.markers.single()
        assertEquals("Kurmitola General Hospital", marker.title)
        assertTrue(marker.isInfoWindowShown)
        assertEquals(23.8190, map!!.cameraPosition.target.latitude, 1e-6)
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [support.PlaceGeocoder::class])
    fun theDraggableMapToastsTheAddressOfItsCentreWheneverTheCameraStops() {
        // On start the map centre toasts as 23.8315, 90.4174 at zoom 14.6. The toast joins
        // latitude, longitude and the place name from the PlaceGeocoder shadow.
        val screen = run.launch(com.minotix.citizen.ui.complaints.DraggableGoogleMapActivity::class.java)
        run.settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("23.8315, 90.4174, Dhaka", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(14.6f, screen.mMap.cameraPosition.zoom, 1e-6f)
        // Moving the camera to the test fix must produce a fresh toast for the new centre once the
        // camera stops.
        screen.mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(com.google.android.gms.maps.model.LatLng(lat, lon)))
        run.settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "23.7925, 90.4078, Dhaka" }
        assertEquals("23.7925, 90.4078, Dhaka", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSplashStartsTheLocationServiceAndShowsTheAddressOfItsFix() {
        shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = run.app.getSystemService(LocationManager::class.java)
        // GPS is enabled and fine location granted before the splash is set up, so that a
        // simulated GPS fix can reach the service.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val splash = Robolectric.buildActivity(com.minotix.citizen.ui.splash.SplashScreenActivity::class.java).setup()
        // Robolectric only records a started service. The test therefore builds and starts
        // LocationService itself, using the same intent the splash sent.
        val started = shadowOf(run.app).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        // The simulated fix goes to the service's listener. The service then toasts the geocoded
        // address and writes the fix into LocationTracker.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() })
        run.settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Kemal Ataturk Avenue, Banani, Banani", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(lon, LocationTracker.longitude, 1e-9)
        // Pausing the splash stops the service, which shows up as the next stopped service.
        splash.pause()
        assertEquals(LocationService::class.java.name, shadowOf(run.app).nextStoppedService.component!!.className)
        service.destroy()
    }
}
