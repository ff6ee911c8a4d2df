/*
 * Shows notifications with a title, details and a formatted creation date, and marks unread ones
 * by title colour and icon. There is a single view type, so onCreateViewHolder always inflates a
 * notification row, and bind reads the entry at the given position.
 */
package adapter

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import base.BaseRecyclerAdapter
import base.BaseViewHolder
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.NotificationResponse
import com.minotix.citizen.data.prefs.PreferenceManager
import notifications.DateFormatter
import ui.ViewIds

class NotificationAdapter(context: Context): BaseRecyclerAdapter<NotificationResponse.SingleNotification>(context) {
    var preferenceManager = PreferenceManager(context)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(holder){
            is NotificationViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = layoutInflater!!.inflate(R.layout.item_view_notification,parent,false)
        return NotificationViewHolder(view)
    }

    inner class NotificationViewHolder(itemView: View): BaseViewHolder(itemView){

        override fun bind(position: Int) {
            val notification = items[position] as NotificationResponse.SingleNotification

            val title = notification.title
            val details = notification.description
            // The date comes from the same shared DateFormatter used for complaints, so both lists
            // show dates the same way.
            val date = DateFormatter.getInstance().formatDate(notification.createdAt)


            itemView.findViewById<TextView>(ViewIds.tvNotificationTitle).text = title

            // Only an isRead of exactly 0 counts as unread; any other value, such as 1, is shown
            // as read.
            if(notification.isRead == 0) {
                // Both branches set the colour and the icon because holders are recycled; setting
                // only one state would let a reused row keep the other state's styling.
                itemView.findViewById<TextView>(ViewIds.tvNotificationTitle).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                itemView.findViewById<ImageView>(ViewIds.imgNotificationSeenUnseen).setImageResource(R.drawable.icon_notification_unseen)
            }
            else {
                itemView.findViewById<TextView>(ViewIds.tvNotificationTitle).setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
                itemView.findViewById<ImageView>(ViewIds.imgNotificationSeenUnseen).setImageResource(R.drawable.icon_notification_seen)
            }

            // Details and date are set on every bind, so a recycled row never shows an older
            // notification's text.
            itemView.findViewById<TextView>(ViewIds.tvNotificationDetails).text = details
            itemView.findViewById<TextView>(ViewIds.tvNotificationDate).text = date

        }
    }
}
