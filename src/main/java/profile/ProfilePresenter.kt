/*
 * Submits a gender change and, once the server answers, asks the helper service to refresh the
 * user info. It reports success to the ProfileView only after that refresh completes. The refresh
 * is given the same compositeDisposable that holds the update request.
 */
package profile

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.PostDataResponse
import com.minotix.citizen.data.network.api_service.UserApiService
import network.RetrofitHelperService
import javax.inject.Inject

class ProfilePresenter(view: ProfileView): BasePresenter<ProfileView>(view) {

    @Inject
    lateinit var userApiService: UserApiService

    @Inject
    lateinit var retrofitHelperService: RetrofitHelperService

    fun updateGender(gender: String) {
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(
                userApiService.updateGender(gender)
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.mainThreadScheduler())
                        .unsubscribeOn(schedulerProvider.computationScheduler())
                        .subscribeWith(object: SSDisposableSingleObserver<PostDataResponse, ProfileView>(view) {
                            override fun handleResult(response: PostDataResponse) {
                                // handleResult does not check response.status, so the refresh runs
                                // for any response that reaches it. onGenderUpdated waits for the
                                // refresh's onComplete rather than firing on the update itself.
                                retrofitHelperService.refreshUserInfo(compositeDisposable!!, object: RetrofitHelperService.ResponseCallback {
                                    override fun onComplete() {
                                        view?.onGenderUpdated()
                                    }
                                })
                            }
                        }))
    }
}
