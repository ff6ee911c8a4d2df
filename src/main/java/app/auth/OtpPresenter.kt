/*
 * Requests a one-time code for a phone number from the auth API, then verifies the code the user
 * enters and routes the result to the view. Both calls show a loading message first, run on the
 * I/O scheduler, deliver on the main thread and register their subscription in the presenter's
 * composite disposable. For a registered number, the returned token is saved, and a refresh
 * through RetrofitHelperService must succeed before the view hears back. The injected lateinit
 * fields must be set before either request runs.
 */
package app.auth

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.RequestOtpResponse
import com.minotix.citizen.data.network.api_response.VerifyOtpResponse
import com.minotix.citizen.data.network.api_service.UserAuthApiService
import com.minotix.citizen.data.prefs.PreferenceManager
import app.prefs.PrefKey
import network.RetrofitHelperService
import javax.inject.Inject

class OtpPresenter(view: OtpView) :
    BasePresenter<OtpView>(view) {

    @Inject
    lateinit var userAuthApiService: UserAuthApiService

    @Inject
    lateinit var mPref: PreferenceManager

    @Inject
    lateinit var retrofitHelperService: RetrofitHelperService

    /**
     * signingKey goes to getOtp unchanged; on success the view only gets onOtpSent, and the
     * response body is not read.
     */
    fun requestOtp(phoneNumber: String, signingKey: String) {
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(userAuthApiService.getOtp(phoneNumber,signingKey)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<RequestOtpResponse, OtpView>(view) {
                override fun handleResult(response: RequestOtpResponse) {
                    view?.onOtpSent()
                }
            }))
    }

    fun verifyOtp(mobileNumber: String, otp: String) {
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(userAuthApiService.verifyOtp(mobileNumber, otp)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<VerifyOtpResponse, OtpView>(view) {

                // There are three outcomes: a 423 status shows the response error, a non-null
                // registered flag picks one of the two branches below, and anything else makes no
                // call to the view.
                override fun handleResult(response: VerifyOtpResponse) {

                    // Status 423: the number is locked.
                    if (response.status != null && response.status == 423) {
                        view?.showOtpError(response.error!!)
                    } else if (response.registered != null) {
                        if (response.registered!!) {
                            mPref.putBoolean("is_registered", true)
                            mPref.putString(PrefKey.ACCESS_TOKEN.name, response.token!!)
                            // The token is stored before refresh is called, and the view hears
                            // nothing until OtpVerifiedListener.onSuccess runs.
                            // compositeDisposable must be non-null here, or the !! throws.
                            retrofitHelperService.refresh(compositeDisposable!!, OtpVerifiedListener(this@OtpPresenter, response))
                        } else {
                            mPref.putBoolean("is_registered", false)
                            view?.onRegistrationRequired(response)
                        }
                    }
                }

                // A wrong code comes back as a validation error on the otp field.
                override fun onValidationErrors(errorMap: LinkedHashMap<String, String>) {
                    // LinkedHashMap keeps insertion order, so this shows the earliest-added error.
                    view?.showOtpError(errorMap.values.first())
                }
            }))
    }

    /**
     * Keeps the presenter and the verify response so that, once refresh succeeds, that same
     * response reaches the view's onRegistrationRequired.
     */
    private class OtpVerifiedListener(presenter: OtpPresenter, response: VerifyOtpResponse) :
        RetrofitHelperService.ResponseCallback {
        private val presenter: OtpPresenter = presenter;
        private val response: VerifyOtpResponse = response
        override fun onSuccess() {
            presenter.view?.onRegistrationRequired(response)
        }
    }
}
