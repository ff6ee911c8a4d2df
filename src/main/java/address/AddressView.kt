/*
 * These are callbacks through which AddressPresenter delivers addresses, geofence verdicts,
 * errors, complaint success and areas.
 */
package address

import base.BaseView
import com.minotix.citizen.data.network.api_response.DnccAddressResponse

interface AddressView: BaseView {
    fun showAddress(address: String)
    fun showGeoFencingResult(result: Boolean)
    fun showError(message: String): Unit
    fun onComplainSuccess()
    fun showDnccAreas(dnccAddressResponse: DnccAddressResponse)
}
