/*
 * Two independent requests, the zone map and the councilors for one zone and ward, each fetched on
 * io and handed to the view on the main thread.
 */
package councilors

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.GetCouncilorResponse
import com.minotix.citizen.data.network.api_response.GetWardsResponse
import com.minotix.citizen.data.network.api_service.UserApiService

class CouncilorsPresenter(view: CouncilorsView) : BasePresenter<CouncilorsView>(view) {
    /**
     * Set before either call; an unset lateinit throws on first use.
     */
    lateinit var userApiService: UserApiService

    fun loadWards() {
        // Unlike loadComplainDetails, there is no flag here; the loading message shows on every
        // call.
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(userApiService.getZoneWards()
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<GetWardsResponse, CouncilorsView>(view) {
                override fun handleResult(result: GetWardsResponse) {
                    view?.showZones(result)
                }
            }))
    }

    /**
     * zone and ward go to the request unchanged, as its two arguments.
     */
    fun searchCouncilors(zone: String, ward: String) {
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(userApiService.getCouncilors(zone, ward)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<GetCouncilorResponse, CouncilorsView>(view) {
                override fun handleResult(result: GetCouncilorResponse) {
                    // Only the list is passed on; a reply without councilors reaches the view as
                    // an empty list, its default.
                    view?.showCouncilors(result.councilors)
                }
            }))
    }
}
