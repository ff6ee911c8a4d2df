/*
 * Uploads edited profile fields and an optional image as a multipart request. It then stores the
 * token the response returns and refreshes through RetrofitHelperService before telling the view
 * the update finished. The loading message stays up across both steps and is hidden only in
 * ProfileUpdateListener.onSuccess. Validation errors from the upload reach the view as a single
 * message.
 */
package app.profile2

import network.RetrofitHelperService
import app.prefs.PrefKey
import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.RegistrationResponse
import com.minotix.citizen.data.network.api_service.UserApiService
import com.minotix.citizen.data.prefs.PreferenceManager
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfilePresenter(view: ProfileView) :
    BasePresenter<ProfileView>(view) {

    @Inject
    lateinit var userApiService: UserApiService

    @Inject
    lateinit var retrofitHelperService: RetrofitHelperService

    @Inject
    lateinit var pref: PreferenceManager

    /**
     * partImage is nullable, so a profile update may go out without an image.
     */
    fun updateProfileInfo(
        dataMap: HashMap<String, RequestBody>,
        partImage: MultipartBody.Part?
    ) {
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(userApiService.updateProfileInfo(dataMap, partImage)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<RegistrationResponse, ProfileView>(view){
                override fun handleResult(response: RegistrationResponse) {
                    pref.putString(PrefKey.ACCESS_TOKEN.name, response.token)
                    view?.showLoading(context.getString(R.string.please_wait))
                    // The token is saved before refresh is called. compositeDisposable must be
                    // non-null here, or the !! throws.
                    retrofitHelperService.refresh(compositeDisposable!!, ProfileUpdateListener(this@ProfilePresenter))
                }
                // On an empty map the loop never runs, and no error reaches the view.
                override fun onValidationErrors(errorMap: LinkedHashMap<String, String>) {
                    // Only the first validation error is shown.
                    for (error in errorMap.entries) {
                        view?.showError(error.value)
                        return
                    }
                }
            }))
    }
    private class ProfileUpdateListener(presenter: ProfilePresenter) : RetrofitHelperService.ResponseCallback {
        private val presenter: ProfilePresenter = presenter
        override fun onSuccess() {
            presenter.view?.hideLoading()
            presenter.view?.onProfileUpdated()
        }
    }
}
