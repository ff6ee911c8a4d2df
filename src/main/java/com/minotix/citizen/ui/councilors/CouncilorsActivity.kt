/*
 * Shows councilors for a zone and ward that the user picks from two number pickers, and lets the
 * user call them. handleIntent sets up the toolbar, the list and the pickers, then asks the
 * presenter for wards. showZones fills both pickers from the response's zone map, and the shared
 * valueChangeListener keeps selectedZone and selectedWard in step with the pickers. Tapping search
 * clears the list and sends both selections to the presenter. showCouncilors then shows the
 * results, or a toast when there are none.
 */
package com.minotix.citizen.ui.councilors

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.minotix.citizen.R
import adapter.CouncilorAdapter
import app.callbacks.CallButtonClickListener
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.GetCouncilorResponse
import com.minotix.citizen.data.network.api_response.GetWardsResponse
import notifications.AppUtils
import notifications.showToast
import councilors.CouncilorsPresenter
import councilors.CouncilorsView
import kotlinx.android.synthetic.main.activity_councilors.*
import db.Language

class CouncilorsActivity : MvpBaseActivity<CouncilorsPresenter>(), CouncilorsView {

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var councilorAdapter: CouncilorAdapter
    var zoneMap: Map<String, ArrayList<String>>? = null
    var zoneNames: List<String>? = null
    var wardNames: List<String>? = null
    var councilors = arrayListOf<GetCouncilorResponse.SingleCouncilor>()
    var phoneNumber = ""
    /**
     * Request code that onRequestPermissionsResult matches to tell a call-permission answer apart
     * from any other request.
     */
    private val callPermissionRequestCode = 15
    private var callPermissions = arrayOf(Manifest.permission.CALL_PHONE)

    override fun getLayoutResId(): Int {
        return R.layout.activity_councilors
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            callPermissionRequestCode -> {
                // Android hands back empty result arrays when the permission dialog is
                // interrupted, so the size check comes before reading index 0.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                     // On a grant, dials the number stored in phoneNumber, not a number passed
                     // with the result.
                     AppUtils.getInstance().dialNumber(activityContext, phoneNumber)
                }
            }
        }
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        tvTitle.text = getString(R.string.councilors)
        linearLayoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false)

        // The adapter's call button dials the tapped row's number straight away through AppUtils.
        councilorAdapter = CouncilorAdapter(activityContext, object : CallButtonClickListener {
            override fun onCallClick(number: String) {
                        AppUtils.getInstance().dialNumber(activityContext, number)
            }
        })
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = councilorAdapter
        // Only the ward picker's minimum is set here; showZones sets both pickers' ranges once the
        // data arrives.
        pickerWard.minValue = 0
        pickerZone.wrapSelectorWheel = true
        pickerWard.wrapSelectorWheel = true

        pickerZone.setOnValueChangedListener(valueChangeListener)
        pickerWard.setOnValueChangedListener(valueChangeListener)

        presenter.loadWards()
    }

    override fun showLoading(loadingMessage: String) {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }


    @OnClick
    fun searchBtnDidTapped() {
        // Empties the shown list before the new search so old councilors do not stay on screen
        // while the presenter loads.
        councilors.clear()
        councilorAdapter.replaceItems(councilors)
        presenter.searchCouncilors(selectedZone, selectedWard)
    }

    // A new zone refills the ward picker; a new ward only updates the selection
    val valueChangeListener =
        NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            if (picker == pickerZone) {
                if (zoneMap != null) {
                    // newVal is an index into the map's key list, in the same key order showZones
                    // used for the labels. For example, with zones "1" and "2", index 1 selects
                    // "2".
                    selectedZone = zoneMap!!.keys.toList()[newVal]
                    wardNames = zoneMap!![selectedZone]?.toList()
                    if (wardNames != null) {
                        // Clears the old labels before maxValue changes, so a shorter old label
                        // array never has to cover a larger new range. If zone "2" has wards 3, 4
                        // and 5, the maximum becomes 2 and three new labels follow.
                        pickerWard.displayedValues = null
                        pickerWard.maxValue = wardNames!!.size - 1
                        val data = wardNames!!.map {
                            val wardNo =
                                if (language == Language.BENGALI.name) AppUtils.getInstance().toBengaliDigits(
                                    it
                                ) else it
                            "${getString(R.string.ward)}-$wardNo"
                        }.toTypedArray()
                        pickerWard.displayedValues = data
                        // Reads pickerWard.value after the range change, so the index used falls
                        // within the new range, and the ward selection follows the new zone.
                        selectedWard = wardNames!![pickerWard.value]
                    }
                }
            } else if (picker == pickerWard) {
                // The ward index maps into the current zone's wardNames. Nothing happens until
                // showZones or a zone change has filled that list.
                if (wardNames != null) selectedWard = wardNames!![newVal]
            }
        }

    override fun showZones(response: GetWardsResponse) {
        zoneMap = response.zone
        if (zoneMap != null) {
            zoneNames = zoneMap!!.keys.toList()
            pickerZone.minValue = 0
            // The picker value runs from 0 to the zone count minus 1, one step per map key. Three
            // zones give 0..2.
            pickerZone.maxValue = zoneNames!!.size - 1
            val data = zoneNames!!.map {
                // Under the Bengali language setting the zone number is shown in Bengali digits.
                // The stored selection keeps the raw key either way.
                val zoneNo =
                    if (language == Language.BENGALI.name) AppUtils.getInstance().toBengaliDigits(it) else it
                "${getString(R.string.zone)}-$zoneNo"
            }.toTypedArray()
            pickerZone.displayedValues = data
            selectedZone = zoneNames!![pickerZone.value]
            // The ward picker starts from the wards of the first zone key.
            wardNames = zoneMap!![zoneNames!![0]]?.toList()
            if (wardNames != null) {
                pickerWard.minValue = 0
                pickerWard.maxValue = wardNames!!.size - 1
                val data = wardNames!!.map {
                    val wardNo =
                        if (language == Language.BENGALI.name) AppUtils.getInstance().toBengaliDigits(
                            it
                        ) else it
                    "${getString(R.string.ward)}-$wardNo"
                }.toTypedArray()
                pickerWard.displayedValues = data
                selectedWard = wardNames!![pickerWard.value]
            }
        }
    }

    /**
     * Used as the search values if search is tapped before showZones has set the selections.
     */
    var selectedZone = "1"
    var selectedWard = "1"

    override fun showCouncilors(councilors: ArrayList<GetCouncilorResponse.SingleCouncilor>) {
        // Keeps the new list. When it is empty, only the toast shows, and the adapter keeps the
        // list that the search tap cleared.
        this.councilors = councilors
        if (councilors.isNotEmpty()) councilorAdapter.replaceItems(councilors) else showToast(
            this,
            getString(R.string.no_councilor_found)
        )
    }
}
