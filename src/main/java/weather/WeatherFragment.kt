/*
 * Builds a horizontal list in code, asks the presenter for the forecast at LocationTracker's
 * coordinates once the views are set up, and fills the list when the presenter calls showWeather.
 */
package weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.WeatherAdapter
import base.BaseFragment
import com.google.gson.Gson
import com.minotix.citizen.data.network.api_response.TempData
import com.minotix.citizen.data.network.api_response.TempereatureResponse
import location.LocationTracker

/**
 * The heat forecast of the coming days for the last known fix, one row per day (WeatherAdapter).
 */
class WeatherFragment : BaseFragment<WeatherPresenter>(), WeatherView {

    override fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The coordinates go as strings of whatever LocationTracker holds at this moment; this
        // fragment fetches only here.
        presenter.fetchWeather(LocationTracker.latitude.toString(), LocationTracker.longitude.toString())
    }

    override fun showWeather(response: TempereatureResponse) {
        // response.data is turned into TempData by a Gson round trip through JSON; a null result
        // or a null next leaves the list without an adapter.
        val next = Gson().fromJson(Gson().toJson(response.data), TempData::class.java)?.next ?: return
        (rootView as RecyclerView).adapter = WeatherAdapter(next).apply { setLanguage(selectedLanguage) }
    }
}
