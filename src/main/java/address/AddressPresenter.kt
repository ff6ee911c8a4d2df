/*
 * Sends complaint submissions, geofence checks, coordinate-to-address lookups and area-list
 * requests through three injected API services, and passes each outcome to an AddressView. Every
 * method follows one pattern: it builds the call, subscribes on the provider's I/O scheduler,
 * observes on its main-thread scheduler, disposes on its computation scheduler, and registers the
 * subscription in compositeDisposable. The injected services must be set before any method runs,
 * or the lateinit access throws.
 */
package address

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.BarikoiAddressFromLatLongResponse
import com.minotix.citizen.data.network.api_response.CheckGeoFencingResponse
import com.minotix.citizen.data.network.api_response.DnccAddressResponse
import com.minotix.citizen.data.network.api_response.PostDataResponse
import com.minotix.citizen.data.network.api_service.BariKoiApiService
import com.minotix.citizen.data.network.api_service.ComplainApiService
import com.minotix.citizen.data.network.api_service.UserApiService
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddressPresenter(view: AddressView): BasePresenter<AddressView>(view) {

    @Inject
    lateinit var complainApiService: ComplainApiService

    @Inject
    lateinit var userApiService: UserApiService

    @Inject
    lateinit var barikoiApiService: BariKoiApiService

    fun addComplain(dataMap: HashMap<String, RequestBody>, part: MultipartBody.Part?) {
        view?.showLoading(context.getString(R.string.please_wait))
        // Because this is a safe call, a null compositeDisposable skips the whole argument
        // expression, so no request is sent at all.
        compositeDisposable?.add(complainApiService.addComplain(dataMap, part)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .subscribeWith(object: SSDisposableSingleObserver<PostDataResponse, AddressView>(view) {
                // errorMap is a LinkedHashMap, so the first entry is the first one inserted; an
                // empty map shows nothing.
                override fun onValidationErrors(errorMap: LinkedHashMap<String, String>) {
                    // Only the first validation error is shown
                    for(entry in errorMap.entries) {
                        view?.showError(entry.value)
                        break
                    }
                }

                override fun handleResult(response: PostDataResponse) {
                    // Only status 200 counts as success; any other status shows the response's
                    // error text instead.
                    if(response.status == 200)
                        view?.onComplainSuccess()
                    else
                        view?.showError(response.error!!)
                }

            }))
    }

    fun checkGeoFencing(url: String) {
        compositeDisposable?.add(userApiService.checkGeoFencing(url)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<CheckGeoFencingResponse, AddressView>(view) {
                override fun handleResult(response: CheckGeoFencingResponse) {
                    // This is true for any message other than this exact string, including a null
                    // message, so only that exact reply reports the location as outside.
                    view?.showGeoFencingResult(response.message != "not found in DNCC")
                }
            }))
    }

    fun fetchAddressFromLatLong(url: String) {
        compositeDisposable?.add(barikoiApiService.getAddressByLatLong(url)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<BarikoiAddressFromLatLongResponse, AddressView>(view) {
                override fun handleResult(response: BarikoiAddressFromLatLongResponse) {
                    // A non-200 status is ignored, so the view receives no address and no error
                    // from this handler.
                    if(response.status == 200) {
                        var address = response.place!!.address
                        val area = response.place.area
                        // For an address of "A" and an area of "B", the view receives "A, B".
                        address = "$address, $area"
                        view?.showAddress(address)
                    }
                }
            }))
    }

    fun fetchDnccAreas() {
        compositeDisposable?.add(complainApiService.getDnccAreas()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .unsubscribeOn(schedulerProvider.computationScheduler())
                .subscribeWith(object: SSDisposableSingleObserver<DnccAddressResponse, AddressView>(view){
                    override fun handleResult(response: DnccAddressResponse) {
                        // The whole response goes to the view unchanged; any filtering or
                        // selection happens there.
                        view?.showDnccAreas(response)
                    }
                }))
    }
}
