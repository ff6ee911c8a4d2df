/*
 * Fetches the emergency service list once per call on io and passes it to the view on the main
 * thread.
 */
package emergencyservice

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.GetEmergencyServiceResponse
import com.minotix.citizen.data.network.api_service.UserApiService

class EmergencyServicePresenter(view: EmergencyServiceView) : BasePresenter<EmergencyServiceView>(view) {
    /**
     * Assign before loadServices; an unset lateinit throws.
     */
    lateinit var userApiService: UserApiService

    fun loadServices() {
        view?.showLoading(context.getString(R.string.please_wait))
        // When compositeDisposable is null the argument is never evaluated and no request is made.
        compositeDisposable?.add(userApiService.getEmergencyServices()
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<GetEmergencyServiceResponse, EmergencyServiceView>(view) {
                override fun handleResult(result: GetEmergencyServiceResponse) {
                    // An empty list reaches the view when the reply has no services.
                    view?.showEmergencyServices(result.services)
                }
            }))
    }
}
