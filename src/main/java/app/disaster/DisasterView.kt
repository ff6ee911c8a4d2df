/*
 * The presenter calls this contract to hand the loaded disaster list to the screen.
 */
package app.disaster

import base.BaseView
import com.minotix.citizen.data.network.api_response.GetDisasterResponse

interface DisasterView : BaseView {
    fun showDisasters(disasters: ArrayList<GetDisasterResponse.SingleDisaster>)
}
