/*
 * Drives the home screen. On start it restores cached complaint counts, checks for fine location
 * permission, and asks the presenter for complaint counts, unread notifications and events; the
 * replies come back through the HomeView callbacks in this class. Weather takes a separate path: a
 * last known location fix goes to presenter.loadWeather, showWeather caches the reply as JSON in
 * preferences, and showHeatForecast renders it, while later starts render from that cache instead
 * of fetching again. A broadcast receiver watches the location providers. It shows or dismisses an
 * enable-location dialog and starts or releases a LocationTracker, and the emergency alert and
 * nearby cards read that tracker's static coordinates. Annotated click handlers open the
 * complaint, nearby, heat advice and notification screens, passing data bundles keyed by PrefKey
 * names.
 */
package com.minotix.citizen.ui.fragments.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.OnClick

import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import com.minotix.citizen.R
import com.minotix.citizen.SSHorizontalScrollView
import com.minotix.citizen.ScrollingTextView
import com.minotix.citizen.data.network.api_response.ComplainStatusResponse
import com.minotix.citizen.data.network.api_response.GetEventResponse
import com.minotix.citizen.data.network.api_response.GetNoticeResponse
import com.minotix.citizen.data.network.api_response.GetUnReadNotificaitonResponse
import com.minotix.citizen.data.network.api_response.HeatAdviceData
import com.minotix.citizen.data.network.api_response.HeatAdviceResponse
import com.minotix.citizen.data.network.api_response.TempData
import com.minotix.citizen.data.network.api_response.TempereatureResponse
import com.minotix.citizen.data.prefs.PreferenceManager
import com.minotix.citizen.ui.AccountActivity
import com.minotix.citizen.ui.PdfViewerActivity
import com.minotix.citizen.ui.complaints.add_complaint.AddComplaintsActivity
import com.minotix.citizen.ui.complaints.add_mosquitio_complaint.AddMosquitioComplaintActivity
import com.minotix.citizen.ui.emergency.EmergencyServiceActivity
import com.minotix.citizen.ui.events.EventListActivity
import com.minotix.citizen.ui.heat_advice.HeatAdviceActivity
import com.minotix.citizen.ui.nearby.nearby_place.NearbyPlaceActivity
import com.minotix.citizen.ui.notification.NotificationActivity
import com.minotix.citizen.utils.SmsUtils

import de.hdodenhof.circleimageview.CircleImageView

import app.callbacks.PageSelectionListener
import app.citizen.home.HomePresenter
import app.citizen.home.HomeView
import app.prefs.PrefKey
import adapter.WeatherAdapter
import base.BaseFragment
import db.Language
import location.LocationTracker
import media.ImageLoader
import subscriptions.SubscriptionBag
import network.RetrofitHelperService
import notifications.AppUtils
import notifications.MessageHelper
import notifications.NavigationUtils
import notifications.PermissionChecker
import notifications.showToast
import ui.ScrollChangeListener

import java.text.SimpleDateFormat
import java.io.IOException
import java.util.Date
import java.util.Locale

