/*
 * Drives the complaint screens end to end under Robolectric through the AppRun rule. A form is
 * launched with the Bundle a Home card would pass. A photo is taken by writing a JPEG into the
 * file the screen created and returning RESULT_OK. submit reads the dialog that follows and
 * presses its positive button, and each test then checks the JSON recorded in
 * run.backend.complaints(). Later tests seed that list with copies of one filed complaint at
 * several statuses and read them back through Home and the details screen.
 */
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
import com.minotix.citizen.ui.complaints.add_mosquitio_complaint.AddMosquitioComplaintActivity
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
        // Granted before each test so that no runtime permission prompt interrupts the camera or
        // location steps.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers an activity for ACTION_IMAGE_CAPTURE, so that the package manager resolves the
        // camera intent and does not report that no app can take a photo.
        shadowOf(run.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        })
        // Signing up in @Before means every test below acts as a signed-in user.
        run.signUp()
    }

    /** The complaint form as a Home card opens it: the road card's by default. */
    private fun complaintForm(
        type: String = run.app.getString(R.string.rasta), id: Int = 1, message: String = run.app.getString(R.string.msg_rasta)
    ): AddComplaintsActivity = run.launch(AddComplaintsActivity::class.java, Intent(run.app, AddComplaintsActivity::class.java)
        .putExtra(PrefKey.DATA_BUNDLE.name, Bundle().apply {
            // All four values sit inside the DATA_BUNDLE bundle, not as top-level extras. The id
            // is filed as category_id, so the default 1 is sent as "1".
            putString(PrefKey.COMPLAINT_TYPE.name, type); putInt(PrefKey.COMPLAINT_ID.name, id)
            putInt(PrefKey.COMPLAINT_ICON.name, R.drawable.ic_rasta); putString(PrefKey.COMPLAINT_MSG.name, message)
        }))

    /**
     * Sets the coordinates, taps the photo view, fills the newest file in the app's Pictures
     * folder with a 60 x 40 JPEG and returns RESULT_OK for the captured request. It then waits
     * until the place field is filled or a dialog opens; the dialog case covers a refused place.
     */
    private fun photo(screen: Activity, latitude: Double, longitude: Double) {
        // Set before the tap, so the coordinates are already in place when the screen handles the
        // returned photo.
        LocationTracker.latitude = latitude
        LocationTracker.longitude = longitude
        run.tap(screen, R.id.imgComplaint)
        val request = shadowOf(screen).nextStartedActivityForResult
        // The newest file by lastModified is taken as the one the screen just created for this
        // capture. Each !! fails the test if the folder or the file is missing.
        val shot = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.maxByOrNull { it.lastModified() }!!
        shot.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries null data, so the screen has to read the photo from the file it
        // created itself.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        run.settle { screen.findViewById<EditText>(R.id.etLocation).text.isNotEmpty() || run.dialog() != null }
    }

    /**
     * Returns the text of the dialog that a submit raises, then presses that dialog's positive
     * button if it has one. Because of this, the next submit starts with no dialog open.
     */
    private fun submit(screen: Activity): String {
        run.tap(screen, R.id.btnSubmit)
        run.settle { run.dialog() != null }
        return run.dialogText().also { run.alertButton(DialogInterface.BUTTON_POSITIVE)?.let { ok -> run.tap(ok) } }
    }

    @Test
    fun aComplaintWithTypePhotoTextAndPlaceIsFiledAndOkOpensHome() {
        val screen = complaintForm()
        val types = screen.findViewById<Spinner>(R.id.spinner1sttLayer)
        // The road card, id 1, offers four issue types in the first spinner.
        assertEquals(4, types.adapter.count)
        types.setSelection(1)
        // Choosing a type loads its issues into the second spinner; the pause gives that load time
        // to finish.
        run.settle(300)
        screen.findViewById<Spinner>(R.id.spinner2ndLayer).setSelection(2)
        photo(screen, 23.7925, 90.4078)
        assertEquals("Kemal Ataturk Avenue, Banani, Banani", screen.findViewById<EditText>(R.id.etLocation).text.toString())
        screen.findViewById<EditText>(R.id.etDescription).setText("A deep pothole")
        run.tap(screen, R.id.btnSubmit)
        run.settle { run.dialog() != null }
        assertEquals(screen.getString(R.string.add_complain_success_msg), run.dialogText())
        // single() also fails the test if the submit filed more than one complaint.
        val filed = run.backend.complaints().single()
        assertEquals("1", filed.get("category_id").asString)
        assertEquals("A deep pothole", filed.get("description").asString)
        assertTrue(filed.get("image").asString.isNotEmpty())
        // Pressing OK on the success dialog must start HomeActivity.
        run.tap(run.alertButton(DialogInterface.BUTTON_POSITIVE)!!)
        assertEquals(HomeActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    fun aTypeWithoutIssuesChosenAfterOneWithIssuesIsFiledUnderThatType() {
        val screen = complaintForm()
        val types = screen.findViewById<Spinner>(R.id.spinner1sttLayer)
        // Type 1 is picked first so that its issues load, and then type 3, which has none.
        types.setSelection(1)
        run.settle(300)
        types.setSelection(3)
        run.settle(300)
        // Type 3 has no issues, so the second spinner stays hidden. The issue_id sent must then
        // belong to type 3, not to an issue left over from type 1.
        assertTrue(!shown(screen, R.id.spinner2ndLayer))
        photo(screen, 23.7925, 90.4078)
        screen.findViewById<EditText>(R.id.etDescription).setText("A fallen tree")
        assertEquals(screen.getString(R.string.add_complain_success_msg), submit(screen))
        assertEquals("13", run.backend.complaints().single().get("issue_id").asString)
    }

    @Test
    fun aCategoryWhoseIssueTypesTheServerAnswersEmptyIsFiledWithoutThem() {
        // Category 9 with an empty message. The server answers no issue types for it, so the type
        // spinner is hidden and no type is required.
        val screen = complaintForm("Other", 9, "")
        assertTrue(!shown(screen, R.id.spinner1sttLayer))
        photo(screen, 23.7925, 90.4078)
        screen.findViewById<EditText>(R.id.etDescription).setText("A broken bench")
        assertEquals(screen.getString(R.string.add_complain_success_msg), submit(screen))
        assertEquals("9", run.backend.complaints().single().get("category_id").asString)
    }

    @Test
    fun aPhotoWhosePlaceCannotBeNamedSendsNoEarlierPhotosAddress() {
        // A first form names the place of its photo and is closed. This means an address from an
        // earlier photo exists when the second form's offline photo cannot be named.
        complaintForm().also { photo(it, 23.7925, 90.4078) }.finish()
        val screen = complaintForm()
        screen.findViewById<Spinner>(R.id.spinner1sttLayer).setSelection(3)
        // Offline, the place of this photo cannot be looked up. The typed place then goes out as
        // user_location, while location stays an empty string.
        run.offline(screen) { photo(screen, 23.7810, 90.4150) }
        screen.findViewById<EditText>(R.id.etLocation).setText("Road 90, Gulshan 2")
        screen.findViewById<EditText>(R.id.etDescription).setText("Road blocked by a truck")
        assertEquals(screen.getString(R.string.add_complain_success_msg), submit(screen))
        val filed = run.backend.complaints().single()
        assertEquals("", filed.get("location").asString)
        assertEquals("Road 90, Gulshan 2", filed.get("user_location").asString)
    }

    @Test
    fun eachMissingPieceIsNamedInTheCodesOrderAndNothingIsSent() {
        val screen = complaintForm()
        // Each submit reports only the next missing piece, so the messages arrive in this order:
        // issue type, issue, photo, description, then a description of at least three characters.
        // "ab" has two characters.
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
        // None of the submits in this sequence may reach the backend.
        assertTrue(run.backend.complaints().isEmpty())
    }

    @Test
    fun aPlaceOutsideTheBoundaryIsRefused() {
        val screen = complaintForm()
        // These coordinates lie outside the service boundary, so the place is refused with
        // service_not_available_msg and is not named.
        photo(screen, 23.70, 90.40)
        run.settle { run.dialogText() == screen.getString(R.string.service_not_available_msg) }
        assertEquals(screen.getString(R.string.service_not_available_msg), run.dialogText())
    }

    private fun mosquitoScreen(): AddMosquitioComplaintActivity = run.launch(AddMosquitioComplaintActivity::class.java, Intent(run.app, AddMosquitioComplaintActivity::class.java)
        .putExtra(PrefKey.DATA_BUNDLE.name, Bundle().apply {
            putString(PrefKey.COMPLAINT_TYPE.name, run.app.getString(R.string.mosha)); putInt(PrefKey.COMPLAINT_ID.name, 2)
            putInt(PrefKey.COMPLAINT_ICON.name, R.drawable.ic_mosquito); putString(PrefKey.COMPLAINT_MSG.name, run.app.getString(R.string.msg_mosha))
        }))

    @Test
    fun aMosquitoComplaintIsFiledUnderItsCardsCategoryAndOkOpensHome() {
        // A first screen is switched to the patient report and closed. The second screen is then
        // expected to start again in the plain complaint mode.
        mosquitoScreen().also { run.tap(it, R.id.btnAddComplaintForPatient) }.finish()
        val screen = mosquitoScreen()
        photo(screen, 23.7925, 90.4078)
        screen.findViewById<EditText>(R.id.etDescription).setText("Stagnant water on the roof")
        assertEquals(screen.getString(R.string.add_complain_success_msg), submit(screen))
        val filed = run.backend.complaints().single()
        assertEquals("2", filed.get("category_id").asString)
        assertEquals("Kemal Ataturk Avenue, Banani, Banani", filed.get("location").asString)
        // A plain mosquito complaint sends no complain_type; the patient report in the next test
        // sends "1".
        assertTrue(filed.get("complain_type") == null)
        assertEquals(HomeActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    fun aDenguePatientReportNeedsAnAreaAndSendsThePatientsDetailsWithNoBoundaryCheck() {
        val screen = mosquitoScreen()
        // The patient section stays hidden until the patient button is tapped, and after the tap
        // the place field is hidden.
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.sectionMosha).visibility)
        run.tap(screen, R.id.btnAddComplaintForPatient)
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.etLocation).visibility)
        // A photo at the coordinates refused in aPlaceOutsideTheBoundaryIsRefused raises no dialog
        // here, because the patient report skips the boundary check.
        photo(screen, 23.70, 90.40)
        assertTrue(run.dialog() == null)
        screen.findViewById<Spinner>(R.id.diseaseSpinner).setSelection(1)
        run.tap(screen, R.id.radioMyRelative)
        screen.findViewById<EditText>(R.id.etRelationWithPatient).setText("Brother")
        run.tap(screen, R.id.radioOffice)
        screen.findViewById<EditText>(R.id.etOtherLocationName).setText("City Bank")
        screen.findViewById<EditText>(R.id.etHouseNumber).setText("12")
        screen.findViewById<EditText>(R.id.etRoadNumber).setText("5")
        screen.findViewById<EditText>(R.id.etSector).setText("7")
        run.tap(screen, R.id.etPossibleDate)
        (run.dialog() as android.app.DatePickerDialog).apply { updateDate(2026, 11, 10); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        screen.findViewById<EditText>(R.id.etDescription).setText("Fever for three days")
        // Everything except the area is filled, so the first submit asks for an area and sends
        // nothing.
        assertEquals(screen.getString(R.string.select_area_msg), submit(screen))
        assertTrue(run.backend.complaints().isEmpty())

        val area = screen.findViewById<android.widget.AutoCompleteTextView>(R.id.etAreaName)
        area.requestFocus()
        area.setText("Mir")
        // Waits until the suggestions for "Mir" narrow to a single entry.
        run.settle { area.adapter?.count == 1 }
        area.showDropDown()
        // The popup is read from the private mPopup field of AutoCompleteTextView. Its list is
        // then measured and laid out so that row 0 exists for performItemClick.
        val pop = org.robolectric.util.ReflectionHelpers.getField<android.widget.ListPopupWindow>(area, "mPopup")
        pop.listView!!.run { measure(0, 0); layout(0, 0, 480, 400) }
        pop.performItemClick(0)
        assertEquals("Mirpur", area.text.toString())
        assertEquals(screen.getString(R.string.add_complain_success_msg_for_mosquito_report), submit(screen))
        val report = run.backend.complaints().single()
        // Each field name doubles as the assertion message, so a failure names the field that
        // differs.
        mapOf("category_id" to "2", "complain_type" to "1", "disease" to "1", "patient" to "1", "relation" to "Brother", "place" to "1",
            "place_name" to "City Bank", "holding_no" to "12", "road_no" to "5", "section" to "7", "area" to "2", "assuming_date" to "2026-12-10")
            .forEach { (field, value) -> assertEquals(field, value, report.get(field).asString) }
    }

    /** One road complaint filed through the screen, then copies that the city moved to statuses 1, 2, 3 and -1 (ids 2 to 5). */
    private fun complaintsAtEachStatus() {
        val screen = complaintForm()
        screen.findViewById<Spinner>(R.id.spinner1sttLayer).setSelection(1)
        run.settle(300)
        screen.findViewById<Spinner>(R.id.spinner2ndLayer).setSelection(1)
        photo(screen, 23.7925, 90.4078)
        screen.findViewById<EditText>(R.id.etDescription).setText("A deep pothole")
        submit(screen)
        val filed = run.backend.complaints().single()
        // Copies get ids i + 2, so statuses 1, 2, 3 and -1 land on ids 2, 3, 4 and 5. Because the
        // filed complaint is index 0, each list index equals the id minus one.
        for ((i, status) in listOf(1, 2, 3, -1).withIndex()) run.backend.complaints().add(filed.deepCopy().apply {
            addProperty("id", i + 2); addProperty("complain_id", "${i + 2}"); addProperty("complain_status", status)
        })
        // Index 3 is id 4, the complaint at status 3, and it receives the city's reply.
        run.backend.complaints()[3].add("solution", com.google.gson.JsonObject().apply { addProperty("message", "The pothole is filled.") })
    }

    /**
     * The id goes in as a String extra. The helper waits until tvDetails shows text, which means
     * the details have loaded.
     */
    private fun details(id: Int): ComplaintDetailsActivity =
        run.launch(ComplaintDetailsActivity::class.java, Intent(run.app, ComplaintDetailsActivity::class.java).putExtra(PrefKey.COMPLAINT_ID.name, "$id"))
            .also { screen -> run.settle { screen.findViewById<TextView>(R.id.tvDetails).text.isNotEmpty() } }

    /** The size of the photo that imgComplaint shows once it loads: the camera's 60 x 40 shot, or the placeholder's. */
    private fun filedPhoto(view: android.view.View): List<Int> {
        // The drawable is read again on each call, because the view's drawable changes once the
        // loaded image arrives.
        val photo = { (view.findViewById<android.widget.ImageView>(R.id.imgComplaint).drawable as com.makeramen.roundedimageview.RoundedDrawable).sourceBitmap }
        // Waits up to 5000 for the width to reach 60. If it never does, the size returned is the
        // placeholder's and the caller's check fails.
        run.settle(5000) { photo().width == 60 }
        return listOf(photo().width, photo().height)
    }

    /**
     * Only VISIBLE counts; both INVISIBLE and GONE read as not shown.
     */
    private fun shown(screen: Activity, id: Int) = screen.findViewById<android.view.View>(id).visibility == android.view.View.VISIBLE

    @Test
    fun theCountersAndTabsCountStatuses3AndMinus1AsSolvedAndTheFiledPhotoShows() {
        complaintsAtEachStatus()
        run.prefs.putString(PrefKey.APP_LANGUAGE.name, "ENGLISH")
        val home = run.launch(HomeActivity::class.java)
        // Of the five complaints, statuses 3 and -1 make two solved, and the other three count as
        // unsolved.
        run.settle { home.findViewById<TextView>(R.id.tvTotalCounter)?.text == "5" }
        assertEquals(listOf("5", "2", "3"), listOf(R.id.tvTotalCounter, R.id.tvSolvedCounter, R.id.tvUnsolvedCounter).map { home.findViewById<TextView>(it).text.toString() })
        // Page 1 lists the two solved complaints, page 2 the three unsolved ones and page 0 all
        // five. Page 0 comes last, so the list holds every complaint for the photo check.
        for ((page, count) in listOf(1 to 2, 2 to 3, 0 to 5)) {
            home.onPageSelected(page)
            run.settle { home.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == count }
            assertEquals(count, home.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        }
        // Measured and laid out so that the view holder for position 0 exists.
        val list = home.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 480, 3000) }
        assertEquals(listOf(60, 40), filedPhoto(list.findViewHolderForAdapterPosition(0)!!.itemView))
    }

    @Test
    fun aPageThatFailedToLoadIsAskedForAgainOnTheNextScroll() {
        complaintsAtEachStatus()
        // first() is the complaint filed through the screen. Seven more copies, ids 6 to 12, bring
        // the total to 12, which is two more than the first page of 10.
        val filed = run.backend.complaints().first()
        for (id in 6..12) run.backend.complaints().add(filed.deepCopy().apply { addProperty("id", id); addProperty("complain_id", "$id") })
        val home = run.launch(HomeActivity::class.java)
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_nav_complain
        val list = { home.findViewById<RecyclerView>(R.id.recyclerView) }
        run.settle { list()?.adapter?.itemCount == 10 }
        // Each scroll lays the list out, nudges it up and then far down to reach its end, which
        // asks for the next page, and then settles for 1000.
        val scroll = { list().run { measure(0, 0); layout(0, 0, 480, 400); scrollBy(0, -50); scrollBy(0, 100_000) }; run.settle(1000) }
        // The first request for page two fails while offline. The check below shows that the next
        // scroll asks for it again rather than treating the page as loaded.
        run.offline(home) { scroll() }
        scroll()
        run.settle { list().adapter!!.itemCount == 12 }
        assertEquals(12, list().adapter!!.itemCount)
    }

    @Test
    fun theDetailsFollowTheStatusAndOnlyASolvedComplaintTakesARatingAndARecomplaint() {
        complaintsAtEachStatus()
        // Id 2 is at status 1: only the first two steps are selected, and no rating, recomplaint
        // or reply section is shown.
        val accepted = details(2)
        assertEquals(listOf(true, true, false, false), listOf(R.id.imgStep1, R.id.imgStep2, R.id.imgStep3, R.id.imgStep4).map { accepted.findViewById<android.view.View>(it).isSelected })
        assertTrue(!shown(accepted, R.id.llRating) && !shown(accepted, R.id.llReComplain) && !shown(accepted, R.id.sectionReplyFromDncc))

        // Id 5, at status -1, selects all four steps.
        val closed = details(5)
        assertTrue(listOf(R.id.imgStep1, R.id.imgStep2, R.id.imgStep3, R.id.imgStep4).all { closed.findViewById<android.view.View>(it).isSelected })

        // Id 4, at status 3, is the solved complaint and carries the reply added in
        // complaintsAtEachStatus.
        val solved = details(4)
        assertEquals("ভাঙা রাস্তা", solved.findViewById<TextView>(R.id.tvIssueType).text.toString())
        assertEquals("গর্ত", solved.findViewById<TextView>(R.id.tvIssue).text.toString())
        assertEquals("The pothole is filled.", solved.findViewById<TextView>(R.id.tvReplyFromDncc).text.toString())
        assertTrue(shown(solved, R.id.sectionReplyFromDncc) && shown(solved, R.id.llRating) && shown(solved, R.id.llReComplain))
        assertEquals(listOf(60, 40), filedPhoto(solved.window.decorView))
        solved.findViewById<android.widget.RatingBar>(R.id.ratingBar).rating = 4f
        run.tap(solved, R.id.btnSubmitRating)
        run.settle { run.dialogText() == solved.getString(R.string.rating_accepted) }
        assertEquals(solved.getString(R.string.rating_accepted), run.dialogText())
        // Index 3 of the backend list is id 4, the complaint rated here.
        assertEquals(4, run.backend.complaints()[3].getAsJsonObject("get_rating").get("rating_mark").asInt)
        run.tap(run.alertButton(DialogInterface.BUTTON_POSITIVE)!!)
        run.tap(solved, R.id.floatingActionBtn)
        run.settle { run.dialogText() == solved.getString(R.string.recomplaint_success_msg) }
        // The recomplaint goes to the same complaint and sets its re_complain to "1".
        assertEquals("1", run.backend.complaints()[3].get("re_complain").asString)
    }
}
