/*
 * Fetches events through UserApiService and hands them to the view. loadEvents shows loading, runs
 * the request on the io scheduler and delivers the result on the main thread. It then passes the
 * response's events to showEvents, and compositeDisposable keeps the subscription.
 */
package app.events

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.GetEventResponse
import com.minotix.citizen.data.network.api_service.UserApiService
import javax.inject.Inject

class EventsPresenter(view: EventsView) : BasePresenter<EventsView>(view) {
    @Inject
    lateinit var userApiService: UserApiService

    fun loadEvents() {

        if (view != null) view!!.showLoading(
            context.getString(
                R.string.please_wait
            )
        )
        // If compositeDisposable is null, the safe call skips evaluating its argument, so the
        // request never starts.
        compositeDisposable?.add(
            userApiService.getEvents()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .subscribeWith(object : SSDisposableSingleObserver<GetEventResponse, EventsView?>(
                    view
                ) {
                    override fun handleResult(response: GetEventResponse) {
                        if (view != null) view!!.showEvents(response.events)
                    }
                })
        )
    }
}
