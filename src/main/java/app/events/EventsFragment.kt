/*
 * Screen that lists events. Setup wires a vertical RecyclerView with a slide-from-right layout
 * animation and an item click handler, then asks the presenter to load events. The presenter
 * replies through showEvents. A non-empty list fills the adapter and, when the arguments request
 * auto-open, opens details for the event whose id matches the stored one. An empty list shows a
 * language-specific "no event" image instead. Details open by putting the chosen event into a
 * bundle and starting EventDetailsActivity through NavigationUtils. newInstance stores the
 * auto-open flag and the event id in the arguments.
 */
package app.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.EventAdapter
import adapter.RecyclerTouchListener
import app.prefs.PrefKey
import base.BaseFragment
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.GetEventResponse
import com.minotix.citizen.ui.event_detials.EventDetailsActivity
import db.Language
import notifications.NavigationUtils
import ui.ViewIds

class EventsFragment() :
    BaseFragment<EventsPresenter>(), EventsView {
    // Kept in the arguments, so a fragment that the system re-creates keeps them.
    private val autoOpen: String? get() = arguments?.getString("autoOpen")
    /**
     * The id is held as a string and parsed in showEvents; a null value disables matching.
     */
    private val pendingEventId: String? get() = arguments?.getString("pendingEventId")
    private lateinit var eventsAdapter: EventAdapter

    /**
     * Both fields are assigned in setupViews, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var animationController: LayoutAnimationController
    override fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_events, container, false)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        animationController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_from_right)
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        eventsAdapter = EventAdapter(context)
        // Each step looks the RecyclerView up again by ViewIds.recyclerView.
        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).setLayoutManager(linearLayoutManager)
        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).setAdapter(eventsAdapter)
        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).setLayoutAnimation(animationController)

        //region recyclerview item on click
        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).addOnItemTouchListener(
            RecyclerTouchListener(context,
                rootView.findViewById(ViewIds.recyclerView),
                object : RecyclerTouchListener.OnItemTouchListener {
                    override fun onItemClick(view: View, position: Int) {
                        // The item is cast to SingleEvent so it can go into the bundle as a
                        // Serializable under the PrefKey.single_event name.
                        val singleEvent = eventsAdapter.getItem(position) as GetEventResponse.SingleEvent
                        val bundle = Bundle()
                        bundle.putSerializable(PrefKey.single_event.name, singleEvent)
                        //Do go to Event Details page
                        NavigationUtils.getInstance()
                            .startActivityWithBundle(context,
                                EventDetailsActivity::class.java,
                                PrefKey.DATA_BUNDLE.name,
                                bundle)
                    }

                    // Long presses are ignored.
                    override fun onItemLongClick(view: View, position: Int) {}
                })
        )

        // load data
        presenter.loadEvents()

        // hide no event found image
        rootView.findViewById<ImageView>(ViewIds.imgNoEventFound).visibility = View.GONE
    }

    override fun showEvents(events: ArrayList<GetEventResponse.SingleEvent>) {
        if (!events.isEmpty()) {
            eventsAdapter.addAll(events)
            // Calling equals on a nullable String returns false for a missing argument, so
            // auto-open runs only when the value is exactly "1".
            if (autoOpen.equals("1")) {
                try {
                    var eventId: Int? = null
                    if (pendingEventId != null)
                        // A non-numeric id such as "abc" makes toInt throw NumberFormatException,
                        // which the catch below absorbs, so nothing opens.
                        eventId = pendingEventId!!.toInt()
                    // Each event whose id matches opens. For ids [3, 7] with a pendingEventId of
                    // "7", only the second event opens, and duplicate ids would open the details
                    // screen more than once.
                    for (i in events.indices) {
                        val id = events[i].id
                        if (eventId != null && id == eventId) {
                            openEventDetails(events[i])
                        }
                    }
                } catch (e: Exception) {
                    // The exception is only caught, so a bad id never stops the layout animation
                    // below.
                    e.toString()
                }
            }
            // Replays the slide-in animation for the newly bound items.
            rootView.findViewById<RecyclerView>(ViewIds.recyclerView).scheduleLayoutAnimation()
        } else {
            // The check compares against the BENGALI enum name, and any other language gets the
            // English image.
            if (selectedLanguage == Language.BENGALI.name)
                rootView.findViewById<ImageView>(ViewIds.imgNoEventFound).setImageResource(R.drawable.no_event_bn)
            else
                rootView.findViewById<ImageView>(ViewIds.imgNoEventFound).setImageResource(R.drawable.no_event_en)
            rootView.findViewById<ImageView>(ViewIds.imgNoEventFound).visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same navigation as an item click; a null event goes into the bundle unchanged.
     */
    fun openEventDetails(singleEvent: GetEventResponse.SingleEvent?) {
        val bundle = Bundle()
        bundle.putSerializable(PrefKey.single_event.name, singleEvent)
        //Do go to Event Details page
        NavigationUtils.getInstance()
            .startActivityWithBundle(context,
                EventDetailsActivity::class.java,
                PrefKey.DATA_BUNDLE.name,
                bundle)
    }

    override fun hideLoading() {
        rootView.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
    }

    /**
     * loadingMessage is ignored, and only the progress bar is shown.
     */
    override fun showLoading(loadingMessage: String) {
        rootView.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Either value may be null, and both are read back on demand through autoOpen and
         * pendingEventId.
         */
        fun newInstance(autoOpen: String?, eventId: String?): EventsFragment {
            return EventsFragment().apply {
                arguments = Bundle().apply { putString("autoOpen", autoOpen); putString("pendingEventId", eventId) }
            }
        }
    }
}
