/*
 * Runs the complaint screen's three network calls in one pattern: show loading where asked, fetch
 * on the io scheduler, deliver on the main thread, then hand the result to the view. Each
 * subscription is added to compositeDisposable, which comes from BasePresenter, and each call is
 * independent, so two taps start two requests.
 */
package complaint

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.ComplainDetailsResponse
import com.minotix.citizen.data.network.api_response.PostDataResponse
import com.minotix.citizen.data.network.api_service.ComplainApiService

/**
 * The complaint details screen: the details, a re-complaint and a rating.
 */
class ComplainPresenter(view: ComplainView) : BasePresenter<ComplainView>(view) {
    /**
     * Must be set before any of the calls below; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var complainApiService: ComplainApiService

    fun loadComplainDetails(complainId: String, showLoading: Boolean) {
        // With showLoading false the details are fetched without the loading message.
        if (showLoading) view?.showLoading(context.getString(R.string.please_wait))
        // If compositeDisposable is null, Kotlin does not evaluate the argument, so no request is
        // sent at all.
        compositeDisposable?.add(complainApiService.getComplainDetails(complainId)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<ComplainDetailsResponse, ComplainView>(view) {
                override fun handleResult(result: ComplainDetailsResponse) {
                    view?.showComplainDetails(result)
                }
            }))
    }

    fun reComplaint(url: String) {
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(complainApiService.reComplaint(url)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<PostDataResponse, ComplainView>(view) {
                override fun handleResult(result: PostDataResponse) {
                    // Only status 200 counts as success; any other status, for example 409, goes
                    // to showReComplaintConflict.
                    if (result.status == 200) view?.showReComplaintSuccess() else view?.showReComplaintConflict()
                }
            }))
    }

    fun submitRating(params: HashMap<String, String>) {
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(complainApiService.submitRating(params)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<PostDataResponse, ComplainView>(view) {
                override fun handleResult(result: PostDataResponse) {
                    // A non-200 status shows the server's error text, or the something_wrong
                    // string when error is null.
                    if (result.status == 200) view?.showRatingSuccess()
                    else view?.showRatingError(result.error ?: context.getString(R.string.something_wrong))
                }

                override fun onValidationErrors(errorMap: LinkedHashMap<String, String>) {
                    // Shows only the first message in the map's insertion order; the map must hold
                    // an entry, since first() throws on an empty collection.
                    view?.showRatingError(errorMap.values.first())
                }
            }))
    }
}
