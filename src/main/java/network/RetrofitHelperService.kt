/*
 * Requests the profile with the app's version code and, on success, stores it before the caller's
 * callbacks run. refresh holds the logic; request, refreshUserInfo and execute are the same call
 * under other names. The caller's CompositeDisposable owns the subscription, so disposing it
 * cancels a pending request.
 */
package network

import android.content.Context
import app.prefs.PrefKey
import com.minotix.citizen.data.network.api_response.ProfileResponse
import com.minotix.citizen.data.network.api_service.UserApiService
import com.minotix.citizen.data.prefs.PreferenceManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import notifications.AppUtils
import rx.schedulers.SchedulerProvider

/**
 * Fetches the signed-in user's profile and stores it: as the PROFILE map and field by field under
 * the UserField names that the screens read.
 */
class RetrofitHelperService(
    private val schedulerProvider: SchedulerProvider,
    private val userApiService: UserApiService,
    private val preferenceManager: PreferenceManager,
    private val context: Context
) {
    /**
     * Both methods default to doing nothing. onComplete follows every answer, success or error;
     * onSuccess runs only once the profile is stored.
     */
    interface ResponseCallback {
        fun onSuccess() {}
        fun onComplete() {}
    }

    fun refresh(disposable: CompositeDisposable, callback: ResponseCallback) {
        // getVersionCode gives 0 if the package info can't be read, and the code is sent as text.
        disposable.add(userApiService.getProfile(AppUtils.getInstance().getVersionCode(context).toString())
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : DisposableSingleObserver<ProfileResponse>() {
                override fun onSuccess(response: ProfileResponse) {
                    // Storing comes first, so callbacks that read the preferences already see the
                    // new values.
                    store(response.user)
                    callback.onSuccess()
                    callback.onComplete()
                }

                override fun onError(e: Throwable) {
                    // A failed request leaves the stored profile as it was and only onComplete is
                    // called; the error itself is dropped.
                    callback.onComplete()
                }
            }))
    }

    fun request(disposable: CompositeDisposable, callback: ResponseCallback) = refresh(disposable, callback)

    fun refreshUserInfo(disposable: CompositeDisposable, callback: ResponseCallback) = refresh(disposable, callback)

    fun execute(disposable: CompositeDisposable, callback: ResponseCallback) = refresh(disposable, callback)

    private fun store(user: ProfileResponse.User) {
        // Every null field is written as an empty string, so all nine keys are written on each
        // store.
        val fields = hashMapOf(
            PrefKey.UserField.NAME.name to user.name.orEmpty(),
            PrefKey.UserField.USER_ID.name to user.userId.orEmpty(),
            PrefKey.UserField.EMAIL.name to user.email.orEmpty(),
            PrefKey.UserField.GENDER.name to user.gender.orEmpty(),
            PrefKey.UserField.PROFILE_PIC.name to user.profilePic.orEmpty(),
            PrefKey.UserField.MOBILE_NUMBER.name to user.phone.orEmpty(),
            PrefKey.UserField.DATE_OF_BIRTH.name to user.dateOfBirth.orEmpty(),
            PrefKey.UserField.EMERGENCY_CONTACT.name to user.emergencyContact.orEmpty(),
            PrefKey.UserField.EMERGENCY_CONTACT_NAME.name to user.emergencyContactName.orEmpty()
        )
        preferenceManager.putStringHashMap(PrefKey.PROFILE.name, fields)
        // The same values then go under their own keys, one putString each.
        fields.forEach { (key, value) -> preferenceManager.putString(key, value) }
    }
}
