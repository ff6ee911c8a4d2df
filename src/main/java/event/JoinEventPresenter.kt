/*
 * Sends a join-event request built from a map of string fields and reports the outcome to the
 * view. A loading message is shown first. The call then runs on the IO scheduler, and the result
 * is delivered on the main thread through SSDisposableSingleObserver. The subscription goes into
 * the inherited compositeDisposable.
 */
package event

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.JoinEventResponse
import com.minotix.citizen.data.network.api_service.UserApiService

class JoinEventPresenter( view: JoinEventView) : BasePresenter<JoinEventView>(view)
{
    lateinit var userApiService: UserApiService


    fun joinEvent(eventData:HashMap<String,String>)
    {

        // The loading message is shown before the request. This handler does not hide it itself.
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(userApiService.joinEvent(eventData).subscribeOn(schedulerProvider.ioScheduler()).unsubscribeOn(schedulerProvider.computationScheduler()).observeOn(schedulerProvider.mainThreadScheduler()).subscribeWith(object : SSDisposableSingleObserver<JoinEventResponse,JoinEventView>(view)
    {
        override fun handleResult(response: JoinEventResponse) {
            // A status of 200 shows the response message, and 423 shows the response error. Any
            // other status produces no call to the view from this handler.
            if (response.status == 200)
            {
                this@JoinEventPresenter.view?.showMessage(response.message)
            }
            else if (response.status == 423)
            {
                this@JoinEventPresenter.view?.showError(response.error)
            }
        }
    }))

    }

}
