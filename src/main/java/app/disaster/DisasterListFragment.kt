/*
 * Shows the disaster alerts in a vertical RecyclerView, asks DisasterPresenter to load them and
 * fills the adapter when the presenter calls showDisasters. Tapping a row marks it read locally,
 * tells the host's ActionListener and asks the presenter to mark it seen on the server, then opens
 * DisasterDetailsActivity with the item serialized into a bundle. setupViews must build the
 * adapter before loadDisasters runs, because showDisasters writes into that adapter. The "type"
 * argument, set through create, decides whether the first loaded item opens at once, and an empty
 * result shows an empty-state image chosen by language.
 */
package app.disaster

import adapter.DisasterAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionListener
import app.prefs.PrefKey
import base.BaseFragment
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.GetDisasterResponse
import com.minotix.citizen.ui.DisasterDetailsActivity
import db.Language
import kotlinx.android.synthetic.main.fragment_shotorkobarta.view.*
import notifications.NavigationUtils

class DisasterListFragment() : BaseFragment<DisasterPresenter>(),
    DisasterView {

    // Kept in the arguments, so a fragment that the system re-creates keeps it.
    private val type: String? get() = arguments?.getString("type")

    lateinit var disasterAdapter: DisasterAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var animationController: LayoutAnimationController
    /**
     * Set in onAttach only when the host implements ActionListener and cleared in onDetach, so a
     * null value just means no one is told about read items.
     */
    private var listener: ActionListener? = null

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_shotorkobarta, container, false)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        animationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_from_right)
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        disasterAdapter = DisasterAdapter(context, object : DisasterAdapter.DisasterClickListener {
            override fun onItemClick(position: Int) {
                val event = disasterAdapter.getItem(position) as GetDisasterResponse.SingleDisaster
                // Only unread items (isRead 0) go through the read steps, so a second tap on the
                // same row sends no second request and no second onAction, while the details
                // screen still opens on every tap.
                if (event.isRead == 0) {
                    event.isRead = 1
                    listener?.onAction()
                    // Redraws just this row so it shows the changed isRead flag.
                    disasterAdapter.notifyItemChanged(position)
                    // The request path ends with the item's id.
                    presenter.markDisasterSeen("https://city-portal.example/api/user/get-detail-alert/" + event.id)
                }
                val mBundle = Bundle().apply {
                    putSerializable(PrefKey.single_disaster.name, event)
                }

                NavigationUtils.getInstance().startActivityWithBundle(
                    context,
                    DisasterDetailsActivity::class.java,
                    PrefKey.DATA_BUNDLE.name,
                    mBundle
                )
            }
        })
        rootView.recyclerView.run {
            layoutManager = linearLayoutManager
            adapter = disasterAdapter
            layoutAnimation = animationController
        }

        // Stays hidden until showDisasters receives an empty list.
        rootView.imgStatus.visibility = View.GONE
        // Called last, because the result lands in showDisasters, which needs the adapter and
        // recycler set up above.
        presenter.loadDisasters()
    }

    override fun showLoading(loadingMessage: String) {
        rootView.progress_circular.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        rootView.progress_circular.visibility = View.GONE
    }

    override fun showDisasters(disasters: ArrayList<GetDisasterResponse.SingleDisaster>) {
        if (disasters.isNotEmpty()) {
            disasterAdapter.addAll(disasters)
            // for type "2" a disaster's details open right away
            if (type.equals("2")) {
                openDisasterDetails(disasters.first())
            }
            // Replays the slide-from-right layout animation on the next layout pass.
            rootView.recyclerView.scheduleLayoutAnimation()
        } else {
            rootView.imgStatus.visibility = View.VISIBLE
            // Any language value other than Language.BENGALI.name, null included, gets the English
            // image.
            if (selectedLanguage == Language.BENGALI.name) {
                rootView.imgStatus.setImageResource(R.drawable.ic_empty_disaster_ben)
            } else {
                rootView.imgStatus.setImageResource(R.drawable.ic_empty_disaster_eng)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The "as" cast throws ClassCastException when the host does not implement
            // ActionListener; the catch leaves listener null.
            listener = context as ActionListener
        } catch (ignored: Exception) {
            // the host does not have to listen for read disasters
        }
    }


    companion object FragmentFactory {
        /**
         * Keeps type in the arguments bundle rather than in a field; a null type is stored and
         * later read back as null.
         */
        fun create(type: String?): DisasterListFragment =
            DisasterListFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Builds the same bundle as the tap handler, without marking the item read or notifying the
     * listener.
     */
    fun openDisasterDetails(event: GetDisasterResponse.SingleDisaster) {
        val mBundle = Bundle().apply {
            putSerializable(PrefKey.single_disaster.name, event)
        }

        NavigationUtils.getInstance().startActivityWithBundle(
            context,
            DisasterDetailsActivity::class.java,
            PrefKey.DATA_BUNDLE.name,
            mBundle
        )
    }
}
