/*
 * View side of the councilors screen: it receives the whole ward reply and the councilor list.
 */
package councilors

import base.BaseView
import com.minotix.citizen.data.network.api_response.GetCouncilorResponse
import com.minotix.citizen.data.network.api_response.GetWardsResponse

interface CouncilorsView : BaseView {
    fun showZones(response: GetWardsResponse)
    fun showCouncilors(councilors: ArrayList<GetCouncilorResponse.SingleCouncilor>)
}
