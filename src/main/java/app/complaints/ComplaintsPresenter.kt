/*
 * Fetches one page of complaints from a given address and hands the result or the failure back to
 * the view. The request is subscribed on the I/O scheduler, its callbacks run on the main thread,
 * and the subscription is held in compositeDisposable.
 */
package app.complaints

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.GetComplainResponse
import com.minotix.citizen.data.network.api_service.ComplainApiService
import javax.inject.Inject

class ComplaintsPresenter(view: ComplaintsView): BasePresenter<ComplaintsView>(view) {

    @Inject
    lateinit var complainApiService: ComplainApiService

    /**
     * Serves first pages and later pages alike, and the view's own state decides which it is. If
     * compositeDisposable is null, the safe call skips its argument, so no request is made.
     */
    fun loadComplaints(url: String) {
        view?.showLoading(context.getString(R.string.please_wait))

        compositeDisposable?.add(
            complainApiService.getComplains(url)
                .subscribeOn(schedulerProvider.ioScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeWith(object : SSDisposableSingleObserver<GetComplainResponse, ComplaintsView>(view) {
                    override fun handleResult(response: GetComplainResponse) {
                        view?.showComplaints(response)
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        view?.onComplaintsFailed()
                    }
                }))
    }
}
