/*
 * Receives BariKoiPresenter's outcome: either a place list, which may be null, or an error message
 * string.
 */
package app.places

import base.BaseView
import com.minotix.citizen.data.network.api_response.BariKoiResponse

interface BariKoiView : BaseView{
    fun showPlaces(mapPlacesData: ArrayList<BariKoiResponse.SinglePlace>?)
    fun showError(errorMessage : String)
}
