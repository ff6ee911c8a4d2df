/*
 * Sends a device token to the user API on the IO scheduler and delivers the result to
 * RegisterTokenObserver on the main thread. userApiService must be injected before
 * registerDeviceToken runs, or the lateinit access throws.
 */
package app.devicetoken

import base.BasePresenter
import com.minotix.citizen.data.network.api_service.UserApiService
import javax.inject.Inject

class DeviceTokenPresenter(view: DeviceTokenView) : BasePresenter<DeviceTokenView>(view) {
    @Inject
    internal lateinit var userApiService: UserApiService

    fun registerDeviceToken(deviceToken: String) {
        // With a null compositeDisposable the argument is not evaluated, so no request is made.
        compositeDisposable?.add(
            userApiService.storeDeviceToken(deviceToken)
                .subscribeOn(schedulerProvider.ioScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeWith(RegisterTokenObserver(view))
        )
    }
}
