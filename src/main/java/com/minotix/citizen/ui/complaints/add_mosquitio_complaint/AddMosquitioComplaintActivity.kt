/*
 * Runs the screen where a user files a complaint about mosquitoes (complaintType 0) or reports a
 * patient (complaintType 1), with a photo, a description and a location. handleIntent reads the
 * launching bundle, sets the header, starts location tracking and asks the presenter for the area
 * list. Tapping the image checks permissions and opens the camera. The camera result is shown,
 * compressed and used to ask the presenter for an address and a geofence check. Submit validates
 * the form, builds multipart fields for presenter.addComplain, and onComplainSuccess goes home.
 * The companion object and the spinner listeners share state such as categoryId, address and the
 * coordinates.
 */
package com.minotix.citizen.ui.complaints.add_mosquitio_complaint

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import butterknife.OnCheckedChanged
import butterknife.OnClick

import address.AddressPresenter
import address.AddressView

import app.prefs.PrefKey

import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.DnccAddressResponse
import com.minotix.citizen.data.network.api_response.IssueTypeResponse
import com.minotix.citizen.ui.home.HomeActivity

import db.Language

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import location.LocationTracker

import media.MultipartFactory

import notifications.ImageCompressor
import notifications.MessageHelper
import notifications.NavigationUtils
import notifications.PermissionChecker

import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import okhttp3.RequestBody

class AddMosquitioComplaintActivity : MvpBaseActivity<AddressPresenter>(),AddressView,AdapterView.OnItemSelectedListener {

    private val galleryRequestCode = 1994
    /**
     * Passed to ActivityCompat.requestPermissions and matched again in onRequestPermissionsResult,
     * so both must use this value.
     */
    private val permissionRequestCode = 13
    /**
     * Holds the compressed image made after a capture, not the camera's own file. Submit refuses
     * to send until it is set, and it is deleted after success and in onDestroy.
     */
    private var photoFile: File? = null

    /**
     * Created in handleIntent. It builds every text body and the image part sent on submit.
     */
    private lateinit var fileUploader: MultipartFactory
    @Inject
    lateinit var permissionUtils: PermissionChecker

    private lateinit var secondLayerAdapter: ArrayAdapter<String?>
    private lateinit var dnccAreaAdapter: ArrayAdapter<String>

    /**
     * Read with !! by issueTypeSelectedListener, so that listener needs it set first. Submit and
     * the mosquito button check it for null before using it.
     */
    private var issueTypeResponse: IssueTypeResponse? = null
    /**
     * Sub-issues of the chosen issue type. The sub-issue listener and the submit check use it to
     * resolve and validate the second spinner.
     */
    private var secondCategories: ArrayList<IssueTypeResponse.SingleSubIssueType>? = null
    /**
     * Filled by showDnccAreas and searched when an area suggestion is tapped.
     */
    private var dnccAreas: ArrayList<DnccAddressResponse.SingleArea>? = null

    private var locationTracker: LocationTracker? = null

