/*
 * Fills rows from item_view_councilor with SingleCouncilor records, using one kind of row holder.
 * onCreateViewHolder inflates the row, and onBindViewHolder passes the position to the holder's
 * bind. bind reads the record from the inherited items list and sets the name, designation, photo,
 * ward, phone and MP lines. Ward and phone digits are converted when the inherited language equals
 * Language.BENGALI.name. A call tap hands the phone string to the CallButtonClickListener given at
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
import com.minotix.citizen.data.network.api_response.GetCouncilorResponse.SingleCouncilor
import de.hdodenhof.circleimageview.CircleImageView
import db.Language
import media.ImageLoader
import notifications.AppUtils
import ui.ViewIds

public class CouncilorAdapter(

        context: Context,val callButtonClickListener : CallButtonClickListener): BaseRecyclerAdapter<SingleCouncilor>(context){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val v = layoutInflater.inflate(R.layout.item_view_councilor, parent, false)
        return CouncilorViewHolder(v)
    }

    /**
     * Only CouncilorViewHolder instances get bound; a holder of any other type is left untouched.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is CouncilorViewHolder)
        {
            holder.bind(position)
        }
    }

    inner class CouncilorViewHolder( itemView: View):BaseViewHolder(itemView){

        override fun bind(pos: Int) {

            // The "as" cast throws if the element is null or another type, so every bound position
            // must hold a SingleCouncilor.
            val data = items[pos] as SingleCouncilor

            itemView.apply {

                findViewById<TextView>(ViewIds.tvCouncilorName).text=data.name

                findViewById<TextView>(ViewIds.tvCouncilorDesignation).text=data.designation

                // The image loads only when a URL is present, with R.drawable.profile as the
                // placeholder, which a row without a URL shows.
                if (data.councilorImage!=null)
                {

                    ImageLoader.getInstance().loadImageWithPlaceholder(this@CouncilorAdapter.context,data.councilorImage,findViewById<CircleImageView>(ViewIds.imgCouncilor),R.drawable.profile)

                }
                else findViewById<CircleImageView>(ViewIds.imgCouncilor).setImageResource(R.drawable.profile)

                // For ward "12", the text is the ward_no string, then " - ", then "12" run through
                // toBengaliDigits when the language is Bengali, or "12" as is otherwise.
                findViewById<TextView>(ViewIds.tvCouncilorWard).text=if (language== Language.BENGALI.name) this@CouncilorAdapter.context.getString(R.string.ward_no)+" - "+AppUtils.getInstance().toBengaliDigits(data.word) else this@CouncilorAdapter.context.getString(R.string.ward_no)+" - "+data.word

                // Rows are recycled, so both branches reset the call button's visibility and the
                // phone text, or a row would keep the previous record's values.
                if (data.phone!=null)
                {
                    findViewById<ImageButton>(ViewIds.btnCall).visibility= View.VISIBLE

                    findViewById<TextView>(ViewIds.tvCouncilorPhoneNumber).text=if (language== Language.BENGALI.name) this@CouncilorAdapter.context.getString(R.string.mobile)+": "+AppUtils.getInstance().toBengaliDigits(data.phone) else this@CouncilorAdapter.context.getString(R.string.mobile)+": "+data.phone

                    findViewById<ImageButton>(ViewIds.btnCall).setOnClickListener {

                        callButtonClickListener.onCallClick(data.phone)
                    }

                }
                else{
                    findViewById<ImageButton>(ViewIds.btnCall).visibility= View.GONE
                    findViewById<TextView>(ViewIds.tvCouncilorPhoneNumber).text=null
                }
                // The lambda ends in an assignment, so let yields Unit and the elvis branch runs
                // only when mp is null; that branch clears the MP text on a reused row.
                data.mp?.let {

                    findViewById<TextView>(ViewIds.tvCouncilorMp).text=this@CouncilorAdapter.context.getString(R.string.honourable_member_of_perlament)+" - "+ it
                }?:findViewById<TextView>(ViewIds.tvCouncilorMp).let{it.text=null}
            }

        }

    }

}
