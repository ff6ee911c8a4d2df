package support

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** A geocoder that, like a device's, finds a place at the coordinates it is given. */
@Implements(Geocoder::class)
class PlaceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.ROOT).also { it.latitude = latitude; it.longitude = longitude; it.locality = "Dhaka"
            it.setAddressLine(0, "%.4f, %.4f, Dhaka".format(Locale.ROOT, latitude, longitude)) })
}
