/*
 * Loads the notification list and marks single notifications as seen, both through UserApiService
 * on the IO scheduler with results delivered on the main thread. Only loadNotifications shows
 * loading and forwards its result to the view, while markAsSeen discards its response.
 */
package app.citizen.notification

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.NotificationResponse
import com.minotix.citizen.data.network.api_service.UserApiService
import javax.inject.Inject

class NotificationPresenter (view: NotificationView) : BasePresenter<NotificationView?>(view){
    @Inject
    lateinit var userApiService: UserApiService

    fun loadNotifications(){
        view?.showLoading(context.getString(R.string.please_wait))
        // The "html" argument is passed through as is; if compositeDisposable is null, the request
        // is never built.
        compositeDisposable?.add(userApiService.getNotifications("html").subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler()).subscribeWith(object :SSDisposableSingleObserver<NotificationResponse,NotificationView?>(view){
                override fun handleResult(response: NotificationResponse) {
                    this@NotificationPresenter.view?.showNotifications(response.notifications)
                }

            }))
    }

    fun markAsSeen(url:String){
        compositeDisposable?.add(userApiService.setNotificationAsSeen(url).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler()).subscribeWith(MarkSeenObserver(view)))
    }

   /**
    * Nested rather than inner, so it holds no reference to the presenter and receives the view
    * only through its constructor.
    */
   class MarkSeenObserver (view: NotificationView?) : SSDisposableSingleObserver<NotificationResponse.SingleNotification, NotificationView?>(view){
        override fun handleResult(response: NotificationResponse.SingleNotification) {
            // Nothing to update once the notification is marked as seen.
        }

    }
}
