// What the Kotlin Android Extensions plugin generated for activity_event_list.xml: one property per id that the code uses.
package kotlinx.android.synthetic.main.activity_event_list

import android.app.Activity
import com.minotix.citizen.R

val Activity.imgBanner: android.widget.ImageView get() = findViewById(R.id.imgBanner)
val Activity.sectionBanner: android.widget.TextView get() = findViewById(R.id.sectionBanner)
val Activity.tabDots: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tabDots)
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val Activity.view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.view_pager)
