/*
 * Robolectric tests for sign-in and registration: the language picker, login, the phone keypad on
 * GetOtpActivity, code entry on VerifyOtpActivity, ProfileInfoActivity and SelectGenderActivity.
 * Digits are entered by tapping keypad buttons rather than setting text, so each screen's own
 * input rules run. verifyScreen and enter chain the screens by launching each intent the previous
 * screen started. The backend exposes the issued code and stored users for checking, and dialogs,
 * toasts and preferences are read through the AppRun rule.
 */
package signin

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.prefs.PrefKey
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.minotix.citizen.R
import com.minotix.citizen.ui.LanguagePickerActivity
import com.minotix.citizen.ui.auth.get_otp.GetOtpActivity
import com.minotix.citizen.ui.auth.login.LoginActivity
import com.minotix.citizen.ui.auth.verify_otp.VerifyOtpActivity
import com.minotix.citizen.ui.home.HomeActivity
import com.minotix.citizen.ui.profile_info.ProfileInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppRun

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val run = AppRun()
    private val phone = "01712345678"
    /**
     * Indexed by digit value, so position n must hold the button for digit n.
     */
    private val digits = listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)

    /**
     * it - '0' turns a digit character into its index, for example '7' - '0' = 7. A non-digit
     * character would index outside the list and throw.
     */
    private fun type(activity: android.app.Activity, number: String) = number.forEach { run.tap(activity, digits[it - '0']) }

    /**
     * Types the fixed phone, requests a code and waits for GetOtpActivity to finish. It then
     * launches VerifyOtpActivity with the intent that screen started, so the number arrives in its
     * bundle.
     */
    private fun verifyScreen(): VerifyOtpActivity {
        val getOtp = run.launch(GetOtpActivity::class.java)
        type(getOtp, phone)
        run.tap(getOtp, R.id.btnGetOtp)
        run.settle { getOtp.isFinishing }
        return run.launch(VerifyOtpActivity::class.java, run.nextScreen()!!)
    }

    /**
     * The wait ends on either outcome: the screen finishing after a good code, or a dialog after a
     * bad one.
     */
    private fun enter(verify: VerifyOtpActivity, code: String) {
        type(verify, code)
        run.tap(verify, R.id.btnVerify)
        run.settle { verify.isFinishing || run.dialog() != null }
    }

    @Test
    fun languagePickerSwitchesItsLabelsAndNextStoresTheLanguageAndOpensLogin() {
        val picker = run.launch(LanguagePickerActivity::class.java)
        val next = picker.findViewById<Button>(R.id.btnNext)
        // Next stays disabled until a language is picked. Picking Bangla relabels the screen at
        // once, before anything is stored.
        assertFalse(next.isEnabled)
        run.tap(picker, R.id.btnBangla)
        assertTrue(next.isEnabled)
        assertEquals("পরবর্তী", next.text.toString())
        assertEquals("ভাষা নির্বাচন করুন", picker.findViewById<TextView>(R.id.tvChangeHeading).text.toString())
        run.tap(next)
        // The choice is stored as BENGALI only when Next is tapped.
        assertEquals("BENGALI", run.prefs.getString(PrefKey.APP_LANGUAGE.name))
        val login = run.launch(LoginActivity::class.java, run.nextScreen()!!)
        assertEquals("মোবাইল নম্বর দিয়ে লগইন", login.findViewById<Button>(R.id.btnLoginWithMobileNumber).text.toString())

        run.tap(login, R.id.btnLoginWithMobileNumber)
        assertEquals(GetOtpActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    fun theKeypadEnablesGetCodeOnlyForElevenDigitsStartingWith01() {
        val getOtp = run.launch(GetOtpActivity::class.java)
        val button = getOtp.findViewById<Button>(R.id.btnGetOtp)
        // Ten digits are too few. The eleventh digit still leaves the button off because the
        // number does not start with 01.
        type(getOtp, "0271234567")
        assertFalse(button.isEnabled)
        type(getOtp, "8")
        assertFalse("02… is refused", button.isEnabled)
        // Eleven deletes remove all eleven digits typed so far.
        repeat(11) { run.tap(getOtp, R.id.btnDel) }
        assertEquals("", getOtp.findViewById<EditText>(R.id.etMobileNumber).text.toString())
        type(getOtp, phone)
        assertTrue(button.isEnabled)
        type(getOtp, "9")
        assertFalse("twelve digits are refused", button.isEnabled)
        // No code was requested in any of these steps, so the backend holds none for the number.
        assertNull(run.backend.otpFor(phone))
    }

    @Test
    fun getCodeSendsTheNumberAndOpensVerificationWithIt() {
        val verify = verifyScreen()
        assertNotNull(run.backend.otpFor(phone))
        // The number travels under the literal keys data_bundle and mobile_number.
        assertEquals(phone, verify.intent.getBundleExtra("data_bundle")!!.getString("mobile_number"))
    }

    @Test
    fun aNewNumberGoesOnToRegistrationAndARegisteredOneToHomeWithItsProfile() {
        val verify = verifyScreen()
        val verifyButton = verify.findViewById<Button>(R.id.btnVerify)
        // The first five digits of the code leave Verify disabled, and drop(5) then types the
        // rest.
        type(verify, run.backend.otpFor(phone)!!.take(5))
        assertFalse(verifyButton.isEnabled)
        enter(verify, run.backend.otpFor(phone)!!.drop(5))
        assertEquals(ProfileInfoActivity::class.java.name, run.nextScreen()!!.component!!.className)
        // A new number opens ProfileInfoActivity and stores is_registered as false. The default of
        // true makes a missing key fail this check.
        assertFalse(run.prefs.getBoolean("is_registered", true))

        register("Rahim", R.id.radioMale)
        // Clearing preferences signs the app out while the backend keeps the user, so the next
        // verification goes to HomeActivity and restores the profile. Male is read back as gender
        // 0, while female is sent as 1 in registrationStoresTheTokenAndOpensHome.
        run.prefs.clearPreferences()
        val again = verifyScreen()
        enter(again, run.backend.otpFor(phone)!!)
        assertEquals(HomeActivity::class.java.name, run.nextScreen()!!.component!!.className)
        assertTrue(run.prefs.getString(PrefKey.ACCESS_TOKEN.name).isNotEmpty())
        assertEquals("Rahim", run.prefs.getString(PrefKey.UserField.NAME.name))
        assertEquals("0", run.prefs.getStringHashMap(PrefKey.PROFILE.name)!![PrefKey.UserField.GENDER.name])
    }

    @Test
    fun aPushKeptWhileSignedOutOpensItsScreenAtTheNextSignInOnly() {
        run.signUp(phone)
        run.prefs.clearPreferences()
        // Recreates what a signed-out push leaves behind: the flag plus the notification type and
        // complaint id.
        run.prefs.putBoolean("is-notification", true)
        run.prefs.putStringHashMap(PrefKey.NOTIFICATION.name, hashMapOf("notification-type" to "complain", PrefKey.COMPLAINT_ID.name to "5"))
        enter(verifyScreen(), run.backend.otpFor(phone)!!)
        val opened = run.nextScreen()!!
        assertEquals("com.minotix.citizen.ui.complaints.complaint_details.ComplaintDetailsActivity", opened.component!!.className)
        assertEquals("5", opened.getStringExtra(PrefKey.COMPLAINT_ID.name))
        // The second sign-in goes to HomeActivity, so the kept push opens only once.
        enter(verifyScreen(), run.backend.otpFor(phone)!!)
        assertEquals(HomeActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    /**
     * Stores the phone where registration reads it, fills the form and waits for the screen to
     * finish or show a validation dialog. A null genderId leaves every radio button unchecked.
     */
    private fun register(name: String, genderId: Int?): ProfileInfoActivity {
        run.prefs.putString(PrefKey.mobile_number.name, phone)
        val info = run.launch(ProfileInfoActivity::class.java)
        info.findViewById<EditText>(R.id.etName).setText(name)
        if (genderId != null) info.findViewById<android.widget.RadioButton>(genderId).isChecked = true
        run.tap(info, R.id.btnAgreeAndContinue)
        run.settle { info.isFinishing || run.dialog() != null }
        return info
    }

    @Test
    fun registrationStoresTheTokenAndOpensHome() {
        val info = register("Rahima", R.id.radioFemale)
        assertTrue(info.isFinishing)
        assertEquals(HomeActivity::class.java.name, run.nextScreen()!!.component!!.className)
        assertEquals("Rahima", run.backend.user(phone)!!.get("name").asString)
        assertEquals("1", run.backend.user(phone)!!.get("gender").asString)
        assertTrue(run.prefs.getString(PrefKey.ACCESS_TOKEN.name).isNotEmpty())
    }

    @Test
    fun registrationWithoutANameOrAGenderSaysSoAndSendsNothing() {
        // A name made only of spaces counts as empty.
        register("  ", R.id.radioMale)
        assertEquals(run.app.getString(R.string.name_empty_msg), run.dialogText())
        register("Rahim", null)
        assertEquals(run.app.getString(R.string.gender_empty_msg), run.dialogText())
        // Neither refused attempt reached the backend.
        assertNull(run.backend.user(phone))
    }

    @Test
    fun aWrongCodeSaysSoAndTheThirdLocksTheNumber() {
        val verify = verifyScreen()
        // The wrong code is picked so that it differs from whatever code was issued.
        val wrong = if (run.backend.otpFor(phone) == "000000") "111111" else "000000"
        enter(verify, wrong)
        assertEquals("The code is wrong.", run.dialogText())
        assertFalse(verify.isFinishing)
        // Each retry dismisses the dialog with its positive button and deletes the six typed
        // digits before entering the wrong code again. The third wrong code gets the lock message.
        repeat(2) {
            run.tap(run.alertButton(DialogInterface.BUTTON_POSITIVE)!!)
            repeat(6) { run.tap(verify, R.id.btnDel) }
            enter(verify, wrong)
        }
        assertEquals("This number is locked. Try again later.", run.dialogText())
        assertFalse(verify.isFinishing)
        assertFalse("no loader is left up", run.loaderShown())
    }

    @Test
    fun resendStaysLockedForTwoMinutesThenAsksForANewCode() {
        val verify = verifyScreen()
        val first = run.backend.otpFor(phone)
        val resend = verify.findViewById<TextView>(R.id.btnResendOtp)
        assertFalse(resend.isEnabled)
        // Simulated time on the main looper: resend is still off at 110 seconds and on at 121,
        // which fits a two-minute lock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(110))
        assertFalse(resend.isEnabled)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
        assertTrue(resend.isEnabled)
        run.tap(resend)
        run.settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(run.app.getString(R.string.resend_otp_success_msg), ShadowToast.getTextOfLatestToast())
        // Resending replaces the first code with a new one.
        assertNotEquals(first, run.backend.otpFor(phone))
    }

    @Test
    fun theRetrievedSmsFillsTheBoxesAndSubmits() {
        val verify = verifyScreen()
        // The message must be accepted. The screen then fills in the code from it and verifies
        // without a tap, which reaches ProfileInfoActivity for this new number.
        assertTrue(SmsRetriever.deliver("<#> Your DNCC code is ${run.backend.otpFor(phone)} abcdefghijk"))
        run.settle(3000) { verify.isFinishing }
        assertEquals(ProfileInfoActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun thePhotoFromTheCameraIsTurnedUprightAndSentWithTheRegistration() {
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val capture = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        // A camera activity is registered so the capture intent resolves, and the screen then
        // starts it for a result.
        shadowOf(run.app.packageManager).addResolveInfoForIntent(capture, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        })
        run.prefs.putString(PrefKey.mobile_number.name, phone)
        val info = run.launch(ProfileInfoActivity::class.java)
        run.tap(info, R.id.imgProfile)
        val request = shadowOf(info).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The camera app writes a landscape picture that its EXIF tag says to turn by 90 degrees.
        val shot = info.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        shot.outputStream().use { android.graphics.Bitmap.createBitmap(80, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        androidx.exifinterface.media.ExifInterface(shot.path).apply { setAttribute(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        // Returning RESULT_OK makes the screen read the file and show it. A height above the width
        // proves the 80 by 40 picture was turned.
        shadowOf(info).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        val shown = (info.findViewById<android.widget.ImageView>(R.id.imgProfile).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertTrue("upright", shown.height > shown.width)

        info.findViewById<EditText>(R.id.etName).setText("Rahim")
        info.findViewById<android.widget.RadioButton>(R.id.radioMale).isChecked = true
        run.tap(info, R.id.btnAgreeAndContinue)
        run.settle { info.isFinishing }
        // The profile picture URL stored by the backend is fetched and decoded, so the uploaded
        // image is checked as well as the shown one.
        val sent = javax.imageio.ImageIO.read(java.net.URL(run.backend.user(phone)!!.get("profile_pic").asString))
        assertTrue("sent upright", sent.height > sent.width)
    }

    @Test
    fun selectGenderSendsTheChoiceUpdatesTheStoredProfileAndGoesHome() {
        // Registering with Other first creates the user. The intent registration starts is then
        // taken off, so the later nextScreen returns the one started by SelectGenderActivity.
        register("Rahim", R.id.radioOther)
        run.nextScreen()
        val select = run.launch(com.minotix.citizen.ui.user.SelectGenderActivity::class.java)
        val next = select.findViewById<Button>(R.id.btnNext)
        assertFalse(next.isEnabled)
        // Next is enabled only after a choice. Female is sent to the backend and written into the
        // stored profile as 1.
        run.tap(select, R.id.relFemale)
        assertTrue(next.isEnabled)
        run.tap(next)
        run.settle { select.isFinishing }
        assertEquals("1", run.backend.user(phone)!!.get("gender").asString)
        assertEquals("1", run.prefs.getStringHashMap(PrefKey.PROFILE.name)!![PrefKey.UserField.GENDER.name])
        assertEquals(HomeActivity::class.java.name, run.nextScreen()!!.component!!.className)
    }
}
