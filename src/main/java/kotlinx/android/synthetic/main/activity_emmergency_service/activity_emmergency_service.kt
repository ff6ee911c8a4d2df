// What the Kotlin Android Extensions plugin generated for activity_emmergency_service.xml: one property per id that the code uses.
package kotlinx.android.synthetic.main.activity_emmergency_service

import android.app.Activity
import com.minotix.citizen.R

val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
