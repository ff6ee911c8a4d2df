/*
 * Lists emergency service names with their numbers in itemview_emergency_service rows.
 * onCreateViewHolder inflates an EmergencyServiceViewHolder, and onBindViewHolder calls its bind,
 * which sets the name and number and wires the call button. The display language comes from the
 * APP_LANGUAGE preference read during each bind. The raw number string goes to the
 * CallButtonClickListener given at construction.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.callbacks.CallButtonClickListener
import app.prefs.PrefKey
import base.BaseRecyclerAdapter
import base.BaseViewHolder
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.GetEmergencyServiceResponse.SingleEmergencyService
import db.Language
import notifications.AppUtils
import ui.ViewIds

public class EmergencyServiceAdapter(
    context: Context, val callButtonClickListener : CallButtonClickListener): BaseRecyclerAdapter<SingleEmergencyService>(context){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val v = layoutInflater.inflate(R.layout.itemview_emergency_service, parent, false)
        return EmergencyServiceViewHolder(v)
    }

    /**
     * Only EmergencyServiceViewHolder instances are bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is EmergencyServiceViewHolder)
        {
            holder.bind(position)
        }
    }

    inner class EmergencyServiceViewHolder( itemView: View):BaseViewHolder(itemView){

        override fun bind(pos: Int) {

            val data = items[pos] as SingleEmergencyService

            itemView.apply {

                findViewById<TextView>(ViewIds.tvEmergencyServiceName).text=data.name
                // This local shadows the inherited language and is read on every bind. If
                // prefManager is null, language is null and the number shows unconverted.
                val language = prefManager?.getString(PrefKey.APP_LANGUAGE.name)


                // The digits are converted only for display. The call listener below still gets
                // the original data.number.
                findViewById<TextView>(ViewIds.tvEmergencyServiceNumber).text= if (language== Language.BENGALI.name) AppUtils.getInstance().toBengaliDigits(data.number) else data.number

                // Each bind replaces the listener, so a recycled row calls its current service's
                // number.
                findViewById<ImageButton>(ViewIds.btnCall).setOnClickListener {

                    callButtonClickListener.onCallClick(data.number)
                }

            }

        }

    }

}
