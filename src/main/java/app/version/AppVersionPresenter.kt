/*
 * Checks the published app version and resolves an address, reporting both to AppVersionView on
 * the main thread. When the version response arrives, it may start a further RetrofitHelperService
 * request on the same compositeDisposable. checkAppVersion reads three of the lateinit fields:
 * userApiService, mPrefManager and retrofitHelperService. fetchAddressByLatLong needs only
 * barikoiApiService.
 */
package app.version

import base.BasePresenter
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.BarikoiAddressFromLatLongResponse
import com.minotix.citizen.data.network.api_response.GetAppVersionResponse
import com.minotix.citizen.data.network.api_service.BariKoiApiService
import com.minotix.citizen.data.network.api_service.UserApiService
import com.minotix.citizen.data.prefs.PreferenceManager
import app.prefs.PrefKey
import network.RetrofitHelperService

class AppVersionPresenter(view: AppVersionView) : BasePresenter<AppVersionView>(
    view
) {
    lateinit var userApiService: UserApiService
    lateinit var barikoiApiService: BariKoiApiService
    lateinit var retrofitHelperService: RetrofitHelperService
    lateinit var mPrefManager: PreferenceManager

    fun checkAppVersion() {
        compositeDisposable?.add(
            userApiService.getAppVersion()
                .subscribeOn(schedulerProvider.ioScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeWith(object :
                    SSDisposableSingleObserver<GetAppVersionResponse, AppVersionView>(view) {
                    override fun handleResult(response: GetAppVersionResponse) {

                        // Both stored flags must be true, and a missing key reads as false, so a
                        // fresh install skips the extra request. Its completion callback does
                        // nothing, and showAppVersion runs right away without waiting for it.
                        if (mPrefManager.getBoolean("is_registered", false) && mPrefManager.getBoolean(PrefKey.KEEP_ME_LOGGED_IN.name, false)) {
                            retrofitHelperService.request(compositeDisposable!!, object: RetrofitHelperService.ResponseCallback{
                                override fun onComplete() {
                                }
                            })
                        }
                        view?.showAppVersion(response)
                    }
                })
        )
    }

    fun fetchAddressByLatLong(url: String) {
        compositeDisposable?.add(
            barikoiApiService.getAddressByLatLong(url)
                .subscribeOn(schedulerProvider.ioScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeWith(object :
                    SSDisposableSingleObserver<BarikoiAddressFromLatLongResponse, AppVersionView>(view) {
                    override fun handleResult(response: BarikoiAddressFromLatLongResponse) {
                        if (response.status == 200) {
                            // Address and area are joined with a comma; any status other than 200
                            // is ignored.
                            val address = response.place!!.address + ", " + response.place!!.area
                            view?.showAddress(address)
                        }
                    }

                })
        )
    }
}
