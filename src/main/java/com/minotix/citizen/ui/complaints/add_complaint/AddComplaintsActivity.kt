/*
 * Runs the screen for filing one complaint: it reads the complaint category from the launching
 * intent, asks the presenter for that category's issue types and fills up to two dependent
 * spinners, takes a camera photo, and submits everything as multipart parts. The photo flow goes
 * from the permission check to the camera intent, then onActivityResult compresses the image,
 * reads the tracker's coordinates and asks the presenter to reverse-geocode and geofence them.
 * Presenter results come back through the ComplainView callbacks. complaintId is shared state that
 * each step overwrites: the intent sets it, the issue-type list sets it again, and each spinner
 * selection sets it once more.
 */
package com.minotix.citizen.ui.complaints.add_complaint

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import butterknife.OnClick
import app.complain.ComplainPresenter
import app.complain.ComplainView
import app.prefs.PrefKey
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.IssueTypeResponse
import com.minotix.citizen.ui.home.HomeActivity
import db.Language
import location.LocationTracker
import media.MultipartFactory
import notifications.ImageCompressor
import notifications.MessageHelper
import notifications.NavigationUtils
import notifications.PermissionChecker
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements ComplainView, so the presenter drives the screen through showSubIssueTypes,
 * showAddress, showGeoFencingResult, showError, showLoading and onComplainSubmitted.
 */
class AddComplaintsActivity : MvpBaseActivity<ComplainPresenter>(), ComplainView {

    lateinit var fileUploader: MultipartFactory
    /**
     * Holds the compressed copy of the captured photo, not the camera's original file; submission
     * is refused while it is null, and it is deleted after a successful submit and in onDestroy.
     */
    private var photoFile: File? = null
    /**
     * Created lazily by initLocationTracker and set back to null by releaseLocationTracker, so a
     * later init builds a new tracker.
     */
    var locationTracker: LocationTracker? = null
    private val MY_PERMISSIONS_REQUEST = 1994
    private val PERMISSION_REQUEST_CODE = 13
    private val CAMERA_REQUESTCODE = 101
    private val SCREEN_WIDTH_LIMIT = 20
    /**
     * Subcategories of the currently chosen first-layer type; null until a type is picked, and an
     * empty list means the second spinner is hidden and not validated.
     */
    private var secondLayerIssues: ArrayList<IssueTypeResponse.SingleSubIssueType>? = null
    /**
     * Last response from showSubIssueTypes; the first-layer listener dereferences it with !!, so
     * it must be set before that spinner gets its listener.
     */
    private var issueTypeResponse: IssueTypeResponse? = null

    lateinit var firstLayerAdapter: ArrayAdapter<String>
    private lateinit var secondLayerAdapter: ArrayAdapter<String>

    internal lateinit var permissionUtils: PermissionChecker

    /**
     * Companion fields are static, so they are shared by every instance of this activity and
     * outlive a recreated activity while the process lives; that lets photoPath survive until the
     * camera result arrives.
     */
    companion object {
        private var photoUri: Uri? = null
        private var photoPath: String? = null
        private var complaintType: String = ""
        private var complaintId: String = ""
        private var latitude: Double = 0.toDouble()
        private var longitude: Double = 0.toDouble()
        private var mosquitoReportMode: Int = 0
        private var address: String = ""
    }


