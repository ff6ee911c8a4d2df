/*
 * Asks the user API for the banner and hands the result to the view. The request runs on the IO
 * scheduler and the result is delivered on the main thread. The subscription is kept in the
 * inherited compositeDisposable so it can be disposed with the presenter.
 */
package banner

import base.BasePresenter
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.GetBannerResponse
import com.minotix.citizen.data.network.api_service.OpenWeatherMapApiService
import com.minotix.citizen.data.network.api_service.UserApiService

class BannerPresenter constructor(view: BannerView) : BasePresenter<BannerView>(view) {

    lateinit var weatherApiService: OpenWeatherMapApiService

    /**
     * This is lateinit, so it must be assigned before loadBanner runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userApiService: UserApiService


    fun loadBanner() {


        // If compositeDisposable is null, the ?. skips add and the whole subscribe chain, so no
        // request is made.
        compositeDisposable?.add(userApiService.getBanner()
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object :SSDisposableSingleObserver<GetBannerResponse,BannerView>(view){
            override fun handleResult(response: GetBannerResponse) {

                // The banner may be null. showBanner accepts a nullable value and receives it as
                // is.
                this@BannerPresenter.view?.showBanner(response.banner)

            }
        }))

    }



}
