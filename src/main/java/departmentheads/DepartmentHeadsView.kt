/*
 * View side of the heads screen; its one callback takes heads despite the parameter name
 * councilors.
 */
package departmentheads

import base.BaseView
import com.minotix.citizen.data.network.api_response.GetDepartmentalHeadsResponse

interface DepartmentHeadsView : BaseView {
    fun showDepartmentHeads(councilors: ArrayList<GetDepartmentalHeadsResponse.SingleHeads>)
}
