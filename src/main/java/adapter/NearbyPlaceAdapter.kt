/*
 * Lists nearby places with name, address and distance in kilometres. It has no loading view type:
 * onCreateViewHolder always inflates a place row, so every entry in items has to be a place.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import db.Language
import app.prefs.PrefKey
import base.BaseRecyclerAdapter
import base.BaseViewHolder
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.BariKoiResponse
import notifications.AppUtils
import ui.ViewIds
import java.text.DecimalFormat

class NearbyPlaceAdapter(context: Context, val markerIcon: Int): BaseRecyclerAdapter<BariKoiResponse.SinglePlace>(context) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(holder){
            is NearbyPlaceViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = layoutInflater!!.inflate(R.layout.item_view_nearby_place,parent,false)
        return NearbyPlaceViewHolder(view)
    }


    inner class NearbyPlaceViewHolder(itemView: View): BaseViewHolder(itemView){

        override fun bind(position: Int) {
            val place = items[position] as BariKoiResponse.SinglePlace

            itemView.findViewById<TextView>(ViewIds.tvNearbyPlaceName).text = place.name
            itemView.findViewById<TextView>(ViewIds.tvNearbyPlaceAddress).text = place.address

            // Meters are divided by 1000 and formatted with at most two decimals and no forced
            // leading zero, using the default locale's separator. For example, 1234 m gives "1.23"
            // and 500 m gives ".5".
            var distanceInKM = DecimalFormat("##.##").format(place.distanceInMeters / 1000.00)

            // The language is read from preferences here rather than from the base adapter's
            // language. If prefManager is null the comparison fails and Western digits stay.
            if( prefManager?.getString(PrefKey.APP_LANGUAGE.name) == Language.BENGALI.name ){
                distanceInKM = AppUtils.getInstance().toBengaliDigits(distanceInKM)
            }

            // The text is the distance label, the number and the km unit, joined by single spaces.
            itemView.findViewById<TextView>(ViewIds.tvNearbyPlaceDistance).text = "${context.getString(R.string.distance)} $distanceInKM ${context.getString(R.string.km)}"
        }
    }


}
