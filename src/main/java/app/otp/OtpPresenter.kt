/*
 * Requests a one-time password for a phone number through UserAuthApiService and tells the OtpView
 * when the server answers. requestOtp shows a loading message and then subscribes to the call.
 * userAuthApiService must be injected before requestOtp runs.
 */
package app.otp

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.RequestOtpResponse
import com.minotix.citizen.data.network.api_service.UserAuthApiService
import javax.inject.Inject

class OtpPresenter(view: OtpView) : BasePresenter<OtpView>(view) {
    @Inject
    lateinit var userAuthApiService: UserAuthApiService

    fun requestOtp(phoneNumber: String, signingKey: String) {
        view?.showLoading(context.getString(R.string.please_wait))
        // A Kotlin safe call skips evaluating its argument, so the request is built and subscribed
        // only when compositeDisposable is non-null. The call runs on the io scheduler, and its
        // result is observed on the main-thread scheduler, where the view is called.
        compositeDisposable?.add(
            userAuthApiService.getOtp(phoneNumber, signingKey)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .subscribeWith(object :
                    SSDisposableSingleObserver<RequestOtpResponse, OtpView>(
                        view
                    ) {

                    override fun handleResult(response: RequestOtpResponse) {
                        view?.onOtpRequested()
                    }
                })
        )
    }
}
