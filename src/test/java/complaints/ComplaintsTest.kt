package complaints

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefKey
import com.minotix.citizen.R
import com.minotix.citizen.ui.complaints.add_complaint.AddComplaintsActivity
import com.minotix.citizen.ui.complaints.complaint_details.ComplaintDetailsActivity
import com.minotix.citizen.ui.home.HomeActivity
import location.LocationTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppRun

@RunWith(RobolectricTestRunner::class)
class ComplaintsTest {
    @get:Rule val run = AppRun()

    @Before
    fun aCameraAndPermissions() {
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(run.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        })
        run.signUp()
    }

    private fun roadComplaint(): AddComplaintsActivity = run.launch(AddComplaintsActivity::class.java, Intent(run.app, AddComplaintsActivity::class.java)
        .putExtra(PrefKey.DATA_BUNDLE.name, Bundle().apply {
            putString(PrefKey.COMPLAINT_TYPE.name, run.app.getString(R.string.rasta)); putInt(PrefKey.COMPLAINT_ID.name, 1)
            putInt(PrefKey.COMPLAINT_ICON.name, R.drawable.ic_rasta); putString(PrefKey.COMPLAINT_MSG.name, run.app.getString(R.string.msg_rasta))
        }))

    private fun photo(screen: AddComplaintsActivity, latitude: Double, longitude: Double) {
        LocationTracker.latitude = latitude
        LocationTracker.longitude = longitude
        run.tap(screen, R.id.imgComplaint)
        val request = shadowOf(screen).nextStartedActivityForResult
        val shot = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.maxByOrNull { it.lastModified() }!!
        shot.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        run.settle { screen.findViewById<EditText>(R.id.etLocation).text.isNotEmpty() || run.dialog() != null }
    }

    private fun submit(screen: AddComplaintsActivity): String {
        run.tap(screen, R.id.btnSubmit)
        run.settle { run.dialog() != null }
        return run.dialogText().also { run.alertButton(DialogInterface.BUTTON_POSITIVE)?.let { ok -> run.tap(ok) } }
    }

    @Test
    fun aComplaintWithTypePhotoTextAndPlaceIsFiledAndOkOpensHome() {
        val screen = roadComplaint()
        val types = screen.findViewById<Spinner>(R.id.spinner1sttLayer)
        assertEquals(3, types.adapter.count)
        types.setSelection(1)
        run.settle(300)
        screen.findViewById<Spinner>(R.id.spinner2ndLayer).setSelection(2)
        photo(screen, 23.7925, 90.4078)
        assertEquals("Kemal Ataturk Avenue, Banani, Banani", screen.findViewById<EditText>(R.id.etLocation).text.toString())
        screen.findViewById<EditText>(R.id.etDescription).setText("A deep pothole")
        run.tap(screen, R.id.btnSubmit)
        run.settle { run.dialog() != null }
        assertEquals(screen.getString(R.string.add_complain_success_msg), run.dialogText())
        val filed = run.backend.complaints().single()
        assertEquals("1", filed.get("category_id").asString)
        assertEquals("A deep pothole", filed.get("description").asString)
        assertTrue(filed.get("image").asString.isNotEmpty())
        run.tap(run.alertButton(DialogInterface.BUTTON_POSITIVE)!!)
        assertEquals(HomeActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    fun eachMissingPieceIsNamedInTheCodesOrderAndNothingIsSent() {
        val screen = roadComplaint()
        assertEquals(screen.getString(R.string.m_select_issue_type), submit(screen))
        screen.findViewById<Spinner>(R.id.spinner1sttLayer).setSelection(1)
        run.settle(300)
        assertEquals(screen.getString(R.string.m_select_issue), submit(screen))
        screen.findViewById<Spinner>(R.id.spinner2ndLayer).setSelection(1)
        assertEquals(screen.getString(R.string.give_photo), submit(screen))
        photo(screen, 23.7925, 90.4078)
        assertEquals(screen.getString(R.string.write_detials), submit(screen))
        screen.findViewById<EditText>(R.id.etDescription).setText("ab")
        assertEquals(screen.getString(R.string.write_details_at_least_3), submit(screen))
        assertTrue(run.backend.complaints().isEmpty())
    }

    @Test
    fun aPlaceOutsideTheBoundaryIsRefused() {
        val screen = roadComplaint()
        photo(screen, 23.70, 90.40)
        run.settle { run.dialogText() == screen.getString(R.string.service_not_available_msg) }
        assertEquals(screen.getString(R.string.service_not_available_msg), run.dialogText())
    }

    @Test
    fun myComplaintsListThemAndTheDetailsTakeARatingAndARecomplaint() {
        val screen = roadComplaint()
        screen.findViewById<Spinner>(R.id.spinner1sttLayer).setSelection(1)
        run.settle(300)
        screen.findViewById<Spinner>(R.id.spinner2ndLayer).setSelection(1)
        photo(screen, 23.7925, 90.4078)
        screen.findViewById<EditText>(R.id.etDescription).setText("A deep pothole")
        submit(screen)
        run.backend.complaints().single().addProperty("complain_status", 2)

        val home = run.launch(HomeActivity::class.java)
        run.settle(500)
        home.onPageSelected(1)
        run.settle { home.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        assertEquals(1, home.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        home.onPageSelected(2)
        run.settle(1000)
        assertEquals(0, home.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        val details = run.launch(ComplaintDetailsActivity::class.java, Intent(run.app, ComplaintDetailsActivity::class.java).putExtra(PrefKey.COMPLAINT_ID.name, "1"))
        run.settle { details.findViewById<TextView>(R.id.tvComplaintDetails)?.text?.isNotEmpty() == true }
        details.findViewById<android.widget.RatingBar>(R.id.ratingBar).rating = 4f
        run.tap(details, R.id.btnSubmitRating)
        run.settle { run.dialogText() == details.getString(R.string.rating_accepted) }
        assertEquals(details.getString(R.string.rating_accepted), run.dialogText())
        assertEquals(4, run.backend.complaints().single().getAsJsonObject("get_rating").get("rating_mark").asInt)
        run.tap(run.alertButton(DialogInterface.BUTTON_POSITIVE)!!)
        run.tap(details, R.id.floatingActionBtn)
        run.settle { run.dialogText() == details.getString(R.string.recomplaint_success_msg) }
        assertEquals("1", run.backend.complaints().single().get("re_complain").asString)
    }
}
