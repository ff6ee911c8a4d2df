/*
 * What NearbyDnccOfficePresenter calls on its screen: the server's message, or the nearby places,
 * which may be null.
 */
package nearbyoffice

import base.BaseView
import com.minotix.citizen.data.network.api_response.BariKoiResponse.SinglePlace

interface NearbyDnccOfficeView : BaseView {
    fun showMessage(message: String)
    fun showNearbyPlaces(sinlgePlaceList: ArrayList<SinglePlace>?)
}
