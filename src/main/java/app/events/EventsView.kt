/*
 * Contract the presenter uses to hand a loaded event list to the screen.
 */
package app.events

import base.BaseView
import com.minotix.citizen.data.network.api_response.GetEventResponse

interface EventsView : BaseView {
    fun showEvents(events: ArrayList<GetEventResponse.SingleEvent>)

}
