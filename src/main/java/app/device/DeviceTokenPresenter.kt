/*
 * Registers or removes the device token with the user API as fire-and-forget calls. No loading is
 * shown, each request runs on the I/O scheduler and is observed on the main thread, and both
 * observers ignore the successful response. Subscriptions go into the presenter's composite
 * disposable, and userApiService must be injected before either method is called.
 */
package app.device

import base.BasePresenter
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.PostDataResponse
import com.minotix.citizen.data.network.api_service.UserApiService
import javax.inject.Inject

class DeviceTokenPresenter(view: DeviceView) : BasePresenter<DeviceView>(view) {
    fun removeDeviceToken() {
        compositeDisposable?.add(userApiService.removeDeviceToken()
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(RemoveTokenObserver(view)))
    }
fun registerDeviceToken(deviceToken:String){
    compositeDisposable?.add(userApiService.storeDeviceToken(deviceToken)
        .subscribeOn(schedulerProvider.ioScheduler())
        .unsubscribeOn(schedulerProvider.computationScheduler())
        .observeOn(schedulerProvider.mainThreadScheduler())
        .subscribeWith(RegisterTokenObserver(view)))
}
    @Inject
    lateinit var userApiService: UserApiService

    /**
     * This class is nested rather than inner, so it holds only the view passed in and not the
     * presenter.
     */
    class RegisterTokenObserver(view:DeviceView?) : SSDisposableSingleObserver<PostDataResponse,DeviceView>(view){
        override  fun handleResult(response: PostDataResponse) {
        }

    }
class RemoveTokenObserver(view:DeviceView?) : SSDisposableSingleObserver<PostDataResponse, DeviceView>(view) {
    override fun handleResult(response: PostDataResponse) {
    }
}
}
