/*
 * Collects a name, a gender and an optional profile photo, then sends them through
 * ProfilePresenter as multipart parts. Tapping the photo checks camera and storage permissions,
 * asks for any missing ones behind a dialog, and then starts camera capture into a temporary file.
 * onActivityResult shows the camera or gallery image, rotated by its EXIF orientation, and keeps a
 * compressed copy in imageFile for upload. The submit button validates the name and gender before
 * building the request. On success, onProfileUpdated deletes the compressed copy, sets the login
 * flags in preferences and opens HomeActivity. handleIntent must run first because it creates
 * fileUploader, which both result handling and submit use.
 */
package com.minotix.citizen.ui.profile_info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.prefs.PrefKey
import app.profile2.ProfilePresenter
import app.profile2.ProfileView
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.ui.home.HomeActivity
import de.hdodenhof.circleimageview.CircleImageView
import androidx.exifinterface.media.ExifInterface as ExifReader
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import media.MultipartFactory
import notifications.AppUtils
import notifications.ImageCompressor
import notifications.MessageHelper
import notifications.NavigationUtils
import notifications.PermissionChecker
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import ui.ViewIds

class ProfileInfoActivity : MvpBaseActivity<ProfilePresenter>(), ProfileView {
    /**
     * These request codes tell results apart in onActivityResult and onRequestPermissionsResult,
     * so no two may be equal.
     */
    private val CAMERA_REQUEST_CODE                         = 1994
    private val GALLERY_REQUEST_CODE                        = 1958
    val CAMERA_PERMISSION_REQUEST_CODE                      = 13
    private val STORAGE_PERMISSION_REQUEST_CODE             = 15

    /**
     * "-1" means no gender has been chosen; submit stops until a radio button sets it to "0", "1"
     * or "2".
     */
    private var gender                                      = "-1"
    private val GENDER_MALE                                 = "0"
    private val GENDER_FEMALE                               = "1"
    private val GENDER_OTHER                                = "2"

    /**
     * Compressed image for upload; it stays null until a photo is taken or picked and is then
     * passed as is to createImagePart.
     */
    private var imageFile: File?                            = null

    lateinit var permissionUtils: PermissionChecker
    lateinit var fileUploader: MultipartFactory

    /**
     * Companion fields are shared by all instances, so a path set before launching the camera can
     * still be read by a recreated instance in the same process.
     */
    companion object {
        private var cameraImageUri: Uri?                    = null
        private var cameraImagePath: String?                = null
    }

    private var galleryImageUri: Uri?                       = null

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(activityContext, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Collects the permissions that permissionUtils still reports as needed and explains them in a
     * dialog. "Continue" requests them under CAMERA_PERMISSION_REQUEST_CODE; "Not now" does
     * nothing.
     */
    private fun requestMissingPermissions() {
        val requestedPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionsToRequest = mutableListOf<String>()

        for (requestedPermission in requestedPermissions) {
            if(permissionUtils.shouldRequestPermission(activityContext, requestedPermission)) {
                permissionsToRequest.add(requestedPermission)
            }
        }

        alertService.showAlertWithCallbacks(
            activityContext,
            getString(R.string.permission_required),
            getString(R.string.permission_msg_for_camera),
            getString(R.string.button_not_now),
            getString(R.string.buttoin_continue),
            object : MessageHelper.DialogCallback {
                override fun onPositiveClick() {
                    ActivityCompat.requestPermissions(this@ProfileInfoActivity, permissionsToRequest.toTypedArray(), CAMERA_PERMISSION_REQUEST_CODE)
                }

                override fun onNegativeClick() {
                }
            }
        )
    }

    /**
     * The camera is started only when both camera and storage-write permission are granted.
     */
    private fun hasAllPermissions(): Boolean {
        return hasCameraPermission() && hasStoragePermission()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_profile_info
    }

    /**
     * Returns silently when no app handles the capture intent or the temporary file cannot be
     * created. Below API 24 a plain file Uri is used. Otherwise FileProvider builds a content Uri,
     * whose authority packageName + ".provider" must match a provider declared by the app.
     */
    fun dispatchTakePictureIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if(intent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null

            try {
                photoFile = createImageFile()
            } catch(e: IOException) {
                e.printStackTrace()
            }

            if(photoFile != null) {
                val photoUri: Uri
                val authority = applicationContext.packageName + ".provider"

                photoUri =
                    if(Build.VERSION.SDK_INT < 24)
                        Uri.fromFile(photoFile)
                    else
                        FileProvider.getUriForFile(activityContext, authority, photoFile)

                cameraImageUri = photoUri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(intent, CAMERA_REQUEST_CODE)
            }
        }
    }

