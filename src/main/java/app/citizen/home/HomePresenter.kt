/*
 * Fetches the home screen's data (heat advice, notices, complaint status, events, unread
 * notification count and weather) from UserApiService and hands each result to HomeView. Every
 * load method follows the same path: it builds a Single from the service, runs it on the IO
 * scheduler, delivers on the main thread, unsubscribes on the computation scheduler and registers
 * the observer in compositeDisposable. The load methods are independent and may be called in any
 * order, and each result goes to its own view callback. Only heat advice and weather show a
 * loading message first.
 */
package app.citizen.home

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.ComplainStatusResponse
import com.minotix.citizen.data.network.api_response.GetEventResponse
import com.minotix.citizen.data.network.api_response.GetNoticeResponse
import com.minotix.citizen.data.network.api_response.GetUnReadNotificaitonResponse
import com.minotix.citizen.data.network.api_response.HeatAdviceResponse
import com.minotix.citizen.data.network.api_response.TempereatureResponse
import com.minotix.citizen.data.network.api_service.BariKoiApiService
import com.minotix.citizen.data.network.api_service.EmergencyApiService
import com.minotix.citizen.data.network.api_service.UserApiService
import javax.inject.Inject

class HomePresenter (view: HomeView) : BasePresenter<HomeView?>(view){
/**
 * Injected after construction, so no load method may run before injection; reading it earlier
 * throws UninitializedPropertyAccessException.
 */
@Inject lateinit var userApiService: UserApiService
@Inject lateinit var emergencyApiService: EmergencyApiService
@Inject lateinit var bariKoiApiService: BariKoiApiService
    /**
     * type is passed to getHeatAdvice as given. compositeDisposable is read with a safe call, so
     * when it is null the whole add argument is never evaluated and no request is made; the same
     * holds for every load method here.
     */
    fun loadHeatAdvice(type:String){
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(userApiService.getHeatAdvice(type).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler()).subscribeWith(object :SSDisposableSingleObserver<HeatAdviceResponse,HomeView?>(view){
                override fun handleResult(response: HeatAdviceResponse) {
                   // Goes through the presenter's view rather than the one given to the observer,
                   // so if the presenter's view is null when the response lands, the advice is
                   // dropped.
                   this@HomePresenter.view?.showHeatAdvice(response)
                }
            }))
    }

    fun loadNotices(){
        compositeDisposable?.add(userApiService.getNotice().subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler()).subscribeWith(object :SSDisposableSingleObserver<GetNoticeResponse,HomeView?>(view){
                override fun handleResult(response: GetNoticeResponse) {
                 // Only the notices list is passed on, and HomeView accepts it as nullable.
                 this@HomePresenter.view?.showNotices(response.notices)
                }
            }))
    }

    fun loadComplainStatus(){
        compositeDisposable?.add(userApiService.getComplainStatus()
            .subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler()).unsubscribeOn(schedulerProvider.computationScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<ComplainStatusResponse, HomeView?>(view) {
                override fun handleResult(response: ComplainStatusResponse) {
                    this@HomePresenter.view?.showComplainStatus(response)
                }
            }))
    }

    fun loadEvents(){
        compositeDisposable?.add(userApiService.getEvents()
            .subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler()).unsubscribeOn(schedulerProvider.computationScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<GetEventResponse, HomeView?>(view) {
                override fun handleResult(response: GetEventResponse) {
                    this@HomePresenter.view?.showEvents(response)
                }
            }))
    }

    fun loadUnreadCount(){
        compositeDisposable?.add(userApiService.getUnReadNotificationCount()
            .subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler()).unsubscribeOn(schedulerProvider.computationScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<GetUnReadNotificaitonResponse, HomeView?>(view) {
                override fun handleResult(response: GetUnReadNotificaitonResponse) {
                    this@HomePresenter.view?.showUnreadCount(response)
                }
            }))
    }

    /**
     * lat and long are forwarded as strings with no parsing or range checks; like loadHeatAdvice,
     * it shows the please-wait message before the request starts.
     */
    fun loadWeather(lat:String,long:String){
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(userApiService.getWeatherInfo(lat,long)
            .subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler()).unsubscribeOn(schedulerProvider.computationScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<TempereatureResponse, HomeView?>(view) {
                override fun handleResult(response: TempereatureResponse) {
                    this@HomePresenter.view?.showWeather(response)
                }
            }))
    }
}
