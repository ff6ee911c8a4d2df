/*
 * Callbacks through which the presenter reports each complaint-screen request on the main thread.
 */
package app.complain

import base.BaseView
import com.minotix.citizen.data.network.api_response.IssueTypeResponse

interface ComplainView: BaseView {
    fun showSubIssueTypes(response: IssueTypeResponse)
    fun onComplainSubmitted()
    fun showAddress(address: String)
    fun showError(msg: String)
    fun showGeoFencingResult(isFound: Boolean)
}
