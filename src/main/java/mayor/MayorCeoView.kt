package mayor

import base.BaseView
import com.minotix.citizen.data.network.api_response.MayorCeoResponse

/**
 * Also gets the loading call from BaseView before the info arrives.
 */
interface MayorCeoView : BaseView {
    /**
     * Shows the mayor and CEO info loaded by the presenter
     *
     * @param mayorCeoResponse The loaded mayor and CEO info
     */
    fun showMayorCeo(mayorCeoResponse: MayorCeoResponse)
}
