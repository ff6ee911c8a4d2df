/*
 * Shows the profile stored in preferences, lets the user switch into an edit mode, and sends the
 * edited fields and an optional new photo to the presenter as multipart parts. handleIntent sets
 * up the toolbar and the upload helper, then populateProfile fills the fields. The menu moves
 * between enterEditMode and exitEditMode, and the done item builds the request for
 * presenter.updateProfile. A new photo comes from the camera or the gallery after permission
 * checks, and onActivityResult compresses it into imageFile. isEditing decides whether the photo,
 * date and gender dialogs open, while gender, dateOfBirth and imageFile hold what the next save
 * sends.
 */
package com.minotix.citizen.ui.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.transition.Fade
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import app.prefs.PrefKey
import app.profile.ProfilePresenter
import app.profile.ProfileView

import butterknife.OnClick

import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity

import db.Language

import de.hdodenhof.circleimageview.CircleImageView

import media.ImageLoader
import media.MultipartFactory

import notifications.AppUtils
import notifications.DateFormatter
import notifications.ImageCompressor
import notifications.KeyboardUtils
import notifications.MessageHelper
import notifications.PermissionChecker
import notifications.showToast

import okhttp3.RequestBody

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfileActivity : MvpBaseActivity<ProfilePresenter>(), ProfileView {

    /**
     * Captured in onPrepareOptionsMenu and null until then, so the ?. calls in enterEditMode and
     * exitEditMode change no menu items before the menu exists.
     */
    private var optionsMenu: Menu? = null
    /**
     * Set only by enterEditMode and exitEditMode; the photo button, date picker and gender picker
     * do nothing while it is false.
     */
    private var isEditing = false

    /**
     * Matched in onActivityResult (capture vs gallery) and onRequestPermissionsResult (camera vs
     * storage), so the codes only need to differ from the other code checked in the same callback.
     */
    private val imageCaptureRequestCode = 1994
    private val galleryRequestCode = 1958
    private val cameraPermissionRequestCode = 13
    private val storagePermissionRequestCode = 15

    /**
     * Assigned in handleIntent; using it earlier throws, because it is lateinit.
     */
    private lateinit var fileUploader: MultipartFactory

    /**
     * Last URI picked from the gallery, kept only to resolve its file path.
     */
    private var selectedImageUri: Uri? = null
    /**
     * Compressed photo for the next save; null means no new photo is sent. It is cleared after a
     * save and on cancel.
     */
    private var imageFile: File? = null
    private var userProfileMap: HashMap<String, String>? = null
    /**
     * lateinit, so it must be assigned before any permission path below runs.
     */
    lateinit var permissionUtils: PermissionChecker

    /**
     * Used only for the gallery storage request below API 33.
     */
    private val requiredPermissions =
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Both are sent on save; an empty gender stops the save with an alert, while an empty date is
     * sent as it is.
     */
    private var dateOfBirth = ""  // YYYY-MM-DD
    private var gender = ""; // 0: male, 1: female, 2: other

    /**
     * Kept in the companion, so the capture path outlives this instance if the activity is
     * recreated while the camera app is in front, within the same process.
     */
    companion object {
        var tempImageUri: Uri? = null
        var tempImagePath: String? = null
    }

    override fun getLayoutResId(): Int = R.layout.activity_profile

    /**
     * The picker month is zero-based and the parts are not zero-padded. Year 2000, month 2, day 5
     * gives "2000-3-5", which formatDateOfBirth shows as "05 Mar, 2000" in an English locale.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, month, day ->
            dateOfBirth = "$year-${month + 1}-$day"
            findViewById<EditText>(R.id.etDateOfBirth).setText(
                formatDateOfBirth(
                    dateOfBirth
                )
            )
        }

    /**
     * File.createTempFile adds digits between the timestamp prefix and ".jpg", so two captures in
     * the same second still get separate files. It throws IOException when the file cannot be
     * created, and openCamera catches that.
     */
    @SuppressLint("SimpleDateFormat")
    fun createImageFile(): File {
        val imageFileName = "IMG_${
            SimpleDateFormat("yyyyMMdd_HHmmss").format(
                Date()
            )
        }"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )
        // Read back in onActivityResult, because the camera app writes to this file and returns no
        // image data.
        tempImagePath = imageFile.absolutePath
        return imageFile
    }

    // Handle orientation when loading a Bitmap
    fun loadOrientedBitmap(imagePath: String?): Bitmap? {
        // Returns null when the path is null or the file is missing.
        imagePath?.let {
            val file = File(it)
            if (file.exists()) {
                // Decodes at full size with no sampling.
                var bitmap = BitmapFactory.decodeFile(file.absolutePath)
                val exif = ExifInterface(file.absolutePath)
                // EXIF orientation values: 3 = 180°, 6 = 90°, 8 = 270°
                when (exif.getAttributeInt("Orientation", 0)) {
                    6 -> bitmap =
                        TransformationUtils.rotateImage(bitmap, 90)

                    3 -> bitmap =
                        TransformationUtils.rotateImage(bitmap, 180)

                    8 -> bitmap =
                        TransformationUtils.rotateImage(bitmap, 270)
                }
                // Any other orientation value, including the default 0 for a missing tag, leaves
                // the bitmap as decoded.
                return bitmap
            }
        }
        return null
    }


    /**
     * The upload is finished, so the compressed file is deleted and imageFile is cleared. The next
     * save sends no image unless a new one is picked.
     */
    override fun onProfileSaved() {
        imageFile?.let {
            if (it.exists()) {
                it.delete()
            }
        }
        imageFile = null
        exitEditMode()
        showToast(this, getString(R.string.profile_update_success_msg))
    }

    /**
     * The input pattern also accepts unpadded parts such as "2000-3-5". Text that fails to parse
     * returns "", which blanks the field. For example, "1990-12-25" becomes "25 Dec, 1990" in an
     * English locale.
     */
    fun formatDateOfBirth(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
        return try {
            val date = inputFormat.parse(dateString)
            outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    override fun showProfileError(failedMsg: String) {
        alertService.showAlert(activityContext, null, failedMsg)
    }

    /**
     * From API 33 only CAMERA is checked, which matches the list built in
     * requestCameraPermissions.
     */
    fun hasRequiredPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasCameraPermission()
        } else {
            hasCameraPermission() && hasStoragePermission()
        }
    }

    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activityContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activityContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only name and both emergency contact fields become editable, each with its cursor at the end
     * of its text. toggleUpdateImageButton flips the photo button rather than setting it, so it is
     * shown only while editing when enter and exit calls alternate.
     */
    fun enterEditMode() {
        isEditing = true
        optionsMenu?.findItem(R.id.menu_edit_profile)?.isVisible = false
        optionsMenu?.findItem(R.id.menu_edit_profile_cancel)?.isVisible = true
        optionsMenu?.findItem(R.id.menu_edit_profile_done)?.isVisible = true
        findViewById<EditText>(R.id.etName).isFocusableInTouchMode = true
        findViewById<EditText>(R.id.etEmergencyContact).isFocusableInTouchMode = true
        findViewById<EditText>(R.id.etEmerencyContactName).isFocusableInTouchMode = true
        findViewById<EditText>(R.id.etName).isCursorVisible = true
        findViewById<EditText>(R.id.etEmergencyContact).isCursorVisible = true
        findViewById<EditText>(R.id.etEmerencyContactName).isCursorVisible = true
        findViewById<EditText>(R.id.etName).setSelection(findViewById<EditText>(R.id.etName).text.length)
        findViewById<EditText>(R.id.etEmergencyContact).setSelection(findViewById<EditText>(R.id.etEmergencyContact).text.length)
        findViewById<EditText>(R.id.etEmerencyContactName).setSelection(findViewById<EditText>(R.id.etEmerencyContactName).text.length)
        toggleUpdateImageButton()
    }

    /**
     * Also clears focus flags on the phone number field, which enterEditMode never enables.
     */
    fun exitEditMode() {
        isEditing = false
        KeyboardUtils.getInstance().hideKeyboard(this);
        optionsMenu?.findItem(R.id.menu_edit_profile)?.isVisible = true
        optionsMenu?.findItem(R.id.menu_edit_profile_cancel)?.isVisible = false
        optionsMenu?.findItem(R.id.menu_edit_profile_done)?.isVisible = false
        findViewById<EditText>(R.id.etName).isFocusable = false
        findViewById<EditText>(R.id.etPhoneNumber).isFocusable = false
        findViewById<EditText>(R.id.etEmergencyContact).isFocusable = false
        findViewById<EditText>(R.id.etEmerencyContactName).isFocusable = false
        findViewById<EditText>(R.id.etName).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.etPhoneNumber).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.etEmergencyContact).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.etEmerencyContactName).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.etName).isCursorVisible = false
        findViewById<EditText>(R.id.etPhoneNumber).isCursorVisible = false
        findViewById<EditText>(R.id.etEmergencyContact).isCursorVisible = false
        findViewById<EditText>(R.id.etEmerencyContactName).isCursorVisible = false
        toggleUpdateImageButton()
    }

    fun requestCameraPermissions() {
        val permissions = arrayListOf<String>()
        // From API 33, which grants no storage permission, only CAMERA is asked for. Below that,
        // storage is requested as well, because the capture is written to a file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.CAMERA)
        } else {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Holds only the permissions that shouldRequestPermission still reports; the dialog
        // listener falls back to the full list when this is empty.
        val missingPermissions = arrayListOf<String>()
        permissions.forEach { permission ->
            if (permissionUtils.shouldRequestPermission(activityContext, permission)) {
                missingPermissions.add(permission)
            }
        }
        // An explanation dialog comes before the system prompt. Continue asks for the permissions
        // with cameraPermissionRequestCode, and Not now does nothing.
        alertService.showAlertWithCallbacks(
            activityContext,
            getString(R.string.permission_required),
            getString(R.string.permission_msg_for_camera),
            getString(R.string.button_not_now),
            getString(R.string.buttoin_continue),
            PermissionDialogListener(missingPermissions, permissions, this)
        )
    }

    /**
     * From API 33 the picker opens directly. Below that it opens at once when storage needs no
     * request; otherwise a dialog explains, OK asks with storagePermissionRequestCode, and
     * onRequestPermissionsResult opens the gallery once access is granted.
     */
    fun requestGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openGallery(galleryRequestCode)
        } else {
            if (!permissionUtils.shouldRequestPermission(
                    activityContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                openGallery(galleryRequestCode)
            } else {
                alertService.showAlertWithCallbacks(
                    this,
                    getString(R.string.permission_required),
                    getString(R.string.permission_storage_denied_one),
                    getString(R.string.button_not_now),
                    getString(R.string.okay),
                    object : MessageHelper.DialogCallback {
                        override fun onPositiveClick() {
                            ActivityCompat.requestPermissions(
                                this@ProfileActivity,
                                requiredPermissions,
                                storagePermissionRequestCode
                            )
                        }

                        override fun onNegativeClick() {
                        }
                    }
                )
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it holds the activity explicitly to call
     * requestPermissions and read its private request code.
     */
    private class PermissionDialogListener(
        private val pending: ArrayList<String>,
        private val all: ArrayList<String>,
        private val activity: ProfileActivity
    ) : MessageHelper.DialogCallback {

        override fun onPositiveClick() {
            val permissionsToRequest = if (pending.isEmpty()) all else pending
            ActivityCompat.requestPermissions(
                activity,
                permissionsToRequest.toTypedArray(),
                activity.cameraPermissionRequestCode
            )
        }

        override fun onNegativeClick() {
        }
    }

    /**
     * The result comes back to onActivityResult under the code passed here.
     */
    fun openGallery(code: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, code)
    }

    /**
     * A null map leaves every field as it is. Gender codes "0", "1" and "2" map to labels, and any
     * other value leaves etGender unchanged. The date is formatted only when present, and the
     * photo loads only for a non-empty URL. Cancel calls this again to reset the fields.
     */
    fun populateProfile() {
        userProfileMap = preferenceManager.getStringHashMap(PrefKey.PROFILE.name)

        if (userProfileMap != null) {
            val name = userProfileMap?.get(PrefKey.UserField.NAME.name)
            val userId = userProfileMap?.get(PrefKey.UserField.USER_ID.name)
            var mobileNumber = userProfileMap?.get(PrefKey.UserField.MOBILE_NUMBER.name)
            var emergencyContact =
                userProfileMap?.get(PrefKey.UserField.EMERGENCY_CONTACT.name)
            val emergencyContactName =
                userProfileMap?.get(PrefKey.UserField.EMERGENCY_CONTACT_NAME.name)
            gender = userProfileMap?.get(PrefKey.UserField.GENDER.name).orEmpty()

            when (gender) {
                "0" -> findViewById<EditText>(R.id.etGender).setText(getString(R.string.gender_male))
                "1" -> findViewById<EditText>(R.id.etGender).setText(getString(R.string.gender_female))
                "2" -> findViewById<EditText>(R.id.etGender).setText(getString(R.string.gender_other))
            }

            dateOfBirth = userProfileMap?.get(PrefKey.UserField.DATE_OF_BIRTH.name).orEmpty()

            if (dateOfBirth.isNotEmpty()) {
                findViewById<EditText>(R.id.etDateOfBirth).setText(
                    DateFormatter.getInstance().formatDate(dateOfBirth)
                )
            }

            val profileImageUrl = userProfileMap?.get(PrefKey.UserField.PROFILE_PIC.name)
            findViewById<EditText>(R.id.etName).setText(name)

            // In Bengali, phone numbers are shown with converted digits; the emergency contact is
            // converted only when it is not empty.
            if (language == Language.BENGALI.name && emergencyContact != "") {
                emergencyContact = AppUtils.getInstance().toBengaliDigits(emergencyContact!!)
            }

            if (language == Language.BENGALI.name) {
                mobileNumber = AppUtils.getInstance().toBengaliDigits(mobileNumber!!)
            }

            findViewById<EditText>(R.id.etUserId).setText(userId)
            findViewById<EditText>(R.id.etPhoneNumber).setText(mobileNumber)
            findViewById<EditText>(R.id.etEmergencyContact).setText(emergencyContact)
            findViewById<EditText>(R.id.etEmerencyContactName).setText(emergencyContactName)

            if (profileImageUrl!!.isNotEmpty()) {
                ImageLoader.getInstance().loadImageWithPlaceholder(
                    activityContext,
                    profileImageUrl,
                    findViewById<CircleImageView>(R.id.profileImage),
                    R.drawable.profile
                )
            }
        }
    }

    /**
     * Does nothing when no app handles image capture or the file cannot be created. Before API 24
     * a file URI is passed; from API 24 a content URI comes from FileProvider, using the package
     * name plus ".provider" as authority.
     */
    fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile: File?
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            photoFile = try { createImageFile() } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            photoFile?.let {
                val authority = applicationContext.packageName + ".provider"
                tempImageUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Uri.fromFile(it)
                } else {
                    FileProvider.getUriForFile(activityContext, authority, it)
                }
                // With EXTRA_OUTPUT the camera app writes the full image to the file, so the
                // result is read through tempImagePath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri)
                startActivityForResult(takePictureIntent, imageCaptureRequestCode)
            }
        }
    }

    /**
     * Fades only the photo button over 450 ms inside rr. A GONE button becomes VISIBLE, and any
     * other state becomes GONE.
     */
    fun toggleUpdateImageButton() {
        TransitionManager.beginDelayedTransition(
            findViewById<RelativeLayout>(R.id.rr),
            Fade().apply {
                setDuration(450L)
                addTarget(R.id.updateProfileImgBtn)
            }
        )
        findViewById<ImageButton>(R.id.updateProfileImgBtn).visibility =
            if (findViewById<ImageButton>(R.id.updateProfileImgBtn).visibility == View.GONE) View.VISIBLE else View.GONE
    }

    /**
     * The toolbar is set first so supportActionBar is available. fileUploader is created here
     * before any result or save can use it.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.profile)
        if (supportActionBar != null) {
            val actionBar = supportActionBar!!
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
        fileUploader = MultipartFactory(activityContext)
        populateProfile()
    }

    /**
     * Only RESULT_OK is handled; a cancelled pick or capture leaves imageFile as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == imageCaptureRequestCode) {
                try {
                    // Shows the rotated capture, compresses it into imageFile, then deletes the
                    // uncompressed capture. Any exception is only logged, so imageFile may keep
                    // its earlier value.
                    tempImagePath?.let {
                        findViewById<CircleImageView>(R.id.profileImage).setImageBitmap(
                            loadOrientedBitmap(it)
                        )
                        imageFile = ImageCompressor.getInstance().compressImage(it, activityContext)
                        tempImagePath?.let { path ->
                            val file = File(path)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else if (requestCode == galleryRequestCode && data?.data != null) {
                selectedImageUri = data.data
                try {
                    // The URI is resolved to a file path and compressed, and the compressed file
                    // is shown. If the path is null nothing changes, and exceptions are dropped
                    // without a message.
                    val path = fileUploader.getFilePath(selectedImageUri!!)
                    path?.let {
                        imageFile = ImageCompressor.getInstance().compressImage(it, activityContext)
                        val bitmap = BitmapFactory.decodeFile(imageFile!!.absolutePath)
                        findViewById<CircleImageView>(R.id.profileImage).setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Acts only for the photo button in edit mode. Item 0 is the camera (opened at once when
     * permissions are held) and item 1 is the gallery.
     */
    @OnClick
    fun onClicked(view: View) {
        when (view.id) {
            R.id.updateProfileImgBtn -> if (isEditing) {
                val imageUploadOptions = arrayOf<CharSequence>(
                    getString(R.string.camera),
                    getString(R.string.gallery)
                )
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(true)
                builder.setItems(imageUploadOptions) { _, which ->
                    when (which) {
                        0 -> if (hasRequiredPermissions()) {
                            openCamera()
                        } else {
                            requestCameraPermissions()
                        }
                        1 -> requestGalleryPermission()
                    }
                }
                builder.create().show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.edit_profile_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The picker starts on today, and maxDate stops any future date from being chosen.
     */
    @OnClick
    fun onDateOfBirthClicked() {
        if (isEditing) {
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val datePicker = DatePickerDialog(activityContext, dateSetListener, year, month, day)
            datePicker.datePicker.maxDate = cal.timeInMillis
            datePicker.show()
        }
    }

    /**
     * The checked item comes from comparing the field text with the three labels; -1 means none is
     * checked.
     */
    @OnClick
    fun onGenderClicked() {
        if (isEditing) {
            val genders = arrayOf<CharSequence>(
                getString(R.string.gender_male),
                getString(R.string.gender_female),
                getString(R.string.gender_other)
            )
            val alertDialog = AlertDialog.Builder(activityContext).apply {
                setCancelable(true)
                val checkedItem = when {
                    findViewById<EditText>(R.id.etGender)
                        .text
                        .toString() == getString(R.string.gender_male) -> 0

                    findViewById<EditText>(R.id.etGender)
                        .text
                        .toString() == getString(R.string.gender_female) -> 1

                    findViewById<EditText>(R.id.etGender)
                        .text
                        .toString() == getString(R.string.gender_other) -> 2

                    else -> -1
                }
                // Only OK commits the choice. Its index is stored as "0", "1" or "2", the same
                // codes populateProfile reads. Dismissing without OK keeps the old value.
                var selectedItem = checkedItem
                setSingleChoiceItems(genders, checkedItem) { _, which ->
                    selectedItem = which
                }
                setPositiveButton(getString(R.string.okay)) { dialog, _ ->
                    if (selectedItem != -1) {
                        gender = selectedItem.toString()
                        findViewById<EditText>(R.id.etGender).setText(genders[selectedItem])
                    }
                    dialog.dismiss()
                }
            }
            alertDialog.create().show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit_profile -> enterEditMode()

            // Cancel leaves edit mode first, then clears the photo and reloads the stored values.
            R.id.menu_edit_profile_cancel -> {
                exitEditMode()
                // Cancel reloads the saved profile into the fields, discarding typed edits, the
                // picked gender and date, and the picked photo.
                imageFile = null
                populateProfile()
            }

            // An empty gender shows an alert and sends nothing. Otherwise the trimmed text fields,
            // gender and dateOfBirth go as text parts, and imageFile (null when no new photo was
            // picked) goes as the "image" part.
            R.id.menu_edit_profile_done -> if (gender.isEmpty()) {
                alertService.showAlert(
                    activityContext,
                    null,
                    getString(R.string.gender_empty_msg)
                )
            } else {
                val name = findViewById<EditText>(R.id.etName).text.toString().trim()
                val ecPhone = findViewById<EditText>(R.id.etEmergencyContact).text.toString().trim()
                val ecName = findViewById<EditText>(R.id.etEmerencyContactName).text.toString().trim()

                val map = HashMap<String, RequestBody>().apply {
                    put("name", fileUploader.createTextBody(name))
                    put("gender", fileUploader.createTextBody(gender))
                    put("dob", fileUploader.createTextBody(dateOfBirth))
                    put("emergency_contact_number", fileUploader.createTextBody(ecPhone))
                    put("emergency_contact_name", fileUploader.createTextBody(ecName))
                }

                presenter.updateProfile(map, fileUploader.createImagePart("image", imageFile))
            }
        }
        // Every item still falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * This runs whenever the menu is prepared and hides cancel and done each time; only
     * enterEditMode shows them again.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        menu.findItem(R.id.menu_edit_profile_cancel).isVisible = false
        menu.findItem(R.id.menu_edit_profile_done).isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grants are checked again with shouldRequestPermission for each requested permission
        // rather than read from grantResults. If all are granted the camera opens; otherwise the
        // explanation dialog returns. Empty results, as from an interrupted request, do nothing.
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                var allGranted = true
                for (permission in permissions) {
                    if (permissionUtils.shouldRequestPermission(activityContext, permission)) {
                        allGranted = false
                        break
                    }
                }
                if (allGranted) {
                    openCamera()
                } else {
                    requestCameraPermissions()
                }
            }
        } else if (requestCode == storagePermissionRequestCode) {
            // Only the first result is checked, because the storage request asks for a single
            // permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery(galleryRequestCode)
            }
        }
    }

    /**
     * loadingMessage is ignored, and the same please-wait text is always shown.
     */
    override fun showLoading(loadingMessage: String) {
        showProgressDialog(getString(R.string.please_wait))
    }
}
