/*
 * Runs the two disaster requests on UserApiService: loading the list, which it hands to
 * DisasterView.showDisasters, and marking one item seen, whose reply it ignores. Each request
 * subscribes on the io scheduler, delivers on the main thread and is added to compositeDisposable.
 */
package app.disaster

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.GetDisasterResponse
import com.minotix.citizen.data.network.api_service.UserApiService

class DisasterPresenter(view: DisasterView) : BasePresenter<DisasterView>(view) {

    /**
     * Must be assigned before either method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userApiService: UserApiService

    fun loadDisasters() {
        view?.showLoading(context.getString(R.string.please_wait))
        // When compositeDisposable is null, the safe call skips its whole argument, so the request
        // is never built or subscribed.
        compositeDisposable?.add(userApiService.getDisasters()
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<GetDisasterResponse, DisasterView>(view) {

                override fun handleResult(response: GetDisasterResponse) {
                    // view is read again here, so a view that became null after the request
                    // started gets nothing.
                    view?.showDisasters(response.disaster)
                }
            }))

    }

    /**
     * Takes a full URL, which the fragment builds from the item id.
     */
    fun markDisasterSeen(url: String) {
        compositeDisposable?.add(
            userApiService.setDisasterAsSeen(url)
                .subscribeOn(schedulerProvider.ioScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeWith(object :
                    SSDisposableSingleObserver<GetDisasterResponse.SingleDisaster, DisasterView>(
                        view
                    ) {
                    override fun handleResult(response: GetDisasterResponse.SingleDisaster) {
                        // the response carries nothing that needs handling
                    }
                })
        )
    }
}
