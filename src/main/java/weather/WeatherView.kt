/*
 * Declares the single callback through which WeatherPresenter delivers a weather response.
 */
package weather

import base.BaseView
import com.minotix.citizen.data.network.api_response.TempereatureResponse

interface WeatherView : BaseView {
    fun showWeather(response: TempereatureResponse)
}
