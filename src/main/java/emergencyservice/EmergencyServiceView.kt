/*
 * View side of the emergency screen, receiving the service list as name and number entries.
 */
package emergencyservice

import base.BaseView
import com.minotix.citizen.data.network.api_response.GetEmergencyServiceResponse

interface EmergencyServiceView : BaseView {
    fun showEmergencyServices(response: ArrayList<GetEmergencyServiceResponse.SingleEmergencyService>)
}
