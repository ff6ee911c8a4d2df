// What the Kotlin Android Extensions plugin generated for activity_pdf_viewer.xml: one property per id that the code uses.
package kotlinx.android.synthetic.main.activity_pdf_viewer

import android.app.Activity
import com.minotix.citizen.R

val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
