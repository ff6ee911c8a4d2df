/*
 * Fills rows from item_view_department_heads with SingleHeads records, in the same shape as the
 * other list adapters here. onCreateViewHolder inflates a DepartmentHeadViewHolder, and
 * onBindViewHolder calls its bind with the position. bind sets the name, designation, photo,
 * office address and phone, converting phone digits when the inherited language is Bengali. A tap
 * on the call button sends the record's phone to the CallButtonClickListener passed in at
 * construction.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.callbacks.CallButtonClickListener
import base.BaseRecyclerAdapter
import base.BaseViewHolder
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.GetDepartmentalHeadsResponse.SingleHeads
import de.hdodenhof.circleimageview.CircleImageView
import db.Language
import media.ImageLoader
import notifications.AppUtils
import ui.ViewIds

public class DepartmentHeadsAdapter(context: Context, val callButtonClickListener : CallButtonClickListener): BaseRecyclerAdapter<SingleHeads>(context){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val v = layoutInflater.inflate(R.layout.item_view_department_heads, parent, false)
        return DepartmentHeadViewHolder(v)
    }

    /**
     * Holders of any other type get no bind call.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is DepartmentHeadViewHolder)
        {
            holder.bind(position)
        }
    }

    inner class DepartmentHeadViewHolder( itemView: View):BaseViewHolder(itemView){

        override fun bind(pos: Int) {

            // The cast throws if the element at pos is null or not a SingleHeads.
            val data = items[pos] as SingleHeads

            itemView.apply {

                findViewById<TextView>(ViewIds.tvDepartmentHeadName).text=data.name

                findViewById<TextView>(ViewIds.tvDepartmentHeadsDesignation).text=data.designation

                // The profile drawable is the placeholder while a URL loads, and it is set
                // directly when there is no URL, so a reused row never keeps another person's
                // photo.
                if (data.departmentalHeadImage!=null)
                {

                    ImageLoader.getInstance().loadImageWithPlaceholder(this@DepartmentHeadsAdapter.context,data.departmentalHeadImage,findViewById<CircleImageView>(ViewIds.imgDepartmentHead),R.drawable.profile)

                }
                else findViewById<CircleImageView>(ViewIds.imgDepartmentHead).setImageResource(R.drawable.profile)

                // The address line is always the address string, then ": ", then officeAddress,
                // with no null check of its own.
                findViewById<TextView>(ViewIds.tvDepartmentHeadsAddress).text=this@DepartmentHeadsAdapter.context.getString(R.string.address)+": "+data.officeAddress

                // Without a phone, a recycled row's phone text and call listener are cleared. The
                // call button's visibility is never changed in this adapter.
                if (data.phone!=null)
                {

                    // In Bengali mode the digits of phone go through toBengaliDigits, giving the
                    // mobile label, ": ", and the converted number. Otherwise the number is shown
                    // as stored.
                    findViewById<TextView>(ViewIds.tvDepartmentHeadsPhoneNumber).text=if (language== Language.BENGALI.name) this@DepartmentHeadsAdapter.context.getString(R.string.mobile)+": "+AppUtils.getInstance().toBengaliDigits(data.phone) else this@DepartmentHeadsAdapter.context.getString(R.string.mobile)+": "+data.phone

                    // The lambda captures this record's phone. Rebinding replaces the listener, so
                    // a reused row dials its current record.
                    findViewById<ImageButton>(ViewIds.btnCall).setOnClickListener {

                        callButtonClickListener.onCallClick(data.phone)
                    }

                }
                else{
                    findViewById<TextView>(ViewIds.tvDepartmentHeadsPhoneNumber).text=null
                    findViewById<ImageButton>(ViewIds.btnCall).setOnClickListener(null)
                }
            }

        }

    }

}