    /**
     * Shows the failure message from the presenter in an alert with no title.
     */
    override fun showError(failedMsg: String) {
        alertService.showAlert(
            activityContext,
            null,
            failedMsg
        )
    }

    /**
     * The compressed copy is only needed for the upload, so it is removed once the update
     * succeeds, before the login flags are stored.
     */
    override fun onProfileUpdated() {
        imageFile?.let {
            if(it.exists())
                it.delete()
        }

        preferenceManager.putBoolean(PrefKey.KEEP_ME_LOGGED_IN.name, true)
        preferenceManager.putBoolean("is_registered", true)
        preferenceManager.putBoolean("is_verified", true)
        NavigationUtils.getInstance().startActivitySlideRight(activityContext, HomeActivity::class.java)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, which leaves any earlier preview and imageFile
        // in place.
        if(resultCode == RESULT_OK) {
            //Camera image selected...
            if (requestCode == CAMERA_REQUEST_CODE) {
                try {
                    // The camera wrote the full-size image to the path set by createImageFile.
                    // After the preview and compression, that original is deleted, so only the
                    // compressed copy remains.
                    val imgPath = cameraImagePath
                    imgPath?.let {
                        findViewById<CircleImageView>(ViewIds.imgProfile).setImageBitmap(loadRotatedBitmap(it))
                        imageFile = ImageCompressor.getInstance().compressImage(it, activityContext)
                        val fdelete = File(it)
                        if(fdelete.exists())
                            fdelete.delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //Gallery image selected
            else if (requestCode == GALLERY_REQUEST_CODE && data != null && data.data != null) {
                // For a gallery image, the content Uri is turned into a file path through
                // fileUploader. Unlike the camera branch, the picked file is kept, and exceptions
                // here are dropped.
                galleryImageUri = data.data!!
                try {
                    val imgPath = fileUploader.getFilePath(galleryImageUri!!)
                    imgPath?.let {
                        findViewById<CircleImageView>(ViewIds.imgProfile).setImageBitmap(loadRotatedBitmap(it))
                        imageFile = ImageCompressor.getInstance().compressImage(it, activityContext)
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * Butter Knife binds the photo and submit clicks to this method.
     */
    @OnClick(R.id.imgProfile, R.id.btnAgreeAndContinue)
    fun onClicked(view: View) {
        when(view.id) {
            R.id.imgProfile -> {
                if(hasAllPermissions()) {
                    dispatchTakePictureIntent()
                } else {
                    requestMissingPermissions()
                }
            }

            R.id.btnAgreeAndContinue -> {
                // Checks run in order: first the trimmed name, then the gender, and only the first
                // failure is shown. For example, "  " trims to empty and gives the name message
                // even if no gender is set.
                val inputName = findViewById<EditText>(ViewIds.etName).text.toString().trim()
                when {
                    inputName.isEmpty() -> {
                        alertService.showAlert(activityContext, null, getString(R.string.name_empty_msg))
                    }

                    gender == "-1" -> {
                        alertService.showAlert(activityContext, null, getString(R.string.gender_empty_msg))
                    }

                    else -> {
                        // Each field is sent as a text part, with both phone and password taken
                        // from the stored mobile_number preference.
                        val params = HashMap<String, RequestBody>()
                        params["name"] = fileUploader.createTextBody(inputName)
                        params["gender"] = fileUploader.createTextBody(gender)
                        params["phone"] = fileUploader.createTextBody(preferenceManager.getString(PrefKey.mobile_number.name))
                        params["password"] = fileUploader.createTextBody(preferenceManager.getString(PrefKey.mobile_number.name))

                        presenter.updateProfileInfo(
                            params,
                            fileUploader.createImagePart("image", imageFile)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only check events change gender. The uncheck event fired by the previously selected radio is
     * ignored, so it cannot undo the new choice.
     */
    @OnCheckedChanged(R.id.radioMale, R.id.radioFemale, R.id.radioOther)
    fun onGenderChanged(button: CompoundButton, checked: Boolean) {
        if(checked) {
            when(button.id) {
                R.id.radioMale -> {
                    gender = GENDER_MALE
                }

                R.id.radioFemale -> {
                    gender = GENDER_FEMALE
                }

                R.id.radioOther -> {
                    gender = GENDER_OTHER
                }
            }
        }
    }

    /**
     * An empty result array means the request was interrupted, so nothing happens. Otherwise every
     * requested permission is checked again: if any is still needed, the dialog returns; if none
     * are, the camera starts.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        if(requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if(grantResults.isNotEmpty()) {
                var isDenied = false

                for(permission in permissions) {
                    if(permissionUtils.shouldRequestPermission(activityContext, permission)) {
                        isDenied = true
                        break
                    }
                }

                if(!isDenied)
                    dispatchTakePictureIntent()
                else
                    requestMissingPermissions()
            }
        } else if(requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // For the storage code, only the first result is checked before the gallery picker
            // opens under GALLERY_REQUEST_CODE.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.getInstance().pickImageFromGallery(activityContext, GALLERY_REQUEST_CODE)
            }
        }
    }

    /**
     * Renders the privacy text from HTML with tappable links and creates fileUploader, which later
     * handlers depend on.
     */
    override fun handleIntent(
        savedInstanceState: Bundle?,
        intent: Intent
    ) {
        val privacyTv = findViewById<TextView>(ViewIds.tvPrivacyPolicy)
        privacyTv.text = AppUtils.getInstance().fromHtml(getString(R.string.privacy_msg))
        privacyTv.movementMethod = LinkMovementMethod.getInstance()

        fileUploader = MultipartFactory(activityContext)
    }

    /**
     * createTempFile puts random characters between the prefix and ".jpg", giving
     * IMG_<timestamp><random>.jpg in the app's own Pictures folder. The path is stored in
     * cameraImagePath for onActivityResult.
     */
    @Throws(IOException::class)
    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "IMG_$timeStamp"
        val fileName = File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        cameraImagePath = fileName.absolutePath

        return fileName
    }

    /**
     * Returns null for a null path or a missing file. Otherwise it decodes the file and rotates it
     * by its EXIF orientation (90, 180 or 270 degrees). Any other orientation, including
     * undefined, returns the bitmap as decoded.
     */
    @Throws(IOException::class)
    private fun loadRotatedBitmap(path: String?): Bitmap? {
        var resultBitmap: Bitmap? = null

        path?.run {
            val imgFile = File(path)

            if(imgFile.exists()) {
                var bitmap: Bitmap? = BitmapFactory.decodeFile(imgFile.absolutePath)
                val exif = ExifReader(imgFile.absolutePath)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )

                when(orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        bitmap = TransformationUtils.rotateImage(bitmap!!, 90)
                    }

                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        bitmap = TransformationUtils.rotateImage(bitmap!!, 180)
                    }

                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                         bitmap = TransformationUtils.rotateImage(bitmap!!, 270)
                    }
                }

                resultBitmap = bitmap
            }
        }

        return resultBitmap
    }

}
