// What the Kotlin Android Extensions plugin generated for activity_notification_details.xml: one property per id that the code uses.
package kotlinx.android.synthetic.main.activity_notification_details

import android.app.Activity
import com.minotix.citizen.R

val Activity.tvNotDate: android.widget.TextView get() = findViewById(R.id.tvNotDate)
val Activity.tvNotDetails: android.widget.TextView get() = findViewById(R.id.tvNotDetails)
val Activity.tvNotTitle: android.widget.TextView get() = findViewById(R.id.tvNotTitle)
