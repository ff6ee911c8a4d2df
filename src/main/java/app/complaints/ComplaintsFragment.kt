/*
 * Shows the user's complaints in a paged list with three tabs for all, solved and unsolved, each
 * tab loading its own first page through the presenter. setupViews builds the tabs, the list and
 * the listeners, then starts the first load, and results come back through showComplaints or
 * onComplaintsFailed. nextPageUrl tells the scroll listener whether another page exists, isLoading
 * marks a page request so results are appended instead of replacing the list, and complainType
 * picks the empty-state picture. Tapping a row opens the details screen for that complaint.
 */
package app.complaints

import android.content.Intent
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
import adapter.ComplainAdapter
import adapter.EndlessScrollListener
import adapter.RecyclerTouchListener
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.minotix.citizen.R
import com.minotix.citizen.data.network.api_response.GetComplainResponse
import com.minotix.citizen.ui.complaints.complaint_details.ComplaintDetailsActivity
import db.ComplainType
import db.Language
import app.prefs.PrefKey
import ui.ViewIds

class ComplaintsFragment : BaseFragment<ComplaintsPresenter>(), ComplaintsView {

    private var layoutAnimation: LayoutAnimationController? = null

    /**
     * Next page address from the last response; null means there are no more pages, so the scroll
     * listener stops asking.
     */
    private var nextPageUrl: String? = null
    /**
     * True only while a scroll-triggered page request is out: it makes showComplaints append,
     * keeps the full-screen progress bar hidden and blocks further loadMore calls.
     */
    private var isLoading = false
    /**
     * Read at start-up to pick the first load, then updated on each tab switch and read to choose
     * the empty-state image.
     */
    private var complainType: ComplainType = ComplainType.ALL
    /**
     * Each filter has its own first-page address; later pages come from nextPageUrl instead.
     */
    private val allComplainsUrl = "https://complaints.example/api/user/get-complain/0"
    private val solvedComplainsUrl = "https://complaints.example/api/user/get-complain/2"
    private val unsolvedComplainsUrl = "https://complaints.example/api/user/get-complain/1"
    private var type = 0

