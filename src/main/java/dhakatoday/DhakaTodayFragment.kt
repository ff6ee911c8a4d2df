/*
 * Builds a bare TextView in code, starts one current-weather request when the view is created and
 * disposes of it when the view goes away.
 */
package dhakatoday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.minotix.citizen.ui.events.EventListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Dhaka Today's second page: the city's current weather, through the weather service that the
 * pager's screen holds (current-weather).
 */
class DhakaTodayFragment : Fragment() {
    /**
     * Held so onDestroyView can cancel a request still in flight, keeping its callback from
     * writing into a destroyed view.
     */
    private var request: Disposable? = null

    companion object {
        fun newInstance() = DhakaTodayFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Padding is in pixels, 32 on each side.
        val text = TextView(inflater.context).apply { textSize = 18f; setPadding(32, 32, 32, 32) }
        // The host must be EventListActivity; any other host makes this cast throw
        // ClassCastException.
        request = (activity as EventListActivity).presenter.weatherApiService.getCurrentWeatherOfDhakaCity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.data?.let { text.text = "${it.location ?: ""}\n${it.date ?: ""}\n${it.temperature ?: ""}\u00B0" }
            }, { })
        return text
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }
}
