/*
 * Callbacks through which the presenter delivers a complaints page or reports a failed load.
 */
package app.complaints

import com.minotix.citizen.data.network.api_response.GetComplainResponse
import base.BaseView

interface ComplaintsView: BaseView {
    fun showComplaints(response: GetComplainResponse)
    fun onComplaintsFailed()
}
