/*
 * Fetches nearby places for a request URL and gives the view either the place list or the server's
 * message, after first showing a wait message.
 */
package nearbyoffice

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.BariKoiResponse
import com.minotix.citizen.data.network.api_service.BariKoiApiService

class NearbyDnccOfficePresenter(view: NearbyDnccOfficeView) : BasePresenter<NearbyDnccOfficeView>(view) {
    /**
     * Must be set before fetchNearbyPlaces runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bariKoiApiService: BariKoiApiService

    /**
     * Same answer handling as BariKoiPresenter: no status code means the places came back.
     */
    fun fetchNearbyPlaces(url: String) {
        view?.showLoading(context.getString(R.string.please_wait))
        // With a null compositeDisposable the argument is never evaluated and no request is made;
        // otherwise the work runs on the IO scheduler and the answer reaches the view on the main
        // thread.
        compositeDisposable?.add(bariKoiApiService.getNearByPlaces(url)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<BariKoiResponse, NearbyDnccOfficeView>(view) {
                override fun handleResult(result: BariKoiResponse) {
                    // A null statusCode means success; any other answer shows message, which must
                    // then be present because of the !!.
                    if (result.statusCode == null) view?.showNearbyPlaces(result.nearByPlaces)
                    else view?.showMessage(result.message!!)
                }
            }))
    }
}
