// What the Kotlin Android Extensions plugin generated for activity_language_picker.xml: one property per id that the code uses.
package kotlinx.android.synthetic.main.activity_language_picker

import android.app.Activity
import com.minotix.citizen.R

val Activity.btnBangla: android.widget.LinearLayout get() = findViewById(R.id.btnBangla)
val Activity.btnEnglish: android.widget.LinearLayout get() = findViewById(R.id.btnEnglish)
val Activity.btnNext: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.btnNext)
val Activity.radioBangla: android.widget.RadioButton get() = findViewById(R.id.radioBangla)
val Activity.radioEnglish: android.widget.RadioButton get() = findViewById(R.id.radioEnglish)
val Activity.tvChangeHeading: android.widget.TextView get() = findViewById(R.id.tvChangeHeading)
