// What the Kotlin Android Extensions plugin generated for activity_councilors.xml: one property per id that the code uses.
package kotlinx.android.synthetic.main.activity_councilors

import android.app.Activity
import com.minotix.citizen.R

val Activity.pickerWard: android.widget.NumberPicker get() = findViewById(R.id.pickerWard)
val Activity.pickerZone: android.widget.NumberPicker get() = findViewById(R.id.pickerZone)
val Activity.progressBar: android.widget.ProgressBar get() = findViewById(R.id.progressBar)
val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