    /**
     * monthOfYear is zero-based, so it gets +1. There is no zero padding, so day 5 of the first
     * month gives "<year>-1-5". formatDate still parses this because SimpleDateFormat's numeric
     * fields accept fewer digits when parsing.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        assumingDate = "$year-${monthOfYear + 1}-$dayOfMonth"
        // The field shows the formatted text, while the raw string in assumingDate is what submit
        // sends.
        findViewById<AppCompatEditText>(R.id.etPossibleDate).setText(formatDate(assumingDate))
    }

    /**
     * Finds the selected issue type by comparing its label with each type's name, so the first
     * type with that name wins. It sets categoryId to that type's id, then either hides the second
     * spinner or fills it with that type's sub-issues.
     */
    private var issueTypeSelectedListener: AdapterView.OnItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            issueTypeResponse!!.data!!.forEach {
                if (it.name == parent!!.getItemAtPosition(position).toString()) {
                    categoryId = it.id.toString()
                    Log.e(">>>>>>>>>>>>>>", "${it.name}: ${it.id}")
                    // With no sub-issues, the second spinner is hidden and categoryId keeps the
                    // first-level id.
                    if (it.secondCategory.isEmpty()) {
                        findViewById<TextView>(R.id.headingIssue).visibility = View.GONE
                        findViewById<Spinner>(R.id.spinner2ndLayer).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.headingIssue).visibility = View.VISIBLE
                        findViewById<Spinner>(R.id.spinner2ndLayer).visibility = View.VISIBLE

                        // One extra slot holds the prompt at index 0, so sub-issue i sits at
                        // position i + 1. For example, 3 sub-issues give an array of 4.
                        val issueArray = arrayOfNulls<String>(it.secondCategory.size + 1)
                        // Stored before the adapter is attached, so the sub-issue listener and the
                        // submit check see the current list.
                        secondCategories = it.secondCategory
                        issueArray[0] = getString(R.string.h_select_issue)
                        for (i in 0 until it.secondCategory.size) {
                            issueArray[i + 1] = it.secondCategory[i].name
                        }
                        secondLayerAdapter = SubIssueSpinnerAdapter(issueArray, activityContext)
                        this@AddMosquitioComplaintActivity.findViewById<Spinner>(R.id.spinner2ndLayer).adapter = secondLayerAdapter
                        this@AddMosquitioComplaintActivity.findViewById<Spinner>(R.id.spinner2ndLayer).onItemSelectedListener = subIssueSelectedListener
                    }
                    // Leaves onItemSelected after the first matching type, so later types with the
                    // same name are ignored.
                    return
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    })

    /**
     * Overwrites categoryId with the id of the sub-issue whose name matches the selection. The
     * prompt row matches no sub-issue, so categoryId then keeps the first-level id.
     */
    private var subIssueSelectedListener: AdapterView.OnItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            secondCategories?.let {
                for (i in it) {
                    if (i.name == parent!!.getItemAtPosition(position).toString()) {
                        categoryId = i.id.toString()
                        return
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    })

    override fun getLayoutResId(): Int = R.layout.activity_add_mosquitio_complaint


    /**
     * Always opens the home screen and finishes this one, instead of returning to the previous
     * screen in the back stack.
     */
    override fun onBackPressed() {
        NavigationUtils.getInstance().startActivitySlideLeft(activityContext, HomeActivity::class.java)
        finish()
    }

    /**
     * Sets up the screen from the launching intent. The bundle and its COMPLAINT_TYPE string are
     * required: a missing one makes the !! throw.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        // The Bengali layout gets a capture prompt image in that language. Every other language
        // keeps the layout default.
        if (language == Language.BENGALI.name) {
            findViewById<ImageView>(R.id.imgComplaint).setImageResource(R.drawable.img_capture_photo_bn)
        }
        val bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!
        complaintTypeName = bundle.getString(PrefKey.COMPLAINT_TYPE.name)!!
        // The companion value outlives earlier instances, so it is reset here to match the
        // mosquito button and radio selected below.
        complaintType = 0
        findViewById<LinearLayout>(R.id.btnAddComplaintForMosquito).isSelected = true
        findViewById<RadioButton>(R.id.radioMosquito).isChecked = true

        // This activity is the listener, so disease choices land in diseasePosition through
        // onItemSelected.
        findViewById<Spinner>(R.id.diseaseSpinner).adapter = DiseaseSpinnerAdapter(activityContext, resources.getStringArray(R.array.diseases))
        findViewById<Spinner>(R.id.diseaseSpinner).onItemSelectedListener = this

        // Default category comes from the bundle. Bundle.getInt returns 0 when the key is absent,
        // giving "0".
        categoryId = bundle.getInt(PrefKey.COMPLAINT_ID.name).toString()

        findViewById<TextView>(R.id.tvTitle).text = complaintTypeName
        findViewById<ImageView>(R.id.imgTitle).setImageResource(bundle.getInt(PrefKey.COMPLAINT_ICON.name))
        findViewById<ImageView>(R.id.imgTitle).visibility = View.VISIBLE
        fileUploader = MultipartFactory(activityContext)

        // Coordinates from the tracker are read later, in onActivityResult, when a photo comes
        // back.
        startLocationTracking()

        // Suggestions appear after two typed characters.
        findViewById<AutoCompleteTextView>(R.id.etAreaName).threshold = 2
        // The suggestion list holds both Bengali and English names, so the tapped text is compared
        // with both to find the area id. Suggestions exist only after showDnccAreas has set
        // dnccAreas.
        findViewById<AutoCompleteTextView>(R.id.etAreaName).onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val searchedNameEn = parent.getItemAtPosition(position).toString()
            for (singleAreda in dnccAreas!!) {
                if (singleAreda!!.nameEn == searchedNameEn || singleAreda.nameBn == searchedNameEn) {
                    areaId = singleAreda.id.toString()
                    break
                }
            }
        }

        // The answer arrives through showDnccAreas.
        presenter.fetchDnccAreas()
    }

    /**
     * Stores the raw spinner position, where 0 is the disabled prompt. A Spinner also reports its
     * initial selection, so this can stay "0" if the user never picks a disease.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        diseasePosition = position.toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * The passed message is ignored; a fixed "please wait" text is always shown.
     */
    override fun showLoading(loadingMessage: String) {
        showProgressDialog(getString(R.string.please_wait))
    }

    /**
     * Adds two suggestions per area, Bengali then English. For example, 3 areas give 6 entries,
     * and either name resolves back to the same id.
     */
    override fun showDnccAreas(response: DnccAddressResponse) {
        dnccAreas = response.data
        val areaNames = mutableListOf<String>()
        response.data.forEach {
            areaNames.add(it!!.nameBn)
            areaNames.add(it.nameEn)
        }
        dnccAreaAdapter = ArrayAdapter(activityContext, R.layout.item_view_spinner, areaNames)
        findViewById<AutoCompleteTextView>(R.id.etAreaName).setAdapter(dnccAreaAdapter)
    }

    /**
     * An empty address leaves the field and the stored address unchanged. A non-empty one becomes
     * the "location" field sent on submit.
     */
    override fun showAddress(address: String) {
        if (address.isNotEmpty()) {
            Companion.address = address
            findViewById<AppCompatEditText>(R.id.etLocation).setText(Companion.address)
        }
    }
    /**
     * A false result shows a dialog whose OK button leaves the screen through onBackPressed.
     */
    override fun showGeoFencingResult(geoFencingResult: Boolean) {
        if (!geoFencingResult) {
            showServiceUnavailableDialog()
        }
    }

    override fun showError(failedMsg: String) {
        alertService.showAlert(activityContext, null, failedMsg)
    }
    /**
     * Deletes the compressed photo, then shows the mosquito-report message only when the title
     * equals the mosha string and the type is patient (1). Otherwise it shows the generic success
     * text. Both dialogs go home on OK.
     */
    override fun onComplainSuccess() {
        photoFile?.let {
            if (it.exists()) {
                it.delete()
            }
        }

        if(complaintTypeName == getString(R.string.mosha) && complaintType == 1){
            alertService.showAlertWithCallbacks(activityContext, getString(R.string.add_complain_success_title), getString(R.string.add_complain_success_msg_for_mosquito_report), null,
                    getString(R.string.okay), object : MessageHelper.DialogCallback {
                override fun onNegativeClick() {

                }

                override fun onPositiveClick() {
                    NavigationUtils.getInstance().startActivitySlideLeft(activityContext, HomeActivity::class.java)
                    finish()
                }
            })
        }else{
            alertService.showAlertWithCallbacks(activityContext, getString(R.string.add_complain_success_title), getString(R.string.add_complain_success_msg), null,
                    getString(R.string.okay), object : MessageHelper.DialogCallback {
                override fun onNegativeClick() {

                }

                override fun onPositiveClick() {
                    NavigationUtils.getInstance().startActivitySlideLeft(activityContext, HomeActivity::class.java)
                    finish()
                }
            })
        }


    }
    /**
     * Only a successful camera result is handled. The path saved by createImageFile is decoded and
     * shown, compressed into photoFile, and then the full-size capture is deleted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            photoPath?.let {
                try {
                    // Must run before the original file is deleted below, since both this and the
                    // compressor read it.
                    val bitmap = loadRotatedBitmap(it)
                    findViewById<ImageView>(R.id.imgComplaint).setImageBitmap(bitmap)
                    // Compression produces a separate file, so the capture can be removed
                    // afterwards.
                    photoFile = ImageCompressor.getInstance().compressImage(it, activityContext)
                    // have to delete original file
                    if (photoPath != null) {
                        val file = File(photoPath)
                        if (file.exists()) file.delete()
                    }

                    // update latitude and longitude
                    latitude = LocationTracker.latitude
                    // Coordinates are taken from LocationTracker at the moment the photo returns,
                    // tying the complaint's location to the capture.
                    longitude = LocationTracker.longitude
                    val reverseGeoCodeUrl = "https://barikoi.xyz/v1/api/search/reverse/${getString(R.string.B_API_KEY)}/geocode?longitude=$longitude&latitude=$latitude"
                    val geoFencingUrl = "https://barikoi.xyz/v1/api/search/dncc/${getString(R.string.B_API_KEY)}/$longitude/$latitude"

                    // The address of an earlier photo is not kept for this one.
                    Companion.address = ""
                    // The result comes back through showAddress.
                    presenter.fetchAddressFromLatLong(reverseGeoCodeUrl)
                    // The geofence check runs only for mosquito complaints. Patient reports skip
                    // it.
                    if(complaintType == 0){
                        presenter.checkGeoFencing(geoFencingUrl)
                    }


                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it also leads to the home screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Below API 33 (TIRAMISU), storage write permission is also required. From 33 on, only the
     * camera permission is checked.
     */
    private fun hasAllPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            hasCameraPermission() && hasStoragePermission()
        } else {
            hasCameraPermission()
        }
    }

    private fun hasCameraPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(activityContext, Manifest.permission.CAMERA)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun hasStoragePermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Builds the same permission split as hasAllPermissions. The ones for which
     * permissionUtils.shouldRequestPermission returns true go into deniedPermissions. An
     * explanation dialog is always shown first, and Continue requests deniedPermissions, or the
     * full list when it is empty.
     */
    private fun requestCameraPermissions() {
        val permissions = ArrayList<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            permissions.add(Manifest.permission.CAMERA)
        }

        var deniedPermissions: ArrayList<String> = ArrayList()

        permissions.forEach {
            if (permissionUtils.shouldRequestPermission(activityContext, it)) {
                deniedPermissions.add(it)
            }
        }

        alertService.showAlertWithCallbacks(activityContext, getString(R.string.permission_required), getString(R.string.permission_msg_for_camera), getString(R.string.button_not_now), getString(R.string.buttoin_continue), object : MessageHelper.DialogCallback {
            override fun onNegativeClick() {

            }

            override fun onPositiveClick() {
                if (deniedPermissions.isNotEmpty()) {
                    ActivityCompat.requestPermissions(this@AddMosquitioComplaintActivity, deniedPermissions.toTypedArray(), permissionRequestCode)
                } else {
                    ActivityCompat.requestPermissions(this@AddMosquitioComplaintActivity, permissions.toTypedArray(), permissionRequestCode)
                }
            }
        })
    }

    /**
     * Any denied permission shows the explanation dialog again, and all granted goes straight to
     * the camera. An empty result array does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {

            if (grantResults.isNotEmpty()) {

                var isGranted = true

                for (i in grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        isGranted = false
                        break
                    }
                }

                if (isGranted) {
                    capturePhoto()
                } else {
                    requestCameraPermissions()
                }
            }

        }
    }

    /**
     * OK leaves the screen through onBackPressed.
     */
    private fun showServiceUnavailableDialog() {
        alertService.showAlertWithCallbacks(activityContext, null, getString(R.string.service_not_available_msg), null,
                getString(R.string.okay), object : MessageHelper.DialogCallback {
            override fun onNegativeClick() {

            }

            override fun onPositiveClick() {
                onBackPressed()
            }
        })
    }

    /**
     * Reuses an existing tracker, so repeated calls don't stack trackers.
     */
    private fun startLocationTracking() {
        if (locationTracker == null) {
            locationTracker = LocationTracker(activityContext)
        }

        if (locationTracker != null) {
            locationTracker!!.requestUpdates()
        }
    }

    /**
     * Removes updates before clearing, then drops the reference so the next start builds a fresh
     * tracker.
     */
    private fun stopLocationTracking() {
        if (locationTracker != null) {
            locationTracker!!.removeUpdates()
        }

        if (locationTracker != null) {
            locationTracker!!.clear()
        }
        locationTracker = null
    }

    /**
     * File.createTempFile adds random characters after the prefix, so two captures in the same
     * second still get different names. A null storage directory makes it use the system temp
     * directory.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "IMG_$timeStamp"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        )

        // Remember the path so the captured photo can be read back
        photoPath = image.absolutePath
        // The path is kept in the companion object and read back in onActivityResult.
        return image
    }

    /**
     * Matched in onActivityResult to recognise the camera result.
     */
    private val cameraRequestCode = 101

    /**
     * Only starts the camera when some app can handle the capture intent and the target file was
     * created. Otherwise nothing happens.
     */
    private fun capturePhoto() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                var photoURI: Uri? = null
                val authority = applicationContext.packageName + ".provider"

                // Below API 24 a plain file URI is passed. From 24 on, the file is shared through
                // FileProvider with the authority "<package>.provider", which must match the
                // manifest's provider.
                if (Build.VERSION.SDK_INT < 24) {
                    photoURI = Uri.fromFile(photoFile)
                } else {
                    photoURI = FileProvider.getUriForFile(activityContext, authority, photoFile)
                }
                photoUri = photoURI

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(cameraIntent, cameraRequestCode)
            }
        }
    }


    /**
     * Unchecking a sibling also fires this callback, so only the checked event acts. "0" means the
     * user is the patient and "1" a relative, and only the relative case shows the relation field.
     */
    @OnCheckedChanged(value = [R.id.radioMyRelative, R.id.radioMe])
    fun onChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            when (button.id) {
                R.id.radioMe -> {
                    findViewById<EditText>(R.id.etRelationWithPatient).visibility = View.GONE
                    patientFlag = "0"
                }
                R.id.radioMyRelative -> {
                    findViewById<EditText>(R.id.etRelationWithPatient).visibility = View.VISIBLE
                    patientFlag = "1"
                }
            }
        }
    }

    /**
     * Maps the four place radios to placeType "0" to "3". Home hides the extra name field, while
     * the other three show it with a matching hint.
     */
    @OnCheckedChanged(value = [R.id.radioHome, R.id.radioOffice, R.id.radioEducationalInstitute, R.id.radioOtherLocation])
    fun onPossibleLocationChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            when (button.id) {
                R.id.radioHome -> {
                    findViewById<AppCompatEditText>(R.id.etOtherLocationName).visibility = View.GONE
                    placeType = "0"
                }
                R.id.radioOffice -> {
                    findViewById<AppCompatEditText>(R.id.etOtherLocationName).visibility = View.VISIBLE
                    findViewById<AppCompatEditText>(R.id.etOtherLocationName).hint = getString(R.string.hing_institute_name)
                    placeType = "1"
                }
                R.id.radioEducationalInstitute -> {
                    findViewById<AppCompatEditText>(R.id.etOtherLocationName).visibility = View.VISIBLE
                    findViewById<AppCompatEditText>(R.id.etOtherLocationName).hint = getString(R.string.hing_institute_name)
                    placeType = "2"
                }
                R.id.radioOtherLocation -> {
                    findViewById<AppCompatEditText>(R.id.etOtherLocationName).visibility = View.VISIBLE
                    findViewById<AppCompatEditText>(R.id.etOtherLocationName).hint = getString(R.string.hint_others_loc_name_name)
                    placeType = "3"
                }
            }
        }
    }
    /**
     * Switches between mosquito (0) and patient (1) forms. Mosquito shows the location field, plus
     * the issue spinners when issue types are loaded. Patient shows sectionMosha and hides the
     * location field and the issue spinners.
     */
    @OnClick(R.id.btnAddComplaintForPatient, R.id.btnAddComplaintForMosquito)
    fun onBtnClicked(view: View){
        when (view.id) {
            R.id.btnAddComplaintForMosquito -> {
                complaintType = 0
                findViewById<LinearLayout>(R.id.btnAddComplaintForPatient).isSelected = false
                findViewById<LinearLayout>(R.id.btnAddComplaintForMosquito).isSelected = true
                findViewById<RadioButton>(R.id.radioPatient).isChecked = false
                findViewById<RadioButton>(R.id.radioMosquito).isChecked = true
                findViewById<TextView>(R.id.tvAddComplainTitle).text = getString(R.string.msg_mosha)
                findViewById<LinearLayout>(R.id.sectionMosha).visibility = View.GONE

                findViewById<AppCompatEditText>(R.id.etLocation).visibility = View.VISIBLE

                issueTypeResponse?.let {
                    if(it.data  != null){
                        findViewById<TextView>(R.id.headingIssueType).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.headingIssue).visibility = View.VISIBLE
                        findViewById<Spinner>(R.id.spinner1sttLayer).visibility = View.VISIBLE
                        findViewById<Spinner>(R.id.spinner2ndLayer).visibility = View.VISIBLE
                    }
                }
            }
            R.id.btnAddComplaintForPatient -> {
                complaintType = 1
                findViewById<LinearLayout>(R.id.btnAddComplaintForMosquito).isSelected = false
                findViewById<LinearLayout>(R.id.btnAddComplaintForPatient).isSelected = true
                findViewById<RadioButton>(R.id.radioMosquito).isChecked = false
                findViewById<RadioButton>(R.id.radioPatient).isChecked = true
                findViewById<TextView>(R.id.tvAddComplainTitle).text = getString(R.string.msg_report)
                findViewById<LinearLayout>(R.id.sectionMosha).visibility = View.VISIBLE
                findViewById<AppCompatEditText>(R.id.etLocation).visibility = View.GONE

                findViewById<TextView>(R.id.headingIssueType).visibility = View.GONE
                findViewById<TextView>(R.id.headingIssue).visibility = View.GONE
                findViewById<Spinner>(R.id.spinner1sttLayer).visibility = View.GONE
                findViewById<Spinner>(R.id.spinner2ndLayer).visibility = View.GONE
            }
        }
    }



    /**
     * Opens on today's date and caps the picker at now, so a future date can't be chosen.
     */
    @OnClick
    fun onDateClicked() {
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(activityContext, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))

        datePicker.datePicker.maxDate = calendar.timeInMillis
        datePicker.show()
    }

    /**
     * The image asks for permissions or opens the camera. Submit checks, in order: the issue-type
     * prompt (mosquito only, when types are loaded), the sub-issue prompt, the photo, an empty
     * description, then length. For example, "ab" is rejected and "abc" passes.
     */
    @OnClick(R.id.imgComplaint, R.id.btnSubmit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.imgComplaint -> {
                if (hasAllPermissions()) {
                    capturePhoto()
                } else {
                    requestCameraPermissions()
                }
            }
            R.id.btnSubmit -> {
                val description = findViewById<AppCompatEditText>(R.id.etDescription).text.toString().trim()
                val location = findViewById<AppCompatEditText>(R.id.etLocation).text.toString().trim()
                if (complaintType == 0) {
                    issueTypeResponse?.let {
                        if(it.data != null){
                            if (findViewById<Spinner>(R.id.spinner1sttLayer).selectedItem.toString() == getString(R.string.h_select_issue_type)) {
                                alertService.showAlert(activityContext, null, getString(R.string.m_select_issue_type))
                                return
                            }
                        }

                    }
                }
                if (complaintType == 0) {
                    secondCategories?.let {
                        if (it.isNotEmpty()) {
                            if (findViewById<Spinner>(R.id.spinner2ndLayer).selectedItem.toString() == getString(R.string.h_select_issue)) {
                                alertService.showAlert(activityContext, null, getString(R.string.m_select_issue))
                                return
                            }
                        }
                    }
                }

                if (photoFile == null) {
                    alertService.showAlert(activityContext, null, getString(R.string.give_photo))
                } else if (description.isEmpty()) {
                    alertService.showAlert(activityContext, null, getString(R.string.write_detials))

                } else if (description.length < 3) {
                    alertService.showAlert(activityContext, null, getString(R.string.write_details_at_least_3))
                } else {
                    // These fields are sent for both complaint types.
                    val parameters = HashMap<String, RequestBody>()
                    parameters["description"] = fileUploader.createTextBody(description)
                    // "location" carries the reverse-geocoded address, while "user_location"
                    // carries what the user typed.
                    parameters["location"] = fileUploader.createTextBody(address)
                    parameters["user_location"] = fileUploader.createTextBody(location)
                    parameters["latitude"] = fileUploader.createTextBody(latitude.toString())
                    parameters["longitude"] = fileUploader.createTextBody(longitude.toString())
                    parameters["category_id"] = fileUploader.createTextBody(categoryId)

                    if (complaintType == 1) {
                        // Patient reports need an area picked from the suggestions. An empty
                        // areaId stops the submit here.
                        if (areaId == null || areaId!!.isEmpty()) {
                            alertService.showAlert(activityContext, null, getString(R.string.select_area_msg))
                            return
                        }
                        // Replaces the category chosen earlier, so every patient report is sent
                        // with category "2".
                        parameters["category_id"] = fileUploader.createTextBody("2")
                        relationWithPatient = findViewById<EditText>(R.id.etRelationWithPatient).text.toString().trim()
                        holdingNumber = findViewById<AppCompatEditText>(R.id.etHouseNumber).text.toString()
                        roadNumber = findViewById<AppCompatEditText>(R.id.etRoadNumber).text.toString()
                        sectionNumber = findViewById<AppCompatEditText>(R.id.etSector).text.toString()
                        placeName = findViewById<AppCompatEditText>(R.id.etOtherLocationName).text.toString().trim()

                        parameters["complain_type"] = fileUploader.createTextBody(complaintType.toString())
                        parameters["disease"] = fileUploader.createTextBody(diseasePosition)
                        parameters["patient"] = fileUploader.createTextBody(patientFlag)
                        parameters["relation"] = fileUploader.createTextBody(relationWithPatient)
                        parameters["place"] = fileUploader.createTextBody(placeType)
                        parameters["place_name"] = fileUploader.createTextBody(placeName)
                        parameters["holding_no"] = fileUploader.createTextBody(holdingNumber)
                        parameters["road_no"] = fileUploader.createTextBody(roadNumber)
                        parameters["area"] = fileUploader.createTextBody(areaId!!)
                        parameters["section"] = fileUploader.createTextBody(sectionNumber)
                        // Sent as the raw "year-month-day" string, or empty when no date was
                        // picked.
                        parameters["assuming_date"] = fileUploader.createTextBody(assumingDate)

                        presenter.addComplain(parameters, fileUploader.createImagePart("image", photoFile))
                    } else{
                        presenter.addComplain(parameters, fileUploader.createImagePart("image", photoFile))
                    }
                }
            }
        }
    }

    /**
     * Parses "yyyy-MM-dd" and prints "dd MMM, yyyy" in the device locale. For example, month 1,
     * day 5 becomes "05 Jan, " plus the year in English. An unparseable string returns "".
     */
    fun formatDate(dateStr: String): String {
        val preFormat = SimpleDateFormat("yyyy-MM-dd")
        val newFormatDate = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
        var date = ""
        try {
            date = newFormatDate.format(preFormat.parse(dateStr))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    // get rotated bitmap from bitmap file
    @Throws(IOException::class)
    fun loadRotatedBitmap(path: String?): Bitmap? {
        path?.let {
            val file = File(it)
            if (file.exists()) {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                val exif = ExifInterface(file.absolutePath)
                var rotatedBitmap = bitmap

                when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = TransformationUtils.rotateImage(bitmap, 90)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = TransformationUtils.rotateImage(bitmap, 180)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = TransformationUtils.rotateImage(bitmap, 270)
                }
                return rotatedBitmap
            }
        }
        return null
    }

    /**
     * Stops location updates and removes any compressed photo still on disk.
     */
    override fun onDestroy() {
        stopLocationTracking()
        photoFile?.delete()
        super.onDestroy()
    }

    /**
     * Row 0 is the prompt: it is drawn grey and disabled, so it can't be picked from the
     * drop-down. Other rows use the primary colour.
     */
    private class DiseaseSpinnerAdapter(context: Context, objects: Array<String>) : ArrayAdapter<String>(context, R.layout.item_view_spinner, objects) {
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent) as TextView

            if (position == 0) {
                view.setTextColor(Color.GRAY)
            } else {
                view.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }

            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)

            if (position == 0) {
                (view as TextView).setTextColor(Color.GRAY)
            } else {
                (view as TextView).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }

            return view
        }

        override fun isEnabled(position: Int): Boolean {
            return position != 0
        }

    }

    /**
     * Same prompt rule as DiseaseSpinnerAdapter, for the nullable sub-issue array built by
     * issueTypeSelectedListener.
     */
    private class SubIssueSpinnerAdapter(objects: Array<String?>, context: Context) : ArrayAdapter<String?>(context, R.layout.item_view_spinner, objects) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent) as TextView

            if (position == 0) {
                view.setTextColor(Color.GRAY)
            } else {
                view.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }

            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)

            if (position == 0) {
                (view as TextView).setTextColor(Color.GRAY)
            } else {
                (view as TextView).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }

            return view
        }

        override fun isEnabled(position: Int): Boolean {
            return position != 0
        }

    }

    /**
     * These values are shared across all instances of this screen and persist while the process
     * lives. handleIntent resets complaintType and categoryId, and each capture clears address.
     */
    companion object {
        var complaintType = 0
        var address = ""
        var latitude = 0.0
        var longitude = 0.0
        var complaintTypeName = ""
        var categoryId = ""
        var photoPath: String? = null
        var photoUri: Uri? = null
    }

    /**
     * The defaults "0" match the radioMe and radioHome choices.
     */
    private var patientFlag = "0"
    private var relationWithPatient = ""
    private var placeType = "0"
    private var placeName = ""
    private var holdingNumber = ""
    private var roadNumber = ""
    /**
     * An empty value means no area has been chosen. Submit rejects that for patient reports.
     */
    private var areaId = ""
    private var sectionNumber = ""
    private var assumingDate = ""

    private val maxImageCount = 20

    /**
     * Sent as "disease" for patient reports, as a spinner position string.
     */
    private var diseasePosition = ""
}
