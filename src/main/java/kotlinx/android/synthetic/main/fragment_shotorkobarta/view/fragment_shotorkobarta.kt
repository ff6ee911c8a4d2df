// What the Kotlin Android Extensions plugin generated for fragment_shotorkobarta.xml: one property per id that the code uses.
package kotlinx.android.synthetic.main.fragment_shotorkobarta.view

import android.view.View
import com.minotix.citizen.R

val View.imgStatus: android.widget.ImageView get() = findViewById(R.id.imgStatus)
val View.progress_circular: android.widget.ProgressBar get() = findViewById(R.id.progress_circular)
val View.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
