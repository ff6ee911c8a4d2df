/*
 * Sends a profile update as a multipart request and reports the outcome to ProfileView.
 * updateProfile posts the text fields and the optional file part through UserApiService.
 * Validation errors surface as a single message. On success, a second step runs through
 * RetrofitHelperService, and its callback, ProfileUpdateCallback, is what finally calls
 * onProfileSaved. Both injected services must be set before updateProfile is called.
 */
package app.profile

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.PostDataResponse
import com.minotix.citizen.data.network.api_service.UserApiService
import javax.inject.Inject
import network.RetrofitHelperService
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfilePresenter(view: ProfileView) : BasePresenter<ProfileView>(view) {
    @Inject
    lateinit var userApiService: UserApiService
    @Inject
    lateinit var retrofitHelperService: RetrofitHelperService

    fun updateProfile(dataMap : HashMap<String, RequestBody>, part : MultipartBody.Part?){
        view?.showLoading(context.getString(R.string.updating_profile))
        compositeDisposable?.add(userApiService.updateProfile(dataMap, part)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object :
                SSDisposableSingleObserver<PostDataResponse, ProfileView>(
                    view
                ) {

                // Only the first validation error is shown
                override fun onValidationErrors(errorMap : LinkedHashMap<String, String>){
                    // LinkedHashMap iterates in insertion order, so the message shown belongs to
                    // the first key inserted. An empty map shows nothing.
                    for ((key, value) in errorMap) {
                        view?.showProfileError(value)
                        break
                    }
                }

                override fun handleResult(response: PostDataResponse) {
                    retrofitHelperService.execute(
                        compositeDisposable!!,
                        ProfileUpdateCallback(this@ProfilePresenter)
                    )
                }

            })
        )
    }
}