    private lateinit var complaintsAdapter: ComplainAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun createFragmentView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ) = inflater.inflate(R.layout.fragment_my_complaints, group, false)

    override fun setupViews(bundle: Bundle?) {

        if (bundle != null) {
            type = bundle.getInt("type")
        }

        rootView.findViewById<TabLayout>(ViewIds.tabLayout).addTab(rootView.findViewById<TabLayout>(
            ViewIds.tabLayout).newTab().setText(getString(R.string.total)))
        rootView.findViewById<TabLayout>(ViewIds.tabLayout).addTab(rootView.findViewById<TabLayout>(
            ViewIds.tabLayout).newTab().setText(getString(R.string.solved)))
        rootView.findViewById<TabLayout>(ViewIds.tabLayout).addTab(rootView.findViewById<TabLayout>(
            ViewIds.tabLayout).newTab().setText(getString(R.string.unsolved)))

        layoutAnimation = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_slide_from_right)
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        complaintsAdapter = ComplainAdapter(requireContext())

        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = linearLayoutManager
        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
            complaintsAdapter
        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).layoutAnimation =
            layoutAnimation

        if (bundle != null)
            // When a bundle is given it must hold a ComplainType under this key, or the cast
            // throws.
            complainType = bundle.getSerializable(PrefKey.COMPLAINT_TYPE.name) as ComplainType

        rootView.findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }

            // Each switch empties the list and hides the empty-state image before asking for the
            // new filter's first page; complainType is set after the call but before any result,
            // because results arrive later on the main thread.
            override fun onTabSelected(tab: TabLayout.Tab?) {

                complaintsAdapter.clear()
                rootView.findViewById<ImageView>(ViewIds.imgStatus).visibility = View.GONE
                when (tab?.position) {
                    0 -> {
                        presenter.loadComplaints(allComplainsUrl)
                        complainType = ComplainType.ALL
                    }
                    1 -> {
                        presenter.loadComplaints(solvedComplainsUrl)
                        complainType = ComplainType.SOLVED
                    }
                    2 -> {
                        presenter.loadComplaints(unsolvedComplainsUrl)
                        complainType = ComplainType.UNSOLVED
                    }
                }
            }
        })

        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).addOnItemTouchListener(
            RecyclerTouchListener(requireContext(), rootView.findViewById<RecyclerView>(
                ViewIds.recyclerView), object : RecyclerTouchListener.OnItemTouchListener {
                override fun onItemClick(
                    view: View,
                    pos: Int
                ) {
                    // Assumes the row at pos holds a SingleComplain; its id is passed to the
                    // details screen as a string.
                    val complaint = complaintsAdapter.getItem(pos) as GetComplainResponse.SingleComplain
                    val intent = Intent(requireContext(), ComplaintDetailsActivity::class.java).apply {
                        // If a details activity is already in the task, the activities above it
                        // are closed instead of stacking another copy on top.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra(PrefKey.COMPLAINT_ID.name, complaint.id.toString())
                    }

                    startActivity(intent)
                }

                override fun onItemLongClick(
                    view: View,
                    pos: Int
                ) { }
            }))

        rootView.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            addOnScrollListener(object : EndlessScrollListener(linearLayoutManager) {
                override fun hasMore(): Boolean = nextPageUrl != null
                override fun isLoading(): Boolean = this@ComplaintsFragment.isLoading
                override fun loadMore() {
                    // Set before the request so showLoading skips the full-screen spinner and the
                    // result is appended; the footer row added next acts as the indicator until
                    // removeLoading.
                    isLoading = true
                    complaintsAdapter.addLoading()
                    nextPageUrl?.let { presenter.loadComplaints(it) }
                }
            })
        }

        // TabLayout selects the first tab automatically when it is added, and the listener was
        // attached afterwards, so ALL has to load directly. The other cases select their tab and
        // let the listener load: SOLVED selects tab 1, which loads the solved list and sets
        // complainType to SOLVED again.
        when(complainType) {
            ComplainType.ALL -> {
                presenter.loadComplaints(allComplainsUrl)
            }
            ComplainType.SOLVED -> {
                rootView.findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(1)?.select()
            }
            ComplainType.UNSOLVED -> {
                rootView.findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(2)?.select()
            }
        }
    }

    override fun showComplaints(response: GetComplainResponse) {
        // Stored before branching, so an appended or empty page still updates whether scrolling
        // can fetch more.
        nextPageUrl = response.nextPageUrl

        // Paging result: the footer row is dropped and the page is appended; an empty page here
        // adds nothing and leaves the empty-state image as it was.
        if (isLoading) {
            isLoading = false
            complaintsAdapter.removeLoading()
            complaintsAdapter.addAll(response.complaintList)
        } else if (response.complaintList.isNotEmpty()) {
            // A first page with items replaces the list and replays the slide-in animation.
            rootView.findViewById<ImageView>(ViewIds.imgStatus).visibility = View.GONE
            complaintsAdapter.replaceItems(response.complaintList)
            rootView.findViewById<RecyclerView>(ViewIds.recyclerView).scheduleLayoutAnimation()
        } else {
            // An empty first page shows a picture chosen by filter and language: Bengali gets the
            // _ben drawables and every other language gets the _eng ones.
            rootView.findViewById<ImageView>(ViewIds.imgStatus).visibility = View.VISIBLE
            when (complainType) {
                ComplainType.ALL -> {
                    if (selectedLanguage == Language.BENGALI.name)
                        rootView.findViewById<ImageView>(ViewIds.imgStatus).setImageResource(R.drawable.ic_empty_total_ben)
                    else rootView.findViewById<ImageView>(ViewIds.imgStatus).setImageResource(R.drawable.ic_empty_total_eng)
                }
                ComplainType.SOLVED -> {
                    if (selectedLanguage == Language.BENGALI.name)
                        rootView.findViewById<ImageView>(ViewIds.imgStatus).setImageResource(R.drawable.ic_empty_solved_ben)
                    else rootView.findViewById<ImageView>(ViewIds.imgStatus).setImageResource(R.drawable.ic_empty_solved_eng)
                }
                ComplainType.UNSOLVED -> {
                    if (selectedLanguage == Language.BENGALI.name)
                        rootView.findViewById<ImageView>(ViewIds.imgStatus).setImageResource(R.drawable.ic_empty_unsolved_ben)
                    else rootView.findViewById<ImageView>(ViewIds.imgStatus).setImageResource(R.drawable.ic_empty_unsolved_eng)
                }
            }
        }
    }

    // A failed page ends the paging request, so the next scroll asks for that page again.
    override fun onComplaintsFailed() {
        if (isLoading) {
            isLoading = false
            complaintsAdapter.removeLoading()
        }
    }

    override fun hideLoading() {
        if (rootView.findViewById<ProgressBar>(ViewIds.progressBar).visibility == View.VISIBLE)
            rootView.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
    }

    override fun showLoading(loadingMessage: String) {
        // During paging the footer row is the only indicator, so the full-screen spinner stays
        // hidden.
        if (!isLoading && rootView.findViewById<ProgressBar>(ViewIds.progressBar).visibility != View.VISIBLE)
            rootView.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = ComplaintsFragment()
    }
}
