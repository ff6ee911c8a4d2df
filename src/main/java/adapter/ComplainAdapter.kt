/*
 * Shows a paged list of complaints. Each row shows a category label, description, location, status
 * icon, creation date and a remote image. Rows come from the base adapter's items list, where a
 * null entry marks the loading row. getItemViewType maps each entry to a view type, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder fills only complaint rows and
 * leaves the loading row as created.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import base.BaseRecyclerAdapter
import base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.GetComplainResponse
import media.ImageLoader
import notifications.DateFormatter
import ui.ViewIds

class ComplainAdapter(context: Context) : BaseRecyclerAdapter<GetComplainResponse.SingleComplain>(context) {

    /**
     * Only ComplainViewHolder rows are bound; the loading holder from the base class falls through
     * the when and gets no data.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(holder){
            is ComplainViewHolder ->{
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var baseViewHolder: BaseViewHolder? = null
        when(viewType){
            // The base class builds the loading holder; any view type other than viewTypeLoading
            // inflates a complaint row.
            viewTypeLoading -> baseViewHolder = super.createLoadingViewHolder(parent)
            else -> {
                val view = layoutInflater!!.inflate(R.layout.item_view_my_complaint,parent,false)
                baseViewHolder = ComplainViewHolder(view)
            }
        }

        // Both branches of the when assign the holder, so this non-null assertion holds for every
        // view type.
        return baseViewHolder!!
    }

    // A null entry stands for the loading row
    override fun getItemViewType(position: Int): Int {
        return if(items[position]!= null) viewTypeItem else viewTypeLoading
    }


    inner class ComplainViewHolder(itemView: View): BaseViewHolder(itemView){

        override fun bind(position: Int) {

            // The cast relies on getItemViewType having sent null entries to the loading holder; a
            // null at this position would throw here.
            val complain = items[position] as GetComplainResponse.SingleComplain

            // Category ids 1 to 8 each pick a string resource. Any other id clears the label.
            when(complain.complainCategory.categoryId){
                1 -> itemView.findViewById<TextView>(ViewIds.tvComplaintType).text = context.getString(R.string.rasta)
                2 -> itemView.findViewById<TextView>(ViewIds.tvComplaintType).text = context.getString(R.string.mosha)
                3 -> itemView.findViewById<TextView>(ViewIds.tvComplaintType).text = context.getString(R.string.aborjona)
                4 -> itemView.findViewById<TextView>(ViewIds.tvComplaintType).text = context.getString(R.string.bati)
                5 -> itemView.findViewById<TextView>(ViewIds.tvComplaintType).text = context.getString(R.string.public_toilet)
                6 -> itemView.findViewById<TextView>(ViewIds.tvComplaintType).text = context.getString(R.string.nordoma)
                7 -> itemView.findViewById<TextView>(ViewIds.tvComplaintType).text = context.getString(R.string.oboidho_sthapona)
                8 -> itemView.findViewById<TextView>(ViewIds.tvComplaintType).text = context.getString(R.string.pani)
                else -> itemView.findViewById<TextView>(ViewIds.tvComplaintType).text = null
            }

            // Every view is set on every bind, including the cleared label and one of the two
            // status icons, because holders are recycled and would otherwise keep the previous
            // complaint's values.
            itemView.findViewById<TextView>(ViewIds.tvComplaintDetails).text = complain.description
            itemView.findViewById<TextView>(ViewIds.tvComplaintLocation).text = complain.location

            // Statuses "3" and "-1" show the accepted icon, all others the ongoing one
            if(complain.status == "3" ||complain.status =="-1" ){
                itemView.findViewById<ImageView>(ViewIds.imgComplainStatus).setImageResource(R.drawable.ic_complain_accept)
            }else {
                itemView.findViewById<ImageView>(ViewIds.imgComplainStatus).setImageResource(R.drawable.ic_complain_ongoing)
            }

            // createdAt goes to the shared DateFormatter as received; the shown text is whatever
            // formatDate returns for it.
            val date = DateFormatter.getInstance().formatDate(complain.createdAt)
            itemView.findViewById<TextView>(ViewIds.tvComplainDate).text = date

            // The image field is appended straight to a fixed upload path, so it has to be a file
            // name relative to that folder; ImageLoader then loads the result into the rounded
            // image view.
            val fullUrl = "https://cityservices.example/assets/upload/complains/" + complain.image
            ImageLoader.getInstance().loadImage(context, fullUrl, itemView.findViewById<RoundedImageView>(ViewIds.imgComplaint))
        }
    }
}
