/*
 * Callbacks through which HomePresenter delivers each home screen result on the main thread, one
 * per load method; heat advice, notices and weather may arrive as null, and the others are
 * declared non-null.
 */
package app.citizen.home

import base.BaseView
import com.minotix.citizen.data.network.api_response.ComplainStatusResponse
import com.minotix.citizen.data.network.api_response.GetEventResponse
import com.minotix.citizen.data.network.api_response.GetNoticeResponse
import com.minotix.citizen.data.network.api_response.GetUnReadNotificaitonResponse
import com.minotix.citizen.data.network.api_response.HeatAdviceResponse
import com.minotix.citizen.data.network.api_response.TempereatureResponse

interface HomeView:BaseView {
    fun showHeatAdvice(response:HeatAdviceResponse?)
   fun showNotices(notices:ArrayList<GetNoticeResponse.SingleNotice>?)
    fun showComplainStatus(response:ComplainStatusResponse)
    fun showWeather(response:TempereatureResponse?)
    fun showEvents(response:GetEventResponse)
    fun showUnreadCount(response:GetUnReadNotificaitonResponse)
}
