/*
 * Fetches weather for a latitude and a longitude given as strings and passes the response to the
 * view on the main thread. No request is made when the inherited composite disposable is null.
 */
package weather

import base.BasePresenter
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.TempereatureResponse
import com.minotix.citizen.data.network.api_service.UserApiService
import javax.inject.Inject

class WeatherPresenter(view: WeatherView) : BasePresenter<WeatherView>(view) {
    @Inject
    lateinit var userApiService: UserApiService

    fun fetchWeather(lat: String, long: String) {
        compositeDisposable?.let {
            it.add(userApiService.getWeatherInfo(lat, long)
                .subscribeOn(schedulerProvider.ioScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeWith(object : SSDisposableSingleObserver<TempereatureResponse, WeatherView?>(view) {
                    public override fun handleResult(response: TempereatureResponse) {
                        // The view is read when the result arrives, so a view that is null by then
                        // receives nothing.
                        this@WeatherPresenter.view?.showWeather(response)
                    }
                }))
        }
    }
}
