/*
 * Callbacks the complaint presenter drives; re-complaint success and conflict are separate
 * methods, and rating errors arrive as ready text.
 */
package complaint

import base.BaseView
import com.minotix.citizen.data.network.api_response.ComplainDetailsResponse

interface ComplainView : BaseView {
    fun showComplainDetails(complainDetailsResponse: ComplainDetailsResponse)
    fun showReComplaintSuccess()
    fun showReComplaintConflict()
    fun showRatingSuccess()
    fun showRatingError(failedMsg: String)
}