    /**
     * Only a non-empty result for PERMISSION_REQUEST_CODE is handled; if any permission is denied,
     * the explanation dialog is shown again instead of opening the camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty()) {
                val isAllGranted = grantResults.none { value -> value == PackageManager.PERMISSION_DENIED }
                if (isAllGranted) openCamera() else requestPermissions()
            }
        }
    }

    /**
     * Matches the selected label against type names rather than positions, so the first type with
     * an equal name wins, and the placeholder label at position 0 matches nothing and leaves
     * complaintId unchanged.
     */
    private var issueTypeListener: AdapterView.OnItemSelectedListener? = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            for (res in issueTypeResponse!!.data!!) {
                if (res.name == parent.getItemAtPosition(position).toString()) {
                    complaintId = res.id.toString()

                    Log.e(">>>>>>>>>>>>>>", "" + res.name + ": " + res.id)

                    secondLayerIssues = res.secondCategory
                    // With no subcategories, the chosen type's id stays as complaintId and the
                    // second layer is hidden.
                    if (res.secondCategory.isEmpty()) {
                        findViewById<TextView>(R.id.headingIssue).visibility = View.GONE
                        findViewById<Spinner>(R.id.spinner2ndLayer).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.headingIssue).visibility = View.VISIBLE
                        findViewById<Spinner>(R.id.spinner2ndLayer).visibility = View.VISIBLE

                        // Position 0 holds the placeholder, so subcategory i is shown at position
                        // i + 1; three subcategories give an array of size 4.
                        val subIssueType: Array<String?> = arrayOfNulls(res.secondCategory.size + 1)
                        subIssueType[0] = getString(R.string.h_select_issue)
                        for (i in res.secondCategory.indices) {
                            subIssueType[i + 1] = res.secondCategory[i].name
                        }
                        secondLayerAdapter = SubIssueTypeAdapter(subIssueType, activityContext)
                        findViewById<Spinner>(R.id.spinner2ndLayer).adapter = secondLayerAdapter
                        // A fresh adapter is set on every first-layer change, so the second
                        // spinner starts again at its placeholder.
                        findViewById<Spinner>(R.id.spinner2ndLayer).onItemSelectedListener = subIssueTypeListener
                    }

                    break
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }


    /**
     * Overrides the first-layer id with the chosen subcategory's id, matched by name; picking the
     * placeholder leaves the parent type's id in complaintId.
     */
    private var subIssueTypeListener: AdapterView.OnItemSelectedListener? = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

            // This stays null until a first-layer type has been chosen.
            if (secondLayerIssues != null) {
                for (res in secondLayerIssues!!) {
                    if (res.name == parent.getItemAtPosition(position).toString()) {
                        complaintId = res.id.toString()
                        Log.e(">>>>>>>>>>>>>>", "" + res.name + ": " + res.id)
                        break
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }


    /**
     * Spinner adapter whose position 0 is a grey, unselectable prompt; every other row uses the
     * primary colour. Both getView and getDropDownView recolour, because recycled views may carry
     * the other colour.
     */
    internal class IssueTypeAdapter(items: Array<String?>?, context: Context?) :
        ArrayAdapter<String>(context!!, R.layout.item_view_spinner, items!!) {
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

            val mView = super.getDropDownView(position, convertView, parent)
            val mTextView = mView as TextView

            if (position == 0) mTextView.setTextColor(Color.GRAY) else mTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            return mView
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val view = super.getView(position, convertView, parent)
            if (position == 0)
                (view as TextView).setTextColor(Color.GRAY)
            else
                (view as TextView).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            return view
        }

        override fun isEnabled(position: Int): Boolean {
            // Disable the first item from Spinner
            return position != 0
        }
    }


    /**
     * Same placeholder styling and disabling as IssueTypeAdapter, used for the second-layer
     * spinner.
     */
    internal class SubIssueTypeAdapter(items: Array<String?>?, context: Context?) :
        ArrayAdapter<String>(context!!, R.layout.item_view_spinner, items!!) {
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

            val mView = super.getDropDownView(position, convertView, parent)
            val mTextView = mView as TextView

            if (position == 0) mTextView.setTextColor(Color.GRAY) else mTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            return mView
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val view = super.getView(position, convertView, parent)
            if (position == 0)
                (view as TextView).setTextColor(Color.GRAY)
            else
                (view as TextView).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            return view
        }

        override fun isEnabled(position: Int): Boolean {
            // Disable the first item from Spinner
            return position != 0
        }
    }


