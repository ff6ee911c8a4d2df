// What the Kotlin Android Extensions plugin generated for activity_dhaka_today_details_page.xml: one property per id that the code uses.
package kotlinx.android.synthetic.main.activity_dhaka_today_details_page

import android.app.Activity
import com.minotix.citizen.R

/**
 * Each property looks its view up with findViewById on every read, with nothing cached; the id
 * must be in the activity's current layout, since a null result does not fit the non-null type and
 * throws.
 */
val Activity.btnInterested: android.widget.Button get() = findViewById(R.id.btnInterested)
val Activity.btnParticipate: android.widget.Button get() = findViewById(R.id.btnParticipate)
val Activity.imgEvent: android.widget.ImageView get() = findViewById(R.id.imgEvent)
/**
 * toolbar and tvTitle also exist in the other synthetic packages, so a file can import only one of
 * each.
 */
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvEventDate: android.widget.TextView get() = findViewById(R.id.tvEventDate)
val Activity.tvEventDetials: android.widget.TextView get() = findViewById(R.id.tvEventDetials)
val Activity.tvEventTime: android.widget.TextView get() = findViewById(R.id.tvEventTime)
val Activity.tvEventTitle: android.widget.TextView get() = findViewById(R.id.tvEventTitle)
val Activity.tvEventVenue: android.widget.TextView get() = findViewById(R.id.tvEventVenue)
val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
