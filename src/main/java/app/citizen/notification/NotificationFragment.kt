/*
 * Shows the user's notifications in a list, loaded through NotificationPresenter when the views
 * are set up. Tapping a row opens NotificationDetailsActivity with the notification serialized
 * into a bundle. An unread row is first flipped to read locally, reported to the hosting
 * RefreshListener and sent to the presenter to be marked as seen. When the fragment was built with
 * autoOpenFlag "1", the first loaded notification opens at once, and an empty result shows a
 * status image chosen by the selected language. The host is held only between onAttach and
 * onDetach.
 */
package app.citizen.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.ProgressBar
import adapter.NotificationAdapter
import adapter.RecyclerTouchListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.RefreshListener
import app.prefs.PrefKey
import base.BaseFragment
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.NotificationResponse.SingleNotification
import com.minotix.citizen.ui.NotificationDetailsActivity
import db.Language
import notifications.NavigationUtils
import ui.ViewIds

class NotificationFragment() : BaseFragment<NotificationPresenter>(), NotificationView {
    // Kept in the arguments, so a fragment that the system re-creates keeps it.
    private val autoOpenFlag: String? get() = arguments?.getString("autoOpenFlag")
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var notificationAdapter: NotificationAdapter
    private lateinit var animationController: LayoutAnimationController
    /**
     * Null when the activity does not implement RefreshListener or the fragment is detached, so
     * every use goes through a safe call.
     */
    private var host: RefreshListener? = null
    companion object Factory {
        /**
         * Use this rather than the empty constructor, which leaves the arguments unset, so
         * autoOpenFlag reads as null and nothing opens automatically.
         */
        fun newInstance(autoOpenFlag:String?): NotificationFragment {
            return NotificationFragment().apply { arguments = Bundle().apply { putString("autoOpenFlag", autoOpenFlag) } }
        }
    }

    override fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notificaiton,container,false)
    }

    override fun setupViews(view: Bundle?) {
        // The layout animation is attached here but plays only when showNotifications calls
        // scheduleLayoutAnimation after data arrives.
        animationController = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_slide_from_right)
        linearLayoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        notificationAdapter = NotificationAdapter(requireContext())
        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).run {
            layoutManager=linearLayoutManager
            adapter=notificationAdapter
            layoutAnimation=animationController
            addOnItemTouchListener(RecyclerTouchListener(this@NotificationFragment.requireContext(), this,object:
                RecyclerTouchListener.OnItemTouchListener {
                override fun onItemClick(view: View, position: Int) {
                    val notification = notificationAdapter.getItem(position) as SingleNotification
                    // isRead is 0 for unread. Setting it to 1 on the adapter's own item before
                    // notifying keeps the rebound row showing as read, and a second tap skips both
                    // the host refresh and the mark-as-seen request.
                    if(notification.isRead==0){
                        notification.isRead=1
                        host?.onRefresh()
                        notificationAdapter.notifyItemChanged(position)
                        // The response changes nothing on screen, because the row was already
                        // updated above.
                        presenter.markAsSeen("https://city-services.example/api/user/get-notification-detail/"+notification.id)
                    }
                    // Details open on every tap, read or unread.
                    val bundle = Bundle()
                    bundle.putSerializable(PrefKey.single_notification.name,notification)
                    NavigationUtils.getInstance().startActivityWithBundle(this@NotificationFragment.requireContext(),NotificationDetailsActivity::class.java,PrefKey.DATA_BUNDLE.name,bundle)
                }

                override fun onItemLongClick(view: View, position: Int) {

                }

            }))
        }
        // Stays hidden until a load returns an empty list.
        rootView.findViewById<ImageView>(ViewIds.imgStatus).setVisibility(View.GONE)
        presenter.loadNotifications()
    }

    fun openNotificationDetails(notification:SingleNotification){
        val bundle = Bundle()
        bundle.putSerializable(PrefKey.single_notification.name,notification)
        NavigationUtils.getInstance().startActivityWithBundle(requireContext(),NotificationDetailsActivity::class.java,PrefKey.DATA_BUNDLE.name,bundle)
    }

    override fun showNotifications(notifications: ArrayList<SingleNotification>) {
        if(!notifications.isEmpty()) {
            notificationAdapter.addAll(notifications)
            // equals on a nullable String returns false for null, so a missing flag never
            // auto-opens; only the first notification is opened, after the list has been filled.
            if(autoOpenFlag.equals("1")){
                openNotificationDetails(notifications.first())
            }
            rootView.findViewById<RecyclerView>(ViewIds.recyclerView).scheduleLayoutAnimation()
        }else{
            rootView.findViewById<ImageView>(ViewIds.imgStatus).visibility= View.VISIBLE
            // Any language other than Bengali falls back to the English empty-state image.
            if(selectedLanguage==Language.BENGALI.name){
                rootView.findViewById<ImageView>(ViewIds.imgStatus).setImageResource(R.drawable.ic_empty_notification_ben)
            }else{
                rootView.findViewById<ImageView>(ViewIds.imgStatus).setImageResource(R.drawable.ic_empty_notification_eng)
            }
        }
    }
    /**
     * The message is ignored; only the progress spinner is shown.
     */
    override fun showLoading(loadingMessage: String) {
        rootView.findViewById<ProgressBar>(ViewIds.progress_circular).visibility=View.VISIBLE
    }

    override fun hideLoading() {
        rootView.findViewById<ProgressBar>(ViewIds.progress_circular).visibility=View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A ClassCastException from a host that does not implement RefreshListener is
            // swallowed, which leaves host null so row taps skip the refresh.
            host = context as RefreshListener
        } catch (ignored: Exception) {
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it has left.
        host = null
    }


}
