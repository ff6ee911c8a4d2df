/*
 * Shows disaster notices as rows, and null list entries as loading rows. getItemViewType marks
 * null entries as the loading type, and onCreateViewHolder builds either the inherited loading
 * holder or a DisasterViewHolder. bind sets the date, title, read-state colour, HTML description
 * and image. A tap on a row reports its current adapter position to the DisasterClickListener
 * passed in at construction.
 */
package adapter

import androidx.core.content.ContextCompat
import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.BaseRecyclerAdapter
import base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.GetDisasterResponse.SingleDisaster
import db.Language
import media.ImageLoader
import notifications.AppUtils
import notifications.DateFormatter
import ui.ViewIds

public class DisasterAdapter(
        context: Context,  private val detailsBtnClickListener: DisasterClickListener
): BaseRecyclerAdapter<SingleDisaster>(context) {
    /**
     * A null entry gets viewTypeLoading and any other entry gets viewTypeItem. For example, items
     * [a, b, null] give two item rows and then one loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position]!=null) viewTypeItem else viewTypeLoading
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val holder:BaseViewHolder

        if (viewType == viewTypeLoading)
        {
            holder = createLoadingViewHolder(parent)

        }
        else
        {

            val v = layoutInflater.inflate(R.layout.item_view_disaster, parent, false)
            holder = DisasterViewHolder(v)
        }
        return holder
    }

    /**
     * Loading holders are never bound, so a null entry never reaches the cast in bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is DisasterViewHolder) {
            holder.bind(position)
        }
    }

    inner class DisasterViewHolder(itemView: View) : BaseViewHolder(itemView),View.OnClickListener{

        override fun bind(pos: Int) {

            val data = items[pos] as SingleDisaster

            val (date,month) = if(language == Language.BENGALI.name) AppUtils.getInstance().toBengaliDigits(data.disasterDay) to data.disasterMonth else data.disasterDay to data.disasterMonth

            // The date row is built from createdAt through DateFormatter, not from the day and
            // month fields.
            itemView.findViewById<TextView>(ViewIds.tvDisasterDate).text=DateFormatter.getInstance().formatDate(data.createdAt)

            itemView.findViewById<TextView>(ViewIds.tvDisasterTitle).text=data.title

            // An isRead of 0 colours the title with colorPrimary, and any other value uses
            // darker_gray. Both branches set a colour so a recycled row does not keep the old one.
            if (data.isRead==0)
                itemView.findViewById<TextView>(ViewIds.tvDisasterTitle).setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
            else
                itemView.findViewById<TextView>(ViewIds.tvDisasterTitle).setTextColor(ContextCompat.getColor(context,android.R.color.darker_gray))

            // Html.fromHtml turns the description's markup into styled text instead of showing the
            // raw tags.
            itemView.findViewById<TextView>(ViewIds.tvDisasterDetails).text=Html.fromHtml(data.description)

            ImageLoader.getInstance().loadImage(context,data.image,itemView.findViewById<RoundedImageView>(ViewIds.imgDisaster))

            // The holder itself is the click listener, so no new listener object is made on each
            // bind.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            // adapterPosition is read when the click happens, so it reflects moves since bind. It
            // is RecyclerView.NO_POSITION when the row has no current position.
            detailsBtnClickListener.onItemClick(adapterPosition)

        }

    }
    /**
     * The callback gets a list position, not the record, so the receiver looks up the record in
     * its own data.
     */
    public interface DisasterClickListener{
       public abstract fun onItemClick(position: Int)
    }

}
