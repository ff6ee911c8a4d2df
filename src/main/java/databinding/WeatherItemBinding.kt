package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.minotix.citizen.R

/**
 * The view binding of weather_item.xml: its root and the two views that WeatherAdapter fills.
 */
class WeatherItemBinding(val root: View) {
    val date: TextView = root.findViewById(R.id.date)
    val temperature: TextView = root.findViewById(R.id.temperature)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            WeatherItemBinding(inflater.inflate(R.layout.weather_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