    /**
     * createTempFile adds a unique part between the timestamped prefix and ".jpg", so two shots in
     * the same second do not collide; the path is saved in photoPath for onActivityResult.
     */
    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val fileName = "IMG_$timeStamp"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(fileName, ".jpg", storageDir)
        photoPath = image.absolutePath
        return image
    }

    /**
     * Returns null when the path is null or the file is missing; otherwise it decodes the whole
     * file and corrects its rotation.
     */
    private fun loadOrientedBitmap(filePath: String?): Bitmap? {
        if (filePath != null) {
            val file = File(filePath)

            if (file.exists()) {
                val bm = BitmapFactory.decodeFile(file.absolutePath)
                val exif = ExifInterface(file.absolutePath)
                val orientation =
                    exif.getAttributeInt("Orientation", 0)
                // EXIF orientation 3 is turned 180 degrees, 6 is turned 90 and 8 is turned 270;
                // any other value, including the default 0 used when the tag is absent, returns
                // the bitmap as decoded.
                when (orientation) {
                    3 -> return TransformationUtils.rotateImage(bm, 180)
                    6 -> return TransformationUtils.rotateImage(bm, 90)
                    8 -> return TransformationUtils.rotateImage(bm, 270)
                }
                return bm
            }
        }
        return null
    }


    private fun getPermissionUtils(): PermissionChecker {
        return permissionUtils
    }


    /**
     * Mirrors the list built in requestPermissions: from Android 13 only the camera is checked,
     * and earlier versions also need the storage write permission.
     */
    private fun hasRequiredPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasCameraPermission()
        } else {
            hasCameraPermission() && hasStoragePermission()
        }
    }

    private fun hasCameraPermission(): Boolean {
        val permission = Manifest.permission.CAMERA
        return (ContextCompat.checkSelfPermission(
            activityContext, permission
        )) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasStoragePermission(): Boolean {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        return (ContextCompat.checkSelfPermission(
            activityContext, permission
        )) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Shows an explanation dialog first; the system prompt is only raised when the user presses
     * continue, and "not now" does nothing.
     */
    private fun requestPermissions() {

        val allPermissions: ArrayList<String> = ArrayList()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            allPermissions.add(Manifest.permission.CAMERA)
        } else {
            allPermissions.add(Manifest.permission.CAMERA)
            allPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }


        // Keeps only the permissions for which the checker returns true.
        val permissionsToRequest = ArrayList<String>()
        for (permission in allPermissions) {
            if (getPermissionUtils().shouldRequestPermission(activityContext, permission)) {
                permissionsToRequest.add(permission)
            }
        }

        alertService.showAlertWithCallbacks(
            activityContext,
            getString(R.string.permission_required),
            getString(R.string.permission_msg_for_camera),
            getString(R.string.button_not_now),
            getString(R.string.buttoin_continue),
            object : MessageHelper.DialogCallback {
                override fun onNegativeClick() {}
                override fun onPositiveClick() {
                    // If the filter kept nothing, every permission in the list is requested rather
                    // than sending an empty array.
                    ActivityCompat.requestPermissions(
                        this@AddComplaintsActivity,
                        if (permissionsToRequest.isEmpty()) allPermissions.toTypedArray() else permissionsToRequest.toTypedArray(),
                        PERMISSION_REQUEST_CODE
                    )
                }
            }
        )
    }

    /**
     * Has no title and no negative button; the OK button leaves through onBackPressed, which opens
     * the home screen and finishes.
     */
    private fun showServiceUnavailableDialog() {

        alertService.showAlertWithCallbacks(
            activityContext,
            null,
            getString(R.string.service_not_available_msg),
            null,
            getString(R.string.okay),
            object : MessageHelper.DialogCallback {
                override fun onNegativeClick() {}
                override fun onPositiveClick() {
                    onBackPressed()
                }
            }
        )
    }


    /**
     * Reuses an existing tracker and only asks it for updates again; called from handleIntent so
     * coordinates can arrive before a photo is taken.
     */
    private fun initLocationTracker() {

        if (locationTracker == null){
            locationTracker = LocationTracker(activityContext)
        }

        locationTracker?.requestUpdates()
    }

    /**
     * Stops updates before clearing, then drops the reference so initLocationTracker builds a new
     * one.
     */
    private fun releaseLocationTracker() {

        locationTracker?.removeUpdates()
        locationTracker?.clear()
        locationTracker = null

    }


    /**
     * Does nothing if no camera app can handle the intent or the file cannot be created. The
     * camera writes the full image to photoUri, so onActivityResult reads it from photoPath rather
     * than from the returned intent.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                // This authority must match a FileProvider declared for the app; before Android N
                // a plain file Uri is passed instead.
                val fileProvider = applicationContext.packageName + ".provider"
                photoUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    Uri.fromFile(photoFile)
                else FileProvider.getUriForFile(activityContext, fileProvider, photoFile)

                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(intent, CAMERA_REQUESTCODE)
            }
        }
    }


    override fun showError(failedMsg: String) {

        alertService.showAlert(activityContext, null, failedMsg)
    }

    /**
     * Only a result outside the geofence acts, closing the screen through the service-unavailable
     * dialog; a result inside changes nothing.
     */
    override fun showGeoFencingResult(isInsideGeoFence: Boolean) {
        if (!isInsideGeoFence) {
            showServiceUnavailableDialog()
        }
    }

    /**
     * An empty address is ignored, so the field keeps what it showed before. Otherwise the value
     * is stored in Companion.address, which is later sent as "location".
     */
    override fun showAddress(address: String) {

        if (address.isNotEmpty() && address.length > 0) {
            Companion.address = address
            findViewById<EditText>(R.id.etLocation).setText(Companion.address)
        }
    }

    /**
     * Removes the compressed photo first, then shows a success dialog whose OK button opens the
     * home screen and finishes.
     */
    override fun onComplainSubmitted() {

        if (photoFile != null) {
            if (photoFile!!.exists()) {
                photoFile!!.delete()
            }
        }
        // The mosquito-report message is chosen only when the type equals that string resource and
        // mosquitoReportMode is 1; both dialogs navigate the same way.
        if (complaintType == getString(R.string.mosha) && mosquitoReportMode == 1) {

            alertService.showAlertWithCallbacks(
                activityContext,
                getString(R.string.add_complain_success_title),
                getString(R.string.add_complain_success_msg_for_mosquito_report),
                null,
                getString(R.string.okay),
                object : MessageHelper.DialogCallback {
                    override fun onNegativeClick() {
                    }

                    override fun onPositiveClick() {
                        NavigationUtils.getInstance()
                            .startActivitySlideLeft(activityContext, HomeActivity::class.java)
                        finish()
                    }
                }
            )

        } else {

            alertService.showAlertWithCallbacks(
                activityContext,
                getString(R.string.add_complain_success_title),
                getString(R.string.add_complain_success_msg),
                null,
                getString(R.string.okay),
                object : MessageHelper.DialogCallback {
                    override fun onNegativeClick() {
                    }

                    override fun onPositiveClick() {
                        NavigationUtils.getInstance()
                            .startActivitySlideLeft(activityContext, HomeActivity::class.java)
                        finish()
                    }
                }
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_add_complaints
    }


    /**
     * Called with the launch intent; it sets up the toolbar, the Bengali photo prompt image, and
     * the title, icon and message taken from the bundle.
     */
    override fun handleIntent(bundle: Bundle?, intent: Intent) {

        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        val langFromLocalStorage = language
        if (langFromLocalStorage == Language.BENGALI.name)
            (findViewById<ImageView>(R.id.imgComplaint)).setImageResource(R.drawable.img_capture_photo_bn)

        // The bundle and its COMPLAINT_TYPE string are required, and a missing one throws here. A
        // missing COMPLAINT_ID reads as 0, so "0" is then sent to loadSubIssueTypes.
        val bundle: Bundle = intent.getBundleExtra(PrefKey.DATA_BUNDLE.name)!!

        complaintType = bundle.getString(PrefKey.COMPLAINT_TYPE.name)!!
        complaintId = bundle.getInt(PrefKey.COMPLAINT_ID.name).toString()

        findViewById<TextView>(R.id.tvTitle).text = complaintType


        (findViewById<ImageView>(R.id.imgTitle)).setImageResource(bundle.getInt(PrefKey.COMPLAINT_ICON.name))
        (findViewById<ImageView>(R.id.imgTitle)).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tvAddComplainTitle).text = bundle.getString(PrefKey.COMPLAINT_MSG.name)


        // fileUploader must be set before any submit, because it is lateinit and the submit
        // handler uses it directly.
        fileUploader = MultipartFactory(activityContext)
        initLocationTracker()
        presenter.loadSubIssueTypes(complaintId)
    }


    /**
     * Handles the photo area and the submit button. Submission checks run in a fixed order and
     * stop at the first failure with an alert: issue type, sub-issue, photo, non-empty
     * description, description length, then location.
     */
    @OnClick
    fun onViewClicked(view: View) {

        when (view.id) {

            R.id.btnSubmit -> {

                val comment = findViewById<AppCompatEditText>(R.id.etDescription).text.toString().trim()
                val address = findViewById<EditText>(R.id.etLocation).text.toString().trim()

                // The first-layer check applies only when issue types were loaded; otherwise the
                // hidden spinner is never read.
                if (!issueTypeResponse?.data.isNullOrEmpty()) {
                    val selectedIssueType = findViewById<Spinner>(R.id.spinner1sttLayer).selectedItem.toString()
                    if (selectedIssueType == getString(R.string.h_select_issue_type)) {
                        alertService.showAlert(activityContext, null, getString(R.string.m_select_issue_type))
                        return
                    }
                }

                // The second-layer check runs only when the chosen type has subcategories.
                if (secondLayerIssues?.isNotEmpty() == true) {
                    val selectedIssue = findViewById<Spinner>(R.id.spinner2ndLayer).selectedItem.toString()
                    if (selectedIssue == getString(R.string.h_select_issue)) {
                        alertService.showAlert(activityContext, null, getString(R.string.m_select_issue))
                        return
                    }
                }

                if (photoFile == null) {
                    alertService.showAlert(activityContext, null, getString(R.string.give_photo))
                    return
                }
                if (comment.isEmpty()) {
                    alertService.showAlert(activityContext, null, getString(R.string.write_detials))
                    return
                }
                // A trimmed description such as "ok" has length 2 and is rejected; "ok!" passes.
                if (comment.length < 3) {
                    alertService.showAlert(activityContext, null, getString(R.string.write_details_at_least_3))
                    return
                }

                if (address.isEmpty()) {
                    alertService.showAlert(activityContext, null, getString(R.string.give_location))
                    return
                }

                // Here the local address is the text in the location field and is sent as
                // "user_location", while "location" sends the geocoded Companion.address, which
                // may still be empty if the lookup has not returned.
                val args: HashMap<String, RequestBody> = HashMap()
                args["description"] = fileUploader.createTextBody(comment)
                args["location"] = fileUploader.createTextBody(Companion.address)
                args["user_location"] = fileUploader.createTextBody(address)
                args["latitude"] = fileUploader.createTextBody(latitude.toString())
                args["longitude"] = fileUploader.createTextBody(longitude.toString())
                args["category_id"] = fileUploader.createTextBody(complaintId)
                presenter.submitComplain(args, fileUploader.createImagePart("image", photoFile))

            }
            R.id.imgComplaint -> {

                if (hasRequiredPermissions()) openCamera() else requestPermissions()
            }
        }
    }


    /**
     * Only a successful camera result is handled; a cancelled capture leaves the previous photo,
     * coordinates and address as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CAMERA_REQUESTCODE
            && resultCode == Activity.RESULT_OK
        ) {
            // Read from the companion, because createImageFile stored it before the camera app
            // took over.
            val capturedPath = photoPath
            if (capturedPath != null) {

                try {
                    // Show the captured photo rotated by its EXIF orientation
                    findViewById<ImageView>(R.id.imgComplaint).setImageBitmap(loadOrientedBitmap(capturedPath))

                    // The compressed copy becomes the photo to submit, and the camera's full-size
                    // file is removed right after.
                    photoFile = ImageCompressor.getInstance().compressImage(capturedPath, activityContext)

                    // Delete the captured image
                    if (photoPath != null) {
                        val originalFile = File(photoPath!!)
                        if (originalFile.exists()) {
                            originalFile.delete()
                        }
                    }
                    // Coordinates are read from LocationTracker's shared values at the moment the
                    // photo returns, not when submit is pressed.
                    latitude = LocationTracker.latitude
                    longitude = LocationTracker.longitude

                    // Both URLs are built from the same longitude and latitude; one asks for the
                    // street address and the other for the geofence check.
                    val url: String = "https://barikoi.xyz/v1/api/search/reverse/" + getString(R.string.B_API_KEY) +
                            "/geocode?longitude=" + longitude + "&latitude=" + latitude

                    val urlGeo: String = "https://barikoi.xyz/v1/api/search/dncc/" + getString(R.string.B_API_KEY) +
                            "/" + longitude + "/" + latitude

                    // The address of an earlier photo is not kept for this one.
                    Companion.address = ""
                    // Both calls are handed to the presenter, which answers through showAddress
                    // and showGeoFencingResult.
                    presenter.fetchAddressByLatLong(url)
                    presenter.checkGeoFencing(urlGeo)

                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Always opens the home screen and finishes, so back never returns to the previous screen.
     */
    override fun onBackPressed() {
        NavigationUtils.getInstance().startActivitySlideLeft(activityContext, HomeActivity::class.java)
        finish()
    }

    /**
     * Releases the tracker, deletes the compressed photo and drops both spinner listeners before
     * the base teardown.
     */
    override fun onDestroy() {
        releaseLocationTracker()
        if (photoFile != null) photoFile!!.delete()
        issueTypeListener = null
        subIssueTypeListener = null
        super.onDestroy()
    }

    /**
     * The home button goes through onBackPressed, and the item is still passed on to the
     * superclass afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Keeps the whole response so the first-layer listener can look up ids and subcategories by
     * name later.
     */
    override fun showSubIssueTypes(response: IssueTypeResponse) {
        issueTypeResponse = response
        // Any status other than 200, or an empty list, hides both layers, and complaintId keeps
        // the id passed in the intent.
        if (response.status == 200 && !response.data.isNullOrEmpty()) {
            findViewById<TextView>(R.id.headingIssueType).visibility = View.VISIBLE
            findViewById<Spinner>(R.id.spinner1sttLayer).visibility = View.VISIBLE
            val data = response.data

            if (data != null) {
                // Types A (id 5) and B (id 7) give ["prompt", "A", "B"], and complaintId starts as
                // "5".
                val issueTypes: Array<String?> = arrayOfNulls(data.size + 1)
                // Until the user picks one, the first type is the default.
                complaintId = data[0].id.toString()
                issueTypes[0] = getString(R.string.h_select_issue_type)
                for (i in data.indices) {
                    issueTypes[i + 1] = data[i].name
                }
                firstLayerAdapter = IssueTypeAdapter(issueTypes, activityContext)
                findViewById<Spinner>(R.id.spinner1sttLayer).adapter = firstLayerAdapter
                findViewById<Spinner>(R.id.spinner1sttLayer).onItemSelectedListener = issueTypeListener
            }
        } else {
            findViewById<TextView>(R.id.headingIssueType).visibility = View.GONE
            findViewById<TextView>(R.id.headingIssue).visibility = View.GONE

            findViewById<Spinner>(R.id.spinner1sttLayer).visibility = View.GONE
            findViewById<Spinner>(R.id.spinner2ndLayer).visibility = View.GONE
        }
    }

    /**
     * The presenter's message is ignored, and the same please-wait text is always shown.
     */
    override fun showLoading(loadingMessage: String) {
        showProgressDialog(getString(R.string.please_wait))
    }
}
