/*
 * Drives the complaint screen: each method runs one network Single on the io scheduler and
 * delivers its result to ComplainView on the main thread. Each subscription is added to the
 * inherited compositeDisposable. If that is null, the Kotlin safe call skips the argument, so the
 * request is never subscribed. Each lateinit service must be assigned before the method using it
 * is called. Error delivery is left to SSDisposableSingleObserver, except where a callback is
 * overridden here.
 */
package app.complain

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.BarikoiAddressFromLatLongResponse
import com.minotix.citizen.data.network.api_response.CheckGeoFencingResponse
import com.minotix.citizen.data.network.api_response.IssueTypeResponse
import com.minotix.citizen.data.network.api_response.PostDataResponse
import com.minotix.citizen.data.network.api_service.BariKoiApiService
import com.minotix.citizen.data.network.api_service.ComplainApiService
import com.minotix.citizen.data.network.api_service.UserApiService
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ComplainPresenter(view: ComplainView) : BasePresenter<ComplainView>(view) {

    /**
     * Read by loadSubIssueTypes and submitComplain; either throws if it is still unassigned.
     */
    lateinit var complainApiService: ComplainApiService
    /**
     * Read only by checkGeoFencing.
     */
    lateinit var userApiService: UserApiService
    lateinit var barikoiApiService: BariKoiApiService

    /**
     * Passes the whole sub issue type response for the category id to the view, without filtering.
     */
    fun loadSubIssueTypes(categoryId: String) {
        compositeDisposable?.add(complainApiService.getSubIssueType(categoryId)
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<IssueTypeResponse, ComplainView>(view) {
                override fun handleResult(response: IssueTypeResponse) {
                    view?.showSubIssueTypes(response)
                }

            })
        )
    }

    fun submitComplain(dataMap: HashMap<String, RequestBody>, image: MultipartBody.Part?) {
        // The loading message appears before the request is built; nothing in this method hides it
        // again.
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(
            complainApiService.addComplain(dataMap, image)
                .subscribeOn(schedulerProvider.ioScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeWith(object : SSDisposableSingleObserver<PostDataResponse, ComplainView>(view) {
                    override fun handleResult(response: PostDataResponse) {
                        // Status 200 reports success and 423 shows the server's error text; any
                        // other status changes nothing on screen.
                        if (response.status == 200) {
                            view?.onComplainSubmitted()
                        } else if (response.status == 423) {
                            view?.showError(response.error!!)
                        }
                    }

                    // The loop breaks after its first pass, so only the first entry in insertion
                    // order is shown: {title=Required, ward=Invalid} shows just Required. An empty
                    // map shows nothing.
                    override fun onValidationErrors(errorMap: LinkedHashMap<String, String>) {
                        for ((k, v) in errorMap) {
                            view?.showError(v)
                            break
                        }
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
                    SSDisposableSingleObserver<BarikoiAddressFromLatLongResponse, ComplainView>(view) {
                    override fun handleResult(response: BarikoiAddressFromLatLongResponse) {
                        if (response.status == 200) {
                            // Joins address and area with a comma: "House 3" and "Block A" become
                            // "House 3, Block A". Any status other than 200 leaves the address
                            // unchanged.
                            val address = response.place!!.address + ", " + response.place!!.area
                            view?.showAddress(address)
                        }
                    }

                })
        )
    }

    fun checkGeoFencing(url: String) {
        compositeDisposable?.add(
            userApiService.checkGeoFencing(url)
                .subscribeOn(schedulerProvider.ioScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeWith(object :
                    SSDisposableSingleObserver<CheckGeoFencingResponse, ComplainView>(view) {
                    override fun handleResult(response: CheckGeoFencingResponse) {
                        // Passes true unless the message is exactly "not found in DNCC". Any other
                        // text, including different casing, counts as found.
                        view?.showGeoFencingResult(response.message != "not found in DNCC")
                    }
                })
        )
    }
}
