/*
 * Lists events as rows of month, day, title, description and category, with a loading row for null
 * entries. When the base adapter's language equals the Bengali enum name, only the day is
 * converted to Bengali digits; the month, title and texts are shown as received.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import db.Language
import base.BaseRecyclerAdapter
import base.BaseViewHolder
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.GetEventResponse
import notifications.AppUtils
import ui.ViewIds

class EventAdapter(context: Context): BaseRecyclerAdapter<GetEventResponse.SingleEvent>(context) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(holder){
            is EventViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The base class supplies the loading holder and any other view type gets an event row, so
        // both branches assign the holder before the non-null assertion below.
        var baseViewHolder: BaseViewHolder? = null
        when(viewType){
            viewTypeLoading -> baseViewHolder = super.createLoadingViewHolder(parent)
            else -> {
                val view = layoutInflater!!.inflate(R.layout.item_view_event,parent,false)
                baseViewHolder = EventViewHolder(view)
            }
        }

        return baseViewHolder!!
    }


    inner class EventViewHolder(itemView: View): BaseViewHolder(itemView){

        override fun bind(position: Int) {
            // The cast relies on getItemViewType having sent null entries to the loading holder.
            val event = items[position] as GetEventResponse.SingleEvent
            itemView.findViewById<TextView>(ViewIds.tvEventMonth).text = event.eventMonth
            // Only this local copy is converted; the event object keeps its original day text.
            var day = event.eventDay
            if(language == Language.BENGALI.name){
                day = AppUtils.getInstance().toBengaliDigits(day)
            }
            itemView.findViewById<TextView>(ViewIds.tvEventDay).text = day
            itemView.findViewById<TextView>(ViewIds.tvEventTitle).text = event.title
            itemView.findViewById<TextView>(ViewIds.tvEventDetails).text = event.description
            // The row reads as the localized category label, a colon and a space, then the
            // category name.
            itemView.findViewById<TextView>(ViewIds.tvCategory).text = "${context.getString(R.string.category)}: ${event.category.name}"
        }
    }

    // A null entry stands for the loading row
    override fun getItemViewType(position: Int): Int {
        return if(items[position]!= null) viewTypeItem else viewTypeLoading
    }
}
