/*
 * Fetches nearby places from a caller-supplied URL through BariKoiApiService and passes the
 * response to the BariKoiView. fetchNearbyPlaces shows a loading message, runs the call on the io
 * scheduler and handles the result on the main-thread scheduler.
 */
package app.places

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.BariKoiResponse
import com.minotix.citizen.data.network.api_service.BariKoiApiService
import javax.inject.Inject

class BariKoiPresenter (view: BariKoiView) : BasePresenter<BariKoiView>(view) {
    @Inject
    lateinit var bariKoiApiService: BariKoiApiService

    fun fetchNearbyPlaces(url : String){
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(bariKoiApiService.getNearByPlaces(url)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .subscribeWith(object :
                SSDisposableSingleObserver<BariKoiResponse, BariKoiView>(
                    view
                ) {

                override fun handleResult(response: BariKoiResponse) {
                    // A null statusCode counts as success, and the place list goes to showPlaces
                    // even when that list is itself null. Any non-null status code sends the
                    // response message to showError instead.
                    if (response.statusCode == null){
                        val places : ArrayList<BariKoiResponse.SinglePlace>? = response.nearByPlaces
                        view?.showPlaces(places)
                    }else{
                        view?.showError(response.message!!)
                    }
                }
            }))
    }
}