/**
 * Fragment half of a presenter/view pair. BaseFragment supplies presenter, prefManager,
 * alertService, rootView and selectedLanguage, and this class implements the HomeView callbacks
 * (showWeather, showHeatAdvice, showComplainStatus, showUnreadCount, showNotices, showEvents,
 * hideLoading) through which the presenter hands back its results.
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeView {
    companion object {

        /**
         * Plain factory with no arguments; the fragment reads no arguments bundle, so all its
         * setup happens in setupViews and the lifecycle callbacks.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

    }


    /**
     * Created in setupViews, registered in onStart and unregistered in onStop, so its registration
     * follows the visible lifetime; onDestroy drops the reference.
     */
    var smsUtils: SmsUtils? = null
    /**
     * Both counters are overwritten by showUnreadCount and are only read when the notification
     * icon is tapped, where they are put into the bundle for NotificationActivity; before the
     * first reply they stay 0.
     */
    var unseenNotificationCount = 0
    var unseenDisasterCount = 0
    /**
     * Set in onAttach only when the host context implements PageSelectionListener; otherwise it
     * stays null and the three complaint counter cards do nothing.
     */
    var tabListener: PageSelectionListener? = null

    /**
     * lateinit, so it must be assigned before onStart or a complaint card click reads it, or those
     * calls throw UninitializedPropertyAccessException.
     */
    lateinit var permissionUtils: PermissionChecker
    /**
     * Holds only the most recent enable-location dialog, so the receiver can dismiss it when a
     * provider comes back on; each new prompt replaces the reference.
     */
    var gpsDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Set to true by registerGpsReceiver and checked in onStop, so the receiver is only
     * unregistered after a registration was attempted.
     */
    var receiverRegistered = false

    /**
     * Created lazily by showCachedHeatForecast and released (updates removed, cleared, nulled) by
     * releaseHeatForecastHelper when both location providers go off and in onDestroyView.
     */
    var heatForecastHelper: LocationTracker? = null
    /**
     * Assigned in setupViews; requestLocationUpdate reads it, so that call must not run before
     * setupViews.
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Built by createLoadingDialog and dismissed at the end of showHeatForecast; stays null if
     * building it threw, and the safe call then makes the dismiss a no-op.
     */
    var loadingDialog: AlertDialog? = null
    /**
     * True only between a booklet tap and the heat advice reply that follows it; showHeatAdvice
     * reads it to choose the PDF viewer over the advice screen.
     */
    var pendingPdfOpen = false
    /**
     * Request codes are matched in onRequestPermissionsResult; a result with the call code dials
     * the fixed number once permission is granted, and the location code drives the forecast flow.
     */
    private val callPermissionRequestCode: Int = 154
    private val reservedRequestCode: Int = 153
    private val locationPermissionRequestCode: Int = 152



    /**
     * Disposed in onDestroy, so anything added here lives until the fragment is destroyed, not
     * merely until its view goes away.
     */
    val disposables = SubscriptionBag()
    var homeHelper: RetrofitHelperService? = null


    /**
     * Inflates with attachToRoot false because the fragment framework attaches the returned view
     * to the container itself; attaching here as well would throw, since the view would already
     * have a parent.
     */
    override fun createFragmentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var view: View

        run {

            view = inflater.inflate(R.layout.fragment_home, container, false)
        }
        return view
    }


    /**
     * Calls the base hideLoading rather than this class's override, so a weather reply does not
     * stop the swipe-refresh spinner. A null reply leaves the cache and the screen untouched.
     */
    override fun showWeather(response: TempereatureResponse?) {
        super.hideLoading()
        if (response != null) {
            // The boolean flag and the JSON copy are what showCachedHeatForecast and
            // onRequestPermissionsResult check later to render without another fetch; the flag
            // must be true only when the JSON has been written beside it.
            prefManager.putBoolean(PrefKey.HEAT_FORECAST.name, true)
            prefManager.putString(PrefKey.HEAT_FORECAST_DATA.toString(), Gson().toJson(response))
            showHeatForecast(response)
        }

    }


    /**
     * Registered in registerGpsReceiver. It reacts to location provider changes by either resuming
     * the forecast flow or prompting the user to turn location back on.
     */
    private val gpsSwitchStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.location.PROVIDERS_CHANGED") {
                // True when either the GPS or the network provider is on; only when both are off
                // does the else branch run.
                if (isLocationEnabled()) {

                    gpsDialog?.let {
                        if (it.isShowing) it.dismiss()
                    }
                    showCachedHeatForecast()
                } else {
                    // With no provider left, the tracker is stopped and dropped; the next time a
                    // provider comes on, showCachedHeatForecast builds a fresh one.
                    releaseHeatForecastHelper()

                    // Built from the broadcast's context rather than requireContext, so the dialog
                    // can be built from inside the receiver callback; its one button dismisses it
                    // and opens the system location settings.
                    val builder = androidx.appcompat.app.AlertDialog.Builder(context)
                    builder.setCancelable(true)
                    builder.setMessage(R.string.enable_location_msg)

                    builder.setPositiveButton(getString(R.string.settings)) { di, i ->
                        di.dismiss()
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    // A new dialog is created for each provider-off broadcast and stored, so the
                    // enable branch above can dismiss whichever was shown last.
                    gpsDialog = builder.create()
                    gpsDialog?.show()
                }
            }
        }
    }


    /**
     * Renders the forecast from the preference cache when one exists, and otherwise starts a fresh
     * location lookup that ends in presenter.loadWeather and then showWeather. In both cases it
     * makes sure a LocationTracker exists and is receiving updates.
     */
    fun showCachedHeatForecast() {
        // The HEAT_FORECAST flag is written only by showWeather, so false means no weather reply
        // has been cached yet and one has to be fetched.
        if (!PreferenceManager(requireContext()).getBoolean(PrefKey.HEAT_FORECAST.name, false)) {
            requestLocationUpdate()
        } else {
            // Parses the JSON cached by showWeather back into a TempereatureResponse using the
            // class token, which needs no TypeToken because the type is not generic.
            val response = Gson().fromJson(
                PreferenceManager(requireContext()).getString(PrefKey.HEAT_FORECAST_DATA.name),
                TempereatureResponse::class.java
            )
            // A cached reply whose status is false hides both heat header views and is not
            // rendered; true shows them and hands the reply to showHeatForecast.
            if (!response.status) {
                rootView.findViewById<View>(R.id.ic_head_extreme_heat).visibility = View.GONE
                rootView.findViewById<View>(R.id.ic_head_heat_advice).visibility = View.GONE
            } else {
                rootView.findViewById<View>(R.id.ic_head_extreme_heat).visibility =
                    View.VISIBLE
                rootView.findViewById<View>(R.id.ic_head_heat_advice).visibility = View.VISIBLE
                showHeatForecast(response)
            }
        }
        // The tracker is created once and reused, but requestUpdates runs on every call, including
        // calls from repeated provider-on broadcasts and permission results.
        if (heatForecastHelper == null) {
            heatForecastHelper = LocationTracker(requireContext())
        }
        heatForecastHelper?.requestUpdates()
    }

    /**
     * Removes updates and clears the tracker before dropping the reference, so no callbacks
     * outlive it; with no tracker, all three steps do nothing.
     */
    fun releaseHeatForecastHelper() {
        heatForecastHelper?.removeUpdates()
        heatForecastHelper?.clear()
        heatForecastHelper = null
    }

    /**
     * Draws the heat section from a weather reply. A null reply or one without today's data leaves
     * the views unchanged, but the loading dialog is still dismissed at the end. Text placement
     * differs by language: Bengali puts the location in tv_extreme_heat and the level label in
     * tv_extreme_heat_location, and other languages swap them.
     */
    fun showHeatForecast(response: TempereatureResponse?) {
        if (response != null) {

            // Status false hides both heat header views; the temperature views keep whatever they
            // last showed.
            if (!response.status) {
                rootView.findViewById<View>(R.id.ic_head_extreme_heat).visibility = View.GONE
                rootView.findViewById<View>(R.id.ic_head_heat_advice).visibility = View.GONE
            } else {
                rootView.findViewById<View>(R.id.ic_head_extreme_heat).visibility =
                    View.VISIBLE
                rootView.findViewById<View>(R.id.ic_head_heat_advice).visibility = View.VISIBLE
                // The forecast list scrolls horizontally; the layout manager is set again on every
                // render before the new adapter is attached.
                rootView.findViewById<RecyclerView>(R.id.rv_temp).setLayoutManager(
                    LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL, false
                    )
                )
                // response.data arrives untyped, so it is converted to TempData through
                // serializeTempData before its today and next fields can be read.
                val tempData = serializeTempData(response.data)
                // Rendering needs today's values; when today is present, next is taken with !! as
                // the adapter's list, so the two are expected to arrive together.
                if (tempData.today != null) {
                    val adapter = WeatherAdapter(tempData.next!!)
                    adapter.setLanguage(selectedLanguage)
                    rootView.findViewById<RecyclerView>(R.id.rv_temp)
                        .setAdapter(adapter)
                    adapter.notifyDataSetChanged() //refresh
                    // Header date is the device's current date, not a date from the reply: weekday
                    // name, a comma, then day, short month and year, in the default locale's
                    // language.
                    val date = Date()
                    val formatterDay = SimpleDateFormat("EEEE", Locale.getDefault())
                    val formatterDate = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())

                    val strDay = formatterDay.format(date)
                    val strDate = formatterDate.format(date)
                    rootView.findViewById<TextView>(R.id.tv_extreme_heat_date)
                        .setText(strDay + ", " + strDate)

                    // today.alert selects the level. Values 5, 4, 3 and 2 each pick a label string
                    // (extreme, severe, moderate, mild heat) and a text colour, and any other
                    // value hides the label view.
                    val status = tempData.today!!.alert
                    // The Bengali branch converts digits with toBengaliDigits before display. The
                    // level label goes to tv_extreme_heat_location, and tv_extreme_heat keeps a
                    // fixed grey colour with the location text.
                    if (selectedLanguage == Language.BENGALI.name) {
                        rootView.findViewById<TextView>(R.id.tv_temperature).setText(
                            AppUtils.getInstance()
                                .toBengaliDigits(tempData.today!!.temperature.toString())
                        )
                        rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                            .setText(tempData.today!!.location.toString())
                        // The degree sign is appended after the digit conversion. For example,
                        // valMax 38 becomes "38°", with the digits shown in Bengali script in this
                        // branch.
                        val maxDegree =
                            AppUtils.getInstance().toBengaliDigits(tempData.today!!.valMax.toString()) + "°"
                        val minDegree =
                            AppUtils.getInstance().toBengaliDigits(tempData.today!!.valMin.toString()) + "°"
                        rootView.findViewById<TextView>(R.id.tv_max_degree).setText(maxDegree)
                        rootView.findViewById<TextView>(R.id.tv_min_degree).setText(minDegree)
                        // Each level branch recolours the temperature, the label and the degree
                        // unit view together, so all three always match the level.
                        if (status!! == 5) {
                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#B22222"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setTextColor(Color.parseColor("#B22222"))
                            rootView.rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setTextColor(Color.parseColor("#616161"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setText(getString(com.minotix.citizen.R.string.extreme_heat))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setVisibility(View.VISIBLE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#B22222"))
                        } else if (status == 4) {
                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#FFA500"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setTextColor(Color.parseColor("#FFA500"))
                            rootView.rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setTextColor(Color.parseColor("#616161"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setText(getString(com.minotix.citizen.R.string.severe_heat))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setVisibility(View.VISIBLE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#FFA500"))
                        } else if (status == 3) {

                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#EEDB00"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setTextColor(Color.parseColor("#EEDB00"))
                            rootView.rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setTextColor(Color.parseColor("#616161"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setText(getString(com.minotix.citizen.R.string.moderate_heat))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setVisibility(View.VISIBLE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#EEDB00"))

                        } else if (status == 2) {
                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#14C244"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setText(getString(com.minotix.citizen.R.string.mild_heat))
                            rootView.rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setTextColor(Color.parseColor("#616161"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setTextColor(Color.parseColor("#14C244"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setVisibility(View.VISIBLE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#14C244"))
                        } else {
                            // Levels other than 2 to 5 get the same colour as mild heat on the
                            // temperature and unit views, with the label view hidden.
                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#14C244"))
                            rootView.rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setTextColor(Color.parseColor("#616161"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setVisibility(View.GONE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#14C244"))
                        }
                    } else {
                        // Non-Bengali branch: values are shown with their default string form, the
                        // location goes to tv_extreme_heat_location, and the level label goes to
                        // tv_extreme_heat.
                        rootView.findViewById<TextView>(R.id.tv_temperature)
                            .setText(tempData.today!!.temperature.toString())
                        val maxDegree = tempData.today!!.valMax.toString() + "°"
                        val minDegree = tempData.today!!.valMin.toString() + "°"
                        rootView.findViewById<TextView>(R.id.tv_max_degree).setText(maxDegree)
                        rootView.findViewById<TextView>(R.id.tv_min_degree).setText(minDegree)
                        // Below level 2 the location is shown bare; from level 2 upward it reads
                        // as a phrase after the label. With status 4 and location X, the views
                        // show the severe heat label and "in X".
                        if (status!! < 2) {
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setText(tempData.today!!.location.toString())
                        } else {
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat_location)
                                .setText("in " + tempData.today!!.location.toString())
                        }
                        // Same level-to-colour mapping as the Bengali branch, but here
                        // tv_extreme_heat takes both the level colour and the label text.
                        if (status == 5) {
                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#B22222"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setTextColor(Color.parseColor("#B22222"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setText(getString(com.minotix.citizen.R.string.extreme_heat))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setVisibility(View.VISIBLE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#B22222"))
                        } else if (status == 4) {
                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#FFA500"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setTextColor(Color.parseColor("#FFA500"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setText(getString(com.minotix.citizen.R.string.severe_heat))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setVisibility(View.VISIBLE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#FFA500"))
                        } else if (status == 3) {
                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#EEDB00"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setTextColor(Color.parseColor("#EEDB00"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setText(getString(com.minotix.citizen.R.string.moderate_heat))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setVisibility(View.VISIBLE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#EEDB00"))
                        } else if (status == 2) {
                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#14C244"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setText(getString(com.minotix.citizen.R.string.mild_heat))
                            rootView.rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setTextColor(Color.parseColor("#14C244"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setVisibility(View.VISIBLE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#14C244"))
                        } else {
                            rootView.findViewById<TextView>(R.id.tv_temperature)
                                .setTextColor(Color.parseColor("#14C244"))
                            rootView.findViewById<TextView>(R.id.tv_extreme_heat)
                                .setVisibility(View.GONE)
                            rootView.findViewById<TextView>(R.id.tv_celcius)
                                .setTextColor(Color.parseColor("#14C244"))
                        }
                    }
                    tempData.today?.temperature
                }
            }
        }

        // Runs whether or not anything was rendered, so a loading dialog opened before a weather
        // request is closed even by a null or status-false reply.
        loadingDialog?.dismiss()

    }

    /**
     * Converts the untyped data field into TempData by writing it to JSON and parsing it back, so
     * whatever generic maps and lists Gson produced for it become typed fields matched by JSON
     * name. The default-constructed TempData is returned only when the JSON text is empty.
     */
    fun serializeTempData(data: Any?): TempData {
        val jsonString = Gson().toJson(data)
        var tempData = TempData()
        if (jsonString.isNotEmpty()) {
            // The TypeToken subclass captures the target type for Gson; here it resolves to
            // TempData.
            val type = object : TypeToken<TempData?>() {}.type
            tempData = Gson().fromJson(jsonString, type)
        }
        return tempData
    }

    /**
     * Handles the reply to presenter.loadHeatAdvice. A successful reply opens either the PDF
     * viewer (booklet request) or the heat advice screen; an unsuccessful reply shows a toast; a
     * null reply does nothing beyond the base hideLoading.
     */
    override fun showHeatAdvice(response: HeatAdviceResponse?) {
        super.hideLoading()
        if (response != null) {
            // Comparing with true treats a null status the same as false, so a reply without a
            // status falls to the toast branch.
            if (response.status == true) {
                val heatAdviceData = serializeHeatAdviceTempData(response.data)
                val data = Bundle()
                // For the booklet, only the file and title are passed, under the literal keys
                // "pdf_url" and "pdf_title". The flag is cleared so that the next advice reply
                // opens the advice screen.
                if (pendingPdfOpen) {
                    data.putSerializable("pdf_url", heatAdviceData.file)
                    data.putSerializable("pdf_title", heatAdviceData.title)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        PdfViewerActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                    pendingPdfOpen = false
                } else {
                    // Other advice types pass the whole converted HeatAdviceData under the
                    // HEAT_ADVICE key, inside the DATA_BUNDLE bundle that the target activity
                    // reads.
                    data.putSerializable(PrefKey.HEAT_ADVICE.name, heatAdviceData)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        HeatAdviceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }

            } else {
                getString(com.minotix.citizen.R.string.settings)
                // The toast uses heat_advice_msg; pendingPdfOpen is left as it is here and is
                // reset by the next heat advice tap.
                showToast(
                    requireContext(),
                    getString(com.minotix.citizen.R.string.heat_advice_msg)
                )

            }
        }

    }

    /**
     * Same JSON round trip as serializeTempData, targeting HeatAdviceData; the freshly constructed
     * default is returned only when the JSON text is empty.
     */
    fun serializeHeatAdviceTempData(data: Any?): HeatAdviceData {
        val jsonString = Gson().toJson(data)
        val heatAdviceData = HeatAdviceData()
        if (jsonString.isNotEmpty()) {
            val type = object : TypeToken<HeatAdviceData?>() {}.type
            val heatAdvice: HeatAdviceData =
                Gson().fromJson(jsonString, type)
            return heatAdvice
        }
        return heatAdviceData
    }


    /**
     * Dispatches on the request code. A location grant resumes the forecast flow, a location
     * refusal offers to ask again, and a call grant dials the fixed number.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // An empty grantResults array, which the platform delivers when a request is cancelled, is
        // treated the same as a refusal.
        if (requestCode == locationPermissionRequestCode) {
            // On a grant, checkLocationAndPrompt either shows the forecast or asks for location to
            // be enabled, and then the cached-or-fetch choice below runs regardless of the
            // provider state.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationAndPrompt()
                // Mirrors showCachedHeatForecast without the tracker step: with no cached reply, a
                // new location lookup leads to a weather fetch; otherwise the cached JSON is
                // rendered.
                if (!PreferenceManager(requireContext()).getBoolean(PrefKey.HEAT_FORECAST.name,
                        false
                    )
                ) {
                    requestLocationUpdate()
                } else {
                    val response = Gson().fromJson(
                        PreferenceManager(requireContext()).getString(PrefKey.HEAT_FORECAST_DATA.name),
                        TempereatureResponse::class.java
                    )
                    if (!response.status) {
                        rootView.findViewById<View>(R.id.ic_head_extreme_heat).visibility =
                            View.GONE
                        rootView.findViewById<View>(R.id.ic_head_heat_advice).visibility =
                            View.GONE
                    } else {
                        rootView.findViewById<View>(R.id.ic_head_extreme_heat).visibility =
                            View.VISIBLE
                        rootView.findViewById<View>(R.id.ic_head_heat_advice).visibility =
                            View.VISIBLE
                        showHeatForecast(response)
                    }
                }
            } else {
                // After a refusal the explanation dialog has no negative label (null) and an empty
                // negative callback. Continue asks again with the same request code, so the
                // outcome comes back through this method.
                alertService.showAlertWithCallbacks(
                    requireContext(),
                    getString(com.minotix.citizen.R.string.permission_required),
                    getString(com.minotix.citizen.R.string.permission_msg_for_location),
                    null,
                    getString(com.minotix.citizen.R.string.buttoin_continue),
                    object : MessageHelper.DialogCallback {
                        override fun onPositiveClick() {
                            requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                locationPermissionRequestCode
                            )
                        }

                        override fun onNegativeClick() {
                        }
                    }
                )

            }
        } else if (requestCode == callPermissionRequestCode) {
            // Dialling happens only on an explicit grant; a refused or cancelled call request does
            // nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.getInstance().dialNumber(requireContext(), "999")
            }
        }
    }

    /**
     * Stores the counts as strings in Western digits under the keys "total", "solved" and
     * "unsolved", which onStart reads to fill the counters before the next reply arrives.
     */
    override fun showComplainStatus(response: ComplainStatusResponse) {

        prefManager.putString("total", response.total.toString())
        prefManager.putString("solved", response.solved.toString())
        prefManager.putString("unsolved", response.unsolved.toString())

        var total = response.total.toString()
        var solved = response.solved.toString()
        var unSolved = response.unsolved.toString()
        // Digit conversion happens only for display, after caching, so onStart must convert the
        // cached values again for Bengali.
        if (selectedLanguage == Language.BENGALI.name) {
            total =
                AppUtils.getInstance().toBengaliDigits(response.total.toString())
            solved =
                AppUtils.getInstance().toBengaliDigits(response.solved.toString())
            unSolved =
                AppUtils.getInstance().toBengaliDigits(response.unsolved.toString())
        }
        rootView.findViewById<TextView>(R.id.tvTotalCounter)
            .setText(total)
        rootView.findViewById<TextView>(R.id.tvSolvedCounter)
            .setText(solved)
        rootView.findViewById<TextView>(R.id.tvUnsolvedCounter)
            .setText(unSolved)
    }

    /**
     * The profile image is reloaded on each resume so a picture changed on the account screen
     * shows on return; an empty stored URL leaves the view as it is.
     */
    override fun onResume() {
        super.onResume()
        val imageUrl = prefManager.getString(PrefKey.UserField.PROFILE_PIC.name)
        if (imageUrl.length > 0) {

            ImageLoader.getInstance().loadImageWithPlaceholder(
                requireContext(),
                imageUrl,
                rootView.findViewById<CircleImageView>(R.id.toolbar_profileImg),
                com.minotix.citizen.R.drawable.profile
            )
        }
        // The badge is refreshed here from the preference count; showUnreadCount sets the same
        // badge from the server total when its reply arrives.
        updateNotificationBadge()
    }


    /**
     * Runs on each start. It fills the counters from cache, registers the location provider
     * receiver, handles the location permission, requests fresh counts, unread totals and events,
     * and registers smsUtils.
     */
    override fun onStart() {
        super.onStart()
        // The three values are shown only when all three are non-empty, so a cache written by
        // showComplainStatus is needed. Before the first reply, the counters keep their layout
        // defaults.
        var total = prefManager.getStringWithDefault("total", "")
        var solved = prefManager.getStringWithDefault("solved", "")
        var unSolved = prefManager.getStringWithDefault("unsolved", "")
        if (total!!.length > 0 && solved!!.length > 0 && unSolved!!.length > 0) {
            if (selectedLanguage == Language.BENGALI.name) {
                total =
                    AppUtils.getInstance().toBengaliDigits(total)
                solved =
                    AppUtils.getInstance().toBengaliDigits(solved)
                unSolved =
                    AppUtils.getInstance().toBengaliDigits(unSolved)
            }
            rootView.findViewById<TextView>(R.id.tvTotalCounter)
                .setText(total)
            rootView.findViewById<TextView>(R.id.tvSolvedCounter)
                .setText(solved)
            rootView.findViewById<TextView>(R.id.tvUnsolvedCounter)
                .setText(unSolved)

        }
        // Registered on each start and unregistered in onStop, so provider changes are only
        // handled while the fragment is visible.
        registerGpsReceiver()

        // When shouldRequestPermission returns false, the flow goes straight to the location
        // check; otherwise an explanation dialog with a Continue button leads to the permission
        // request, whose result arrives in onRequestPermissionsResult.
        val shouldRequest = permissionUtils.shouldRequestPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (!shouldRequest) {
            checkLocationAndPrompt()
        } else {
            alertService.showAlertWithCallbacks(
                requireContext(),
                getString(com.minotix.citizen.R.string.permission_required),
                getString(com.minotix.citizen.R.string.permission_msg_for_location),
                null,
                getString(com.minotix.citizen.R.string.buttoin_continue),
                object : MessageHelper.DialogCallback {
                    override fun onPositiveClick() {
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            locationPermissionRequestCode
                        )
                    }

                    override fun onNegativeClick() {
                    }
                }
            )

        }
        // These requests are sent whatever the permission outcome; notices are left out and are
        // loaded only in setupViews.
        presenter.loadComplainStatus()
        presenter.loadUnreadCount()
        presenter.loadEvents()
        smsUtils?.register()
    }

    /**
     * Errors from either unregister are swallowed. For example, Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and that must not crash
     * onStop.
     */
    override fun onStop() {
        super.onStop()
        try {
            smsUtils?.unregister()
            if (receiverRegistered) activity?.unregisterReceiver(gpsSwitchStateReceiver)
        } catch (_: java.lang.Exception) {
        }

    }


    /**
     * Shared entry point after the permission is in place. With a provider on it goes to
     * showCachedHeatForecast; with both off it shows a cancelable dialog whose button opens the
     * location settings.
     */
    fun checkLocationAndPrompt() {
        if (isLocationEnabled()) showCachedHeatForecast() else {
            val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            builder.setCancelable(true)
            builder.setMessage(R.string.enable_location_msg)
            builder.setPositiveButton(getString(R.string.settings)) { di, i -> openLocationSettings(di, i) }
            gpsDialog = builder.create()
            gpsDialog?.show()
        }
    }


    /**
     * Dismisses the prompt before leaving for the settings screen so it is not still showing on
     * return; the button index is ignored.
     */
    private fun openLocationSettings(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }


    /**
     * Asks the fused provider for its last known fix, not a fresh one; the result arrives
     * asynchronously in onLastLocationResult. The MissingPermission suppression means no
     * permission check is made at this call site.
     */
    @SuppressLint("MissingPermission", "SetTextI18n")
    fun requestLocationUpdate() {
        mFusedLocationClient.lastLocation
            .addOnCompleteListener { task -> onLastLocationResult(task) }
    }

    /**
     * A failed task and a null fix, such as when no recent location exists, are treated alike, and
     * no weather request is made. In that case the screen keeps any previously drawn forecast.
     */
    private fun onLastLocationResult(task: Task<Location>) {
        val location = if (task.isSuccessful) task.result else null
        if (location != null) {

            val geocoder = Geocoder(requireContext(), Locale.getDefault())
            // Only the first geocoder match is asked for. Its coordinates are what the presenter
            // receives, or the raw fix's when the geocoder finds none or can't be reached.
            val addresses = try { geocoder.getFromLocation(location.latitude, location.longitude, 1) } catch (e: IOException) { null }
            val latitude: String = (addresses?.firstOrNull()?.latitude ?: location.latitude).toString()
            val longitude: String = (addresses?.firstOrNull()?.longitude ?: location.longitude).toString()

            presenter.loadWeather(latitude, longitude)

        }
    }

    /**
     * One handler for two toolbar views: the profile image opens the account screen, and the
     * notification icon opens the notification list with the two unseen counters from the last
     * showUnreadCount. Taps from any other view are ignored.
     */
    @OnClick()
    fun notificationBtnClicked(view: View) {
        val id: Int = view.getId()
        if (id != R.id.imgNotification) {
            if (id == R.id.toolbar_profileImg) {
                NavigationUtils.getInstance().startActivitySlideLeft(
                    requireContext(),
                    AccountActivity::class.java
                )
            }
        } else {
            val data = Bundle()
            data.putInt(PrefKey.UNSEEN_NOT_COUNT.name, unseenNotificationCount)
            data.putInt(PrefKey.UNSEEN_DISASTER_COUNT.name, unseenDisasterCount)
            NavigationUtils.getInstance().startActivityWithBundle(
                requireContext(),
                NotificationActivity::class.java,
                PrefKey.DATA_BUNDLE.name,
                data
            )
        }
    }

    /**
     * Saves the notification and alert counts for the notification screen bundle and updates the
     * badge from the server total. A total of 0 or less hides the badge and resets the icon and
     * animation.
     */
    override fun showUnreadCount(response: GetUnReadNotificaitonResponse) {
        unseenNotificationCount = response.notification
        unseenDisasterCount = response.alert
        if (response.total > 0) {
            var total = response.total.toString()
            if (selectedLanguage == Language.BENGALI.name) {
                total = AppUtils.getInstance().toBengaliDigits(response.total.toString())
            }
            rootView.findViewById<TextView>(R.id.tvNotificaitoncount).setText(
                total
            )
            rootView.findViewById<TextView>(R.id.tvNotificaitoncount)
                .setVisibility(View.VISIBLE)
            // Unread alerts switch the icon to its highlighted variant and start a blink on the
            // whole notification section; otherwise the plain icon is restored and any blink is
            // cleared.
            if (unseenDisasterCount > 0) {
                rootView.findViewById<ImageView>(R.id.imgNotification)
                    .setImageResource(R.drawable.ic_notifications_yellow)
                // Opacity goes from 1 to 0 over 1000 ms and then back in reverse, repeating
                // forever, so the section fades out and in once every two seconds until
                // clearAnimation is called.
                val alphaAnim: AlphaAnimation = AlphaAnimation(1.0f, 0.0f)
                alphaAnim.setDuration(1000)
                alphaAnim.setInterpolator(LinearInterpolator())
                alphaAnim.setRepeatCount(Animation.INFINITE)
                alphaAnim.setRepeatMode(Animation.REVERSE)
                rootView.findViewById<FrameLayout>(R.id.sectionNotification)
                    .startAnimation(alphaAnim)
            } else {
                rootView.findViewById<ImageView>(R.id.imgNotification)
                    .setImageResource(R.drawable.ic_notifications)
                rootView.findViewById<FrameLayout>(R.id.sectionNotification)
                    .clearAnimation()
            }
        } else {
            rootView.findViewById<TextView>(R.id.tvNotificaitoncount).setVisibility(View.GONE)
            rootView.findViewById<ImageView>(R.id.imgNotification)
                .setImageResource(R.drawable.ic_notifications)
            rootView.findViewById<FrameLayout>(R.id.sectionNotification).clearAnimation()
        }
    }

    /**
     * Complaint cards open only when the location permission needs no request; otherwise an
     * explanation dialog with Not now and Continue buttons can lead to a permission request.
     */
    @OnClick()
    fun onAddComplainBtnClicked(view: View) {
        val data = Bundle()
        if (!permissionUtils.shouldRequestPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            when (view.getId()) {
                // Each card sends a fixed COMPLAINT_ID from 1 to 8 with a type label, icon and
                // message. The mosquito card (id 2) opens its own activity, and the other seven
                // share AddComplaintsActivity, which reads the bundle under DATA_BUNDLE.
                R.id.cardRoad -> {
                    data.putString(PrefKey.COMPLAINT_TYPE.name, getString(R.string.rasta))
                    data.putInt(PrefKey.COMPLAINT_ID.name, 1)
                    data.putInt(PrefKey.COMPLAINT_ICON.name, com.minotix.citizen.R.drawable.ic_rasta)
                    data.putString(PrefKey.COMPLAINT_MSG.name, getString(R.string.msg_rasta))
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        AddComplaintsActivity::class.java, PrefKey.DATA_BUNDLE.name, data
                    )
                }
                R.id.cardMosha -> {
                    data.putString(PrefKey.COMPLAINT_TYPE.name, getString(R.string.mosha))
                    data.putInt(PrefKey.COMPLAINT_ID.name, 2)
                    data.putInt(PrefKey.COMPLAINT_ICON.name, com.minotix.citizen.R.drawable.ic_mosquito)
                    data.putString(PrefKey.COMPLAINT_MSG.name, getString(R.string.msg_mosha))
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        AddMosquitioComplaintActivity::class.java, PrefKey.DATA_BUNDLE.name, data
                    )
                }
                R.id.cardAborjona -> {
                    data.putString(PrefKey.COMPLAINT_TYPE.name, getString(R.string.aborjona))
                    data.putInt(PrefKey.COMPLAINT_ID.name, 3)
                    data.putInt(PrefKey.COMPLAINT_ICON.name, com.minotix.citizen.R.drawable.ic_aborjona)
                    data.putString(PrefKey.COMPLAINT_MSG.name, getString(R.string.msg_aborjona))
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        AddComplaintsActivity::class.java, PrefKey.DATA_BUNDLE.name, data
                    )
                }
                R.id.cardBati -> {
                    data.putString(PrefKey.COMPLAINT_TYPE.name, getString(R.string.bati))
                    data.putInt(PrefKey.COMPLAINT_ID.name, 4)
                    data.putInt(PrefKey.COMPLAINT_ICON.name, com.minotix.citizen.R.drawable.ic_bati)
                    data.putString(PrefKey.COMPLAINT_MSG.name, getString(R.string.msg_bati))
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        AddComplaintsActivity::class.java, PrefKey.DATA_BUNDLE.name, data
                    )
                }

                R.id.cardPublicToilet -> {
                    data.putString(PrefKey.COMPLAINT_TYPE.name, getString(R.string.public_toilet))
                    data.putInt(PrefKey.COMPLAINT_ID.name, 5)
                    data.putInt(PrefKey.COMPLAINT_ICON.name, com.minotix.citizen.R.drawable.ic_public_toilet)
                    data.putString(PrefKey.COMPLAINT_MSG.name, getString(R.string.msg_public_toilet))
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        AddComplaintsActivity::class.java, PrefKey.DATA_BUNDLE.name, data
                    )
                }

                R.id.cardNordoma -> {
                    data.putString(PrefKey.COMPLAINT_TYPE.name, getString(R.string.nordoma))
                    data.putInt(PrefKey.COMPLAINT_ID.name, 6)
                    data.putInt(PrefKey.COMPLAINT_ICON.name, com.minotix.citizen.R.drawable.ic_nordoma)
                    data.putString(PrefKey.COMPLAINT_MSG.name, getString(R.string.msg_nordoma))
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        AddComplaintsActivity::class.java, PrefKey.DATA_BUNDLE.name, data
                    )
                }

                R.id.cardOboidhoSthapona -> {
                    data.putString(PrefKey.COMPLAINT_TYPE.name, getString(R.string.oboidho_sthapona))
                    data.putInt(PrefKey.COMPLAINT_ID.name, 7)
                    data.putInt(PrefKey.COMPLAINT_ICON.name, com.minotix.citizen.R.drawable.ic_oboidho_sthapona)
                    data.putString(
                        PrefKey.COMPLAINT_MSG.name,
                        getString(R.string.msg_oboidho_sthapona)
                    )
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        AddComplaintsActivity::class.java, PrefKey.DATA_BUNDLE.name, data
                    )
                }
                R.id.cardPani -> {
                    data.putString(PrefKey.COMPLAINT_TYPE.name, getString(R.string.pani))
                    data.putInt(PrefKey.COMPLAINT_ID.name, 8)
                    data.putInt(PrefKey.COMPLAINT_ICON.name, com.minotix.citizen.R.drawable.ic_pani)
                    data.putString(PrefKey.COMPLAINT_MSG.name, getString(R.string.msg_jolaboddhota))
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        AddComplaintsActivity::class.java, PrefKey.DATA_BUNDLE.name, data
                    )
                }
            }
        } else {
            // Here the permission request runs only through the dialog's positive button; the
            // card's screen is not opened afterwards, so the user taps the card again once
            // permission is granted.
            alertService.showAlertWithCallbacks(
                requireContext(),
                getString(R.string.permission_required),
                getString(R.string.permission_msg_for_location),
                getString(R.string.button_not_now),
                getString(R.string.buttoin_continue),
                object : MessageHelper.DialogCallback {
                    override fun onPositiveClick() {
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            locationPermissionRequestCode
                        )
                    }

                    override fun onNegativeClick() {
                    }
                })
        }

    }

    /**
     * Routes the remaining home cards. The three complaint counter cards ask the host to switch to
     * page 0, 1 or 2 (total, solved, unsolved), and the emergency cards dial a number or prepare
     * an alert text message.
     */
    @OnClick()
    fun onCardClicked(view: View) {
        val data = Bundle()
        when (view.getId()) {
            R.id.cardDhakaToday -> {
                NavigationUtils.getInstance()
                    .startActivitySlideLeft(requireContext(), EventListActivity::class.java)
            }
            R.id.cardTotalComplain -> {
                tabListener?.onPageSelected(0)
            }
            R.id.cardSolvedComplain -> {
                tabListener?.onPageSelected(1)
            }
            R.id.cardUnSolvedComplain -> {
                tabListener?.onPageSelected(2)
            }
            R.id.cardEmergencyService -> {
                NavigationUtils.getInstance()
                    .startActivitySlideLeft(requireContext(), EmergencyServiceActivity::class.java)
            }

            // Dials the same fixed number as the permission-result path for the call request code.
            R.id.cardEmergencyCall -> {
                val number = "999"
                AppUtils.getInstance().dialNumber(requireContext(), number)
            }

            // Builds a help text with the saved user name and a map place link of the form
            // latitude,longitude, addressed to the stored emergency contact. It only opens the
            // text message composer; the user still has to send it.
            R.id.cardEmergencyAlert -> {
                val emergencyPhone =
                    prefManager.getString(PrefKey.UserField.EMERGENCY_CONTACT.name)
                val latitude = LocationTracker.latitude
                val longitude = LocationTracker.longitude
                // A coordinate of exactly 0.0 counts as "no fix yet", so the alert card does
                // nothing until the tracker has reported a position; no message is shown in that
                // case.
                if (latitude != 0.0 && longitude != 0.0) {
                    val msg: String
                    if (selectedLanguage == Language.BENGALI.name) {
                        msg =
                            "\u0986\u09ae\u09bf " + prefManager.getString(PrefKey.UserField.NAME.name) + ", \u0986\u09ae\u09be\u09b0 \u09b8\u09be\u09b9\u09be\u09af\u09cd\u09af \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8! \u0986\u09ae\u09be\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8: https://www.google.com/maps/place/" + latitude + "," + longitude
                    } else {
                        msg =
                            "I am " + prefManager.getString(PrefKey.UserField.NAME.name) + ".I need your help! My Location: https://www.google.com/maps/place/" + latitude + "," + longitude
                    }
                    // ACTION_VIEW on a smsto: URI opens the default messaging app with the
                    // recipient filled in, and the sms_body extra pre-fills the text.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + emergencyPhone))
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.putExtra("sms_body", msg)
                    startActivity(intent)
                }

            }
        }
    }

    /**
     * Each advice card sends a type key to the presenter and stores the same key under
     * HEAT_ADVICE_TYPE in preferences; the reply comes back through showHeatAdvice.
     */
    @OnClick()
    fun onHeatAdviceClicked(view: View) {
        // A booklet request that failed or was refused leaves no flag for the next card.
        pendingPdfOpen = false
        when (view.getId()) {
            R.id.ll_general -> {
                presenter.loadHeatAdvice("general")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "general")
            }

            R.id.ll_outdoor_worker -> {
                presenter.loadHeatAdvice("outdoor-worker")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "outdoor-worker")
            }

            R.id.ll_disable_caregiver -> {
                presenter.loadHeatAdvice("disable")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "disable")
            }

            R.id.ll_medicine -> {
                presenter.loadHeatAdvice("medicine")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "medicine")
            }

            R.id.ll_chronic_illness -> {
                presenter.loadHeatAdvice("chronic-illness")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "chronic-illness")
            }

            R.id.ll_adolescence -> {
                presenter.loadHeatAdvice("children")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "children")
            }

            R.id.ll_pregnant -> {
                presenter.loadHeatAdvice("pregnant")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "pregnant")
            }

            R.id.ll_pedestrian -> {
                presenter.loadHeatAdvice("pedestrian")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "pedestrian")
            }

            R.id.ll_obese_muscular -> {
                presenter.loadHeatAdvice("obese")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "obese")
            }

            R.id.ll_elderly -> {
                presenter.loadHeatAdvice("elderly")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "elderly")
            }

            // The flag is set after the request has been sent. showHeatAdvice reads it when the
            // reply arrives, so a reply delivered before this assignment would open the advice
            // screen instead of the PDF viewer.
            R.id.ll_booklet -> {
                presenter.loadHeatAdvice("booklet")
                prefManager.putString(PrefKey.HEAT_ADVICE_TYPE.name, "booklet")
                pendingPdfOpen = true
            }
        }
    }


    /**
     * Every nearby card sends the tracker's coordinates with a LOCATION_TYPE name and, in most
     * cases, an icon. Without a fix, meaning either coordinate is 0.0, an alert is shown instead
     * of opening the screen.
     */
    @OnClick
    fun onNearbyLocationClicked(view: View) {
        val latitude = LocationTracker.latitude
        val longitude = LocationTracker.longitude
        if (latitude != 0.0 && longitude != 0.0) {
            val data = Bundle()
            when (view.getId()) {
                R.id.cardNearByAtms -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_ATM.name)
                    data.putInt(PrefKey.NEARBY_ICON.name, com.minotix.citizen.R.drawable.ic_nearby_atm)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }

                R.id.cardNearByFarmacy -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_PHARMACY.name)
                    data.putInt(PrefKey.NEARBY_ICON.name, com.minotix.citizen.R.drawable.ic_nearby_farmacy)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }

                R.id.cardNearByHospital -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_HOSPITAL.name)
                    data.putInt(PrefKey.NEARBY_ICON.name, com.minotix.citizen.R.drawable.ic_hospital)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }

                R.id.cardNearByPoliceStation -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_POLICE_STATION.name)
                    data.putInt(PrefKey.NEARBY_ICON.name, com.minotix.citizen.R.drawable.ic_thana)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }

                R.id.cardNearByBusStand -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_BUS_STAND.name)
                    data.putInt(PrefKey.NEARBY_ICON.name, com.minotix.citizen.R.drawable.ic_bus_stand)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }
                R.id.cardNearByMaternityClinic -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(
                        PrefKey.LOCATION_TYPE.name,
                        PrefKey.NEARBY_MATERNITY_CLINIC.name
                    )
                    data.putInt(
                        PrefKey.NEARBY_ICON.name,
                        com.minotix.citizen.R.drawable.ic_nearby_maternity_clinic
                    )
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }

                R.id.cardNearByParking -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_PARKING.name)
                    data.putInt(
                        PrefKey.NEARBY_ICON.name,
                        com.minotix.citizen.R.drawable.ic_nearby_parking
                    )
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }
                R.id.cardNearbyFireService -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_FIRE_SERVICE.name)
                    data.putInt(
                        PrefKey.NEARBY_ICON.name,
                        com.minotix.citizen.R.drawable.ic_fire_service
                    )
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }
                R.id.cardNearbyPark -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_PARK.name)
                    data.putInt(
                        PrefKey.NEARBY_ICON.name,
                        com.minotix.citizen.R.drawable.img_nearby_park
                    )
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }
                // This card puts no NEARBY_ICON into its bundle, so NearbyPlaceActivity receives
                // only the coordinates and the type for it.
                R.id.cardNearbySts -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_STS.name)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }

                R.id.cardgraveyard -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_GRAVEYARD.name)
                    data.putInt(PrefKey.NEARBY_ICON.name, com.minotix.citizen.R.drawable.ic_graveyard)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }
                R.id.cardNearByPublicToilet -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_PUBLIC_TOILET.name)
                    data.putInt(PrefKey.NEARBY_ICON.name, com.minotix.citizen.R.drawable.ic_public_toilet)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }

                R.id.cardNearbyFuelStation -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(PrefKey.LOCATION_TYPE.name, PrefKey.NEARBY_CNG_PUMP.name)
                    data.putInt(PrefKey.NEARBY_ICON.name, com.minotix.citizen.R.drawable.ic_nearby_fuel)
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }
                R.id.cardNearbyCommunityCenter -> {
                    data.putDouble(PrefKey.CURRENT_LOC_LAT.name, latitude)
                    data.putDouble(PrefKey.CURRENT_LOC_LONG.name, longitude)
                    data.putString(
                        PrefKey.LOCATION_TYPE.name,
                        PrefKey.NEARBY_COMMUNITY_CENTER.name
                    )
                    data.putInt(
                        PrefKey.NEARBY_ICON.name,
                        com.minotix.citizen.R.drawable.ic_nearby_community_center
                    )
                    NavigationUtils.getInstance().startActivityWithBundle(
                        requireContext(),
                        NearbyPlaceActivity::class.java,
                        PrefKey.DATA_BUNDLE.name,
                        data
                    )
                }

            }
        } else {
            // Only this no-location path gives feedback; an unknown view id inside the when opens
            // nothing.
            alertService.showAlert(
                requireContext(),
                null,
                getString(com.minotix.citizen.R.string.no_current_loc_found_msg)
            )
        }
    }

    /**
     * Pull-to-refresh handler: shows the spinner, then reloads complaint counts and events and
     * starts a new location lookup that ends in a weather fetch. Notices and unread counts are not
     * reloaded here.
     */
    fun refreshData() {
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refreshLayout).setRefreshing(true)
        presenter.loadComplainStatus()
        presenter.loadEvents()
        requestLocationUpdate()
    }

    /**
     * Only stops the swipe spinner, and only if it is spinning; callbacks that call
     * super.hideLoading use the base version instead of this one.
     */
    override fun hideLoading() {
        if (rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refreshLayout).isRefreshing)
            rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refreshLayout)
                .setRefreshing(false)
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; a service that is missing, outdated or
     * disabled counts as unavailable.
     */
    fun isGooglePlayServicesAvailable(): Boolean {
        val service = GoogleApiAvailability.getInstance()
        val result: Int = service.isGooglePlayServicesAvailable(requireContext())
        return result == ConnectionResult.SUCCESS
    }

    // Listens for GPS/network provider changes; flags are used on Android 13+.
    fun registerGpsReceiver() {
        // The flag is set before registering; activity is read with a safe call, so with no
        // attached activity nothing is registered even though the flag is already true.
        receiverRegistered = true
        val sdk = Build.VERSION.SDK_INT
        // Below API 33 both remaining branches make the same two-argument call.
        if (sdk >= 26) {
            if (sdk >= 33) {
                activity?.registerReceiver(
                    gpsSwitchStateReceiver,
                    IntentFilter("android.location.PROVIDERS_CHANGED"),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                activity?.registerReceiver(
                    gpsSwitchStateReceiver,
                    IntentFilter("android.location.PROVIDERS_CHANGED")
                )
            }
        } else {
            activity?.registerReceiver(
                gpsSwitchStateReceiver,
                IntentFilter("android.location.PROVIDERS_CHANGED")
            )
        }
    }

    /**
     * One-time view setup. It creates the location client and smsUtils, warns if Play services are
     * missing, loads the language-specific banner images, wires pull-to-refresh and the two scroll
     * indicators, starts the first data loads and builds the loading dialog.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        // Must happen before onStart: both onStart and the refresh listener can reach
        // requestLocationUpdate, which reads this lateinit field.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        smsUtils = SmsUtils(requireContext())

        // The warning only informs the user; setup continues and location calls are still made
        // afterwards.
        val available = isGooglePlayServicesAvailable()
        if (!available)
            alertService.showAlert(
                requireContext(),
                null,
                getString(R.string.google_play_service_msg)
            )
        // Only the first banner changes with language; the second image is the same drawable in
        // both branches.
        if (selectedLanguage == Language.BENGALI.name) {
            Glide.with(requireContext())
                .load(R.drawable.bn_new_dhaka)
                .into(rootView.findViewById<RoundedImageView>(R.id.imgAjkerDhaka))
            Glide.with(requireContext())
                .load(R.drawable.bd_tourist_app)
                .into(rootView.findViewById<RoundedImageView>(R.id.app_bdtourist))

        } else {
            Glide.with(requireContext())
                .load(R.drawable.en_new_dhaka)
                .into(rootView.findViewById<RoundedImageView>(R.id.imgAjkerDhaka))
            Glide.with(requireContext())
                .load(R.drawable.bd_tourist_app)
                .into(rootView.findViewById<RoundedImageView>(R.id.app_bdtourist))


        }
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refreshLayout)
            .setColorSchemeResources(R.color.colorPrimary)
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refreshLayout)
            .setOnRefreshListener { refreshData() }
        // Notices are requested only here, so they load once per view creation, while counts and
        // events load again in onStart and on refresh.
        presenter.loadNotices()
        presenter.loadComplainStatus()
        presenter.loadEvents()

        val nearbyHorizontalScroll =
            rootView.findViewById<SSHorizontalScrollView>(R.id.nearbyScrollView)
        rootView.findViewById<TextView>(R.id.dotOne).setSelected(true)

        // The listener's l parameter is the horizontal scroll offset in pixels and drives a
        // two-dot page indicator: below 360 the first dot is selected, from 360 the second.
        nearbyHorizontalScroll.setScrollViewListener(object : ScrollChangeListener {
            override fun onScrollChanged(
                scrollView: SSHorizontalScrollView,
                l: Int,
                t: Int,
                old1: Int,
                old2: Int
            ) {
                if (l < 360) {
                    rootView.findViewById<TextView>(R.id.dotOne).setSelected(true)
                    rootView.findViewById<TextView>(R.id.dotTwo).setSelected(false)
                } else {
                    rootView.findViewById<TextView>(R.id.dotOne).setSelected(false)
                    rootView.findViewById<TextView>(R.id.dotTwo).setSelected(true)
                }
            }
        })

        val heatLinearHorizontalScroll =
            rootView.findViewById<SSHorizontalScrollView>(R.id.heatbyScrollView)
        rootView.findViewById<TextView>(R.id.heat_dotOne).setSelected(true)
        // Three-dot indicator for the heat advice strip, with ranges below 360, 360 to 999, and
        // 1000 or more. An offset of 500, for example, selects the second dot.
        heatLinearHorizontalScroll.setScrollViewListener(object : ScrollChangeListener {
            override fun onScrollChanged(
                scrollView: SSHorizontalScrollView,
                l: Int,
                t: Int,
                old1: Int,
                old2: Int
            ) {
                if (l < 360) {
                    rootView.findViewById<TextView>(R.id.heat_dotOne).setSelected(true)
                    rootView.findViewById<TextView>(R.id.heat_dotTwo).setSelected(false)
                    rootView.findViewById<TextView>(R.id.heat_dotThree).setSelected(false)

                } else if (l < 1000) {
                    rootView.findViewById<TextView>(R.id.heat_dotOne).setSelected(false)
                    rootView.findViewById<TextView>(R.id.heat_dotTwo).setSelected(true)
                    rootView.findViewById<TextView>(R.id.heat_dotThree).setSelected(false)

                } else {
                    rootView.findViewById<TextView>(R.id.heat_dotOne).setSelected(false)
                    rootView.findViewById<TextView>(R.id.heat_dotTwo).setSelected(false)
                    rootView.findViewById<TextView>(R.id.heat_dotThree).setSelected(true)

                }
            }

        })
        createLoadingDialog()
        "IS : " + PreferenceManager(requireContext()).getBoolean(PrefKey.HEAT_FORECAST.name,
            false)
        // Tapping the info icon only shows a toast with the heat index explanation.
        rootView.findViewById<AppCompatImageView>(R.id.iv_info_icon).setOnClickListener {
            showToast(
                requireContext(),
                getString(R.string.heat_index_info)
            )
        }
    }

    /**
     * Builds one marquee string from the active notices. A null or empty list leaves the current
     * text alone, while a list with no active notices sets empty text.
     */
    override fun showNotices(noticeList: ArrayList<GetNoticeResponse.SingleNotice>?) {
        if (noticeList != null && !noticeList.isEmpty()) {
            var noticeStr: String = ""
            for (notice in noticeList) {
                // Only notices whose status string is "1" are included, each preceded by " ** ".
                // Active titles A and B give " ** A ** B".
                if (notice!!.status == "1") {
                    noticeStr += " ** " + notice.title
                }
            }
            rootView.findViewById<ScrollingTextView>(R.id.tvNotice).setText(noticeStr)
            // Selecting the view lets its marquee start; a TextView in marquee mode only scrolls
            // while selected or focused.
            rootView.findViewById<ScrollingTextView>(R.id.tvNotice).setSelected(true)
        }
    }

    /**
     * Builds a non-cancelable dialog showing the loading footer layout, so the user cannot back
     * out of it. Any exception leaves loadingDialog null.
     */
    fun createLoadingDialog() {
        try {
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            builder.setView(
                LayoutInflater.from(requireContext())
                    .inflate(com.minotix.citizen.R.layout.item_view_loading_footer, null)
            )
            loadingDialog = builder.create()
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible,
            // without the default dialog frame.
            loadingDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Reports whether at least one of the GPS and network providers is on. It does not check the
     * permission.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
        val networkEnabled = locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
        return gpsEnabled || networkEnabled
    }


    /**
     * Only the notification action is handled. Returning false tells the menu system the item was
     * not consumed, so other handlers still get the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        when (id) {
            com.minotix.citizen.R.id.actionNotification -> NavigationUtils.getInstance()
                .startActivitySlideLeft(
                    requireContext(),
                    NotificationActivity::class.java
                )
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws ClassCastException when the host is not a PageSelectionListener; it
            // is caught, so tabListener stays null instead of crashing onAttach.
            tabListener = context as PageSelectionListener
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * Shows the event count as at least two digits, with a singular label for exactly one event.
     * An empty list makes the count layout INVISIBLE, which keeps its space in the layout.
     */
    @SuppressLint("SetTextI18n")
    override fun showEvents(response: GetEventResponse) {
        var event_count = response.events.size.toString()
        if (!response.events.isEmpty()) {
            rootView.findViewById<LinearLayout>(R.id.event_count_layout).setVisibility(
                View.VISIBLE
            )
            if (response.events.size == 1) {
                rootView.findViewById<TextView>(R.id.txt_event)
                    .setText(getString(com.minotix.citizen.R.string.event))
            } else {
                rootView.findViewById<TextView>(R.id.txt_event)
                    .setText(getString(com.minotix.citizen.R.string.events))
            }
            // Counts below 10 get a leading zero, so 3 events show "03" and 12 show "12"; for
            // Bengali the padded string is converted afterwards.
            if (response.events.size < 10) {
                event_count = "0$event_count"
            }
            if (selectedLanguage == Language.BENGALI.name) {
                event_count = AppUtils.getInstance().toBengaliDigits(event_count)
                rootView.findViewById<TextView>(R.id.txt_event_count).setText(event_count)
            } else {
                rootView.findViewById<TextView>(R.id.txt_event_count).setText(event_count)
            }
        } else {
            rootView.findViewById<LinearLayout>(R.id.event_count_layout).setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Disposes every subscription in the bag and drops smsUtils, which onStop has already
     * unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        if (smsUtils != null)
            smsUtils = null
    }

    /**
     * Clears the image drawables while rootView still exists, which is before super.onDestroyView,
     * so the views stop holding on to their bitmaps.
     */
    override fun onDestroyView() {
        rootView.findViewById<ImageView>(R.id.imgComplainRoad).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgComplainMosquito).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgComplainGarbage).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgComplainStreetLamp).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgComplainPublicToilet).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgComplainDranage).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgComplainIllegalStructure)
            .setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgComplainWaterLogging).setImageDrawable(null)

        rootView.findViewById<ImageView>(R.id.imgNearbyBusStand).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbyHospital).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbyPharmacy).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbyPoliceStation).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbyFirBrigade).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbyParking).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbyFuelStation).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbyPublicToilet).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbyParks).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbyCommunityCenter).setImageDrawable(null)
        rootView.findViewById<ImageView>(R.id.imgNearbySts).setImageDrawable(null)

        rootView.findViewById<RoundedImageView>(R.id.app_bdtourist).setImageDrawable(null)
        super.onDestroyView()
        // The tracker is released after the view is torn down; showCachedHeatForecast makes a new
        // one when the view is created again.
        releaseHeatForecastHelper()
    }

    /**
     * Reads the unseen count from preferences instead of the server. A positive count shows the
     * badge, in Bengali digits when that language is selected; zero or less hides it.
     */
    fun updateNotificationBadge() {
        val unseenCount =
            prefManager.getUnseenNotificationCount()
        if (unseenCount > 0) {
            val total = if (selectedLanguage == Language.BENGALI.name) AppUtils.getInstance().toBengaliDigits(unseenCount.toString()) else unseenCount.toString()
            rootView.findViewById<TextView>(R.id.tvNotificaitoncount).setText(total)
            rootView.findViewById<TextView>(R.id.tvNotificaitoncount)
                .setVisibility(View.VISIBLE)
        } else {
            rootView.findViewById<TextView>(R.id.tvNotificaitoncount).setVisibility(View.GONE)
        }
    }

}
