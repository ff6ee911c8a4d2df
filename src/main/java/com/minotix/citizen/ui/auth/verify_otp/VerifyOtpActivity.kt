/*
 * Runs the six-digit OTP entry screen. Digits come from an on-screen keypad that fills six boxes
 * left to right, or from an SMS caught through the Play services SMS Retriever. The joined code
 * goes to OtpPresenter.verifyOtp with the mobile number from the launching intent. handleIntent
 * starts retrieval, builds the receiver, starts a two-minute resend countdown and registers once;
 * onDestroy undoes the timer and registration. Presenter callbacks finish the flow: onOtpSent
 * restarts retrieval and the countdown, showOtpError alerts, and onRegistrationRequired stores the
 * number and routes onward.
 */
package com.minotix.citizen.ui.auth.verify_otp

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.auth.OtpPresenter
import app.auth.OtpView
import app.prefs.PrefKey
import app.signature.AppSignatureHelper
import butterknife.OnClick
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.minotix.citizen.R
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.data.network.api_response.VerifyOtpResponse
import com.minotix.citizen.data.prefs.PreferenceManager
import com.minotix.citizen.sms_retriver.SMSReceiver
import com.minotix.citizen.ui.auth.get_otp.GetOtpActivity
import com.minotix.citizen.ui.complaints.complaint_details.ComplaintDetailsActivity
import com.minotix.citizen.ui.events.EventListActivity
import com.minotix.citizen.ui.home.HomeActivity
import com.minotix.citizen.ui.notification.NotificationActivity
import com.minotix.citizen.ui.profile_info.ProfileInfoActivity
import db.NotificationType
import notifications.NavigationUtils
import notifications.showToast
import ui.ViewIds

class VerifyOtpActivity : MvpBaseActivity<OtpPresenter>(), OtpView {
    /**
     * Built in setupSmsRetriever to match the SMS Retriever broadcast action; null until
     * handleIntent runs.
     */
    private var smsIntentFilter: IntentFilter? = null
    /**
     * Its listener is reassigned on every setupSmsRetriever call; set to null in onDestroy after
     * unregistering.
     */
    private var smsReceiver: SMSReceiver? = null
    /**
     * Guards registration in handleIntent and unregistration in onDestroy so each happens at most
     * once.
     */
    private var receiverRegistered = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read from the launching intent's bundle; stays empty when the bundle or key is absent, and
     * is then passed as is to requestOtp, verifyOtp and preferences.
     */
    private var mobileNumber: String = ""
    /**
     * Two seconds in milliseconds; startResendTimer multiplies it by 60, giving a 120000 ms
     * (two-minute) countdown.
     */
    private val otpTimerUnit: Long = 2 * 1000L
    override fun getLayoutResId(): Int {
        return R.layout.activity_verify_otp
    }

    /**
     * Order matters: retrieval is started and the filter and receiver are built before
     * registerReceiver uses them, and the flag keeps a repeated handleIntent call from registering
     * the receiver twice.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent) {
        val data = intent.getBundleExtra("data_bundle")
        if (data != null) {
            mobileNumber = data.getString("mobile_number") ?: ""
        }
        startSmsRetriever()
        setupSmsRetriever()
        startResendTimer()
        if (!receiverRegistered) {
            receiverRegistered = true
            // From Android 13 the registration takes an explicit export flag; RECEIVER_EXPORTED
            // lets broadcasts sent from outside the app, such as by Play services, reach the
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(smsReceiver, smsIntentFilter, RECEIVER_EXPORTED)
                } else {
                    registerReceiver(smsReceiver, smsIntentFilter)
                }
            } else {
                registerReceiver(smsReceiver, smsIntentFilter)
            }
        }
    }

    override fun hideLoading() {}
    /**
     * One handler dispatches the keypad, delete, resend and verify buttons by view id; any other
     * id is ignored.
     */
    @OnClick
    fun onClicked(view: View) {
        when (view.id) {
            R.id.btn0 -> appendDigit("0")
            R.id.btn1 -> appendDigit("1")
            R.id.btn2 -> appendDigit("2")
            R.id.btn3 -> appendDigit("3")
            R.id.btn4 -> appendDigit("4")
            R.id.btn5 -> appendDigit("5")
            R.id.btn6 -> appendDigit("6")
            R.id.btn7 -> appendDigit("7")
            R.id.btn8 -> appendDigit("8")
            R.id.btn9 -> appendDigit("9")
            R.id.btnDel -> clearLastDigit()
            R.id.btnResendOtp -> resendOtpRequest()
            R.id.btnVerify -> submitOtp()
        }
    }

    /**
     * Writes the digit into the first empty box, checking otp1 to otp6 in order. Example: with
     * otp1 and otp2 filled, the digit goes to otp3. Filling otp6 enables Verify; when all six are
     * full the digit is dropped.
     */
    private fun appendDigit(digit: String) {
        val otp1 = findViewById<TextView>(ViewIds.otp1).text.toString().trim()
        val otp2 = findViewById<TextView>(ViewIds.otp2).text.toString().trim()
        val otp3 = findViewById<TextView>(ViewIds.otp3).text.toString().trim()
        val otp4 = findViewById<TextView>(ViewIds.otp4).text.toString().trim()
        val otp5 = findViewById<TextView>(ViewIds.otp5).text.toString().trim()
        val otp6 = findViewById<TextView>(ViewIds.otp6).text.toString().trim()
        if (otp1.length == 0) {
            findViewById<TextView>(ViewIds.otp1).setText(digit)
        } else if (otp2.length == 0) {
            findViewById<TextView>(ViewIds.otp2).setText(digit)
        } else if (otp3.length == 0) {
            findViewById<TextView>(ViewIds.otp3).setText(digit)
        } else if (otp4.length == 0) {
            findViewById<TextView>(ViewIds.otp4).setText(digit)
        } else if (otp5.length == 0) {
            findViewById<TextView>(ViewIds.otp5).setText(digit)
        } else if (otp6.length == 0) {
            findViewById<TextView>(ViewIds.otp6).setText(digit)
            findViewById<AppCompatButton>(ViewIds.btnVerify).isEnabled = true
        }
    }

    /**
     * Clears the last non-empty box, scanning otp6 back to otp1, so typing and deleting behave
     * like a stack. Verify is disabled first because any deletion leaves at least one box empty;
     * with all boxes empty only the button changes.
     */
    private fun clearLastDigit() {
        val otp1 = findViewById<TextView>(ViewIds.otp1).text.toString()
        val otp2 = findViewById<TextView>(ViewIds.otp2).text.toString()
        val otp3 = findViewById<TextView>(ViewIds.otp3).text.toString()
        val otp4 = findViewById<TextView>(ViewIds.otp4).text.toString()
        val otp5 = findViewById<TextView>(ViewIds.otp5).text.toString()
        val otp6 = findViewById<TextView>(ViewIds.otp6).text.toString()
        findViewById<AppCompatButton>(ViewIds.btnVerify).isEnabled = false
        if (otp6.length != 0) {
            findViewById<TextView>(ViewIds.otp6).text = ""
        } else if (otp5.length != 0) {
            findViewById<TextView>(ViewIds.otp5).text = ""
        } else if (otp4.length != 0) {
            findViewById<TextView>(ViewIds.otp4).text = ""
        } else if (otp3.length != 0) {
            findViewById<TextView>(ViewIds.otp3).text = ""
        } else if (otp2.length != 0) {
            findViewById<TextView>(ViewIds.otp2).text = ""
        } else if (otp1.length != 0) {
            findViewById<TextView>(ViewIds.otp1).text = ""
        }
    }

    /**
     * Requests a new OTP with the first app signature hash, which the SMS Retriever needs in the
     * message to deliver it; onOtpSent then restarts retrieval and the countdown.
     */
    private fun resendOtpRequest() {
        val appSignatureHelper = AppSignatureHelper(this)
        presenter.requestOtp(mobileNumber, appSignatureHelper.signatureHashes[0])
    }

    /**
     * The leading empty string makes + concatenate the six box texts as a String; boxes holding 1,
     * 2, 3, 4, 5, 6 give "123456", and an empty box adds nothing.
     */
    private fun submitOtp() {
        val code =
            "" + findViewById<TextView>(ViewIds.otp1).text + findViewById<TextView>(ViewIds.otp2).text +
                findViewById<TextView>(ViewIds.otp3).text + findViewById<TextView>(ViewIds.otp4).text +
                findViewById<TextView>(ViewIds.otp5).text + findViewById<TextView>(ViewIds.otp6).text
        presenter.verifyOtp(
            mobileNumber,
            code
        )
    }

    /**
     * Builds the filter for the SMS_RETRIEVED action and installs the listener that fills the
     * boxes; called from handleIntent and again from onOtpSent.
     */
    private fun setupSmsRetriever() {
        smsIntentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // A resend keeps the registered receiver, so onDestroy unregisters the one it registered.
        if (smsReceiver == null) smsReceiver = SMSReceiver()

        // set the required callback
        smsReceiver!!.listener = (object : SMSReceiver.SmsCodeListener {
            // Spreads the first six characters of the code across the boxes and enables Verify,
            // then schedules submitOtp 1000 ms later on the current thread's looper.
            override fun onCodeReceived(code: String?) {
                if (code != null) {
                    findViewById<TextView>(ViewIds.otp1).text =
                        code[0].toString()
                    findViewById<TextView>(ViewIds.otp2).text =
                        code[1].toString()
                    findViewById<TextView>(ViewIds.otp3).text =
                        code[2].toString()
                    findViewById<TextView>(ViewIds.otp4).text =
                        code[3].toString()
                    findViewById<TextView>(ViewIds.otp5).text =
                        code[4].toString()
                    findViewById<TextView>(ViewIds.otp6).text =
                        code[5].toString()
                    findViewById<AppCompatButton>(ViewIds.btnVerify).isEnabled = true
                }

                // auto verify after small delay
                Handler().postDelayed({ submitOtp() }, 1000)
            }
        })
    }

    /**
     * Asks Play services to start listening for an OTP SMS; the result arrives later as the
     * SMS_RETRIEVED broadcast the receiver filters for. The returned task is not observed.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    /**
     * Disables Resend and counts down 120000 ms in 1000 ms ticks, showing mm:ss; onFinish clears
     * the label and enables Resend, so a new request is only possible after the countdown ends.
     */
    private fun startResendTimer() {
        findViewById<TextView>(ViewIds.btnResendOtp).isEnabled = false
        countDownTimer = object : CountDownTimer(otpTimerUnit * 60, 1 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 95000 ms left gives 95 s, so minutes 1 and seconds 35, shown as 01:35.
                var seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                seconds = seconds % 60
                findViewById<TextView>(ViewIds.tvOtpTimer).text =
                    String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                findViewById<TextView>(ViewIds.tvOtpTimer).text = ""
                findViewById<TextView>(ViewIds.btnResendOtp).isEnabled = true
            }
        }.start()
    }

    /**
     * super.hideLoading is called directly because this class overrides hideLoading with an empty
     * body.
     */
    override fun showOtpError(failedMsg: String) {
        super.hideLoading()
        alertService.showAlert(activityContext, null, failedMsg)
    }

    /**
     * Restarts retrieval, gives the existing receiver a new listener and restarts the countdown;
     * the previous timer has already finished because Resend is only enabled in onFinish.
     */
    override fun onOtpSent() {
        super.hideLoading()
        startSmsRetriever()
        setupSmsRetriever()
        startResendTimer()
        showToast(getString(R.string.resend_otp_success_msg))
    }

    /**
     * Saves the number, then branches on response.registered: null does nothing and leaves this
     * screen open, true sets KEEP_ME_LOGGED_IN and opens a notification target or Home, false
     * opens profile setup.
     */
    override fun onRegistrationRequired(response: VerifyOtpResponse) {
        super.hideLoading()
        preferenceManager.putString(PrefKey.mobile_number.name, mobileNumber)


        if (response.registered != null) {
            if (response.registered == true) {
                preferenceManager.putBoolean(
                    PrefKey.KEEP_ME_LOGGED_IN.name, true
                )
                // A stored notification flag with a payload of a known type routes through that
                // payload instead of opening Home. The flag is cleared either way.
                if (preferenceManager.getBoolean("is-notification", false) && preferenceManager.getStringHashMap(PrefKey.NOTIFICATION.name)
                        ?.get("notification-type") in listOf("notification", "disaster", "complain", "event")) {
                    preferenceManager.putBoolean("is-notification", false)
                    // A fresh PreferenceManager reads the saved payload map that is passed on to
                    // handleNotificationPayload.
                    val preferenceManager = PreferenceManager(activityContext)
                    handleNotificationPayload(
                         preferenceManager.getStringHashMap(PrefKey.NOTIFICATION.name)
                    )
                } else {
                    NavigationUtils.getInstance()
                        .startActivitySlideRight(activityContext, HomeActivity::class.java)
                    preferenceManager.putBoolean("is-notification", false)
                }
            } else {
                // user is not registered yet, go to user registration
                NavigationUtils.getInstance()
                    .startActivitySlideRight(
                        activityContext,
                        ProfileInfoActivity::class.java
                    )
            }
            // Runs for both true and false, closing this screen once the next one is started.
            finish()
        }
    }

    /**
     * Stops the countdown so ticks do not touch views after destruction, and unregisters the
     * receiver only if handleIntent registered it; any exception from unregistering is ignored.
     */
    public override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        try {
            // unregister receiver
            if (receiverRegistered) {
                receiverRegistered = false
                unregisterReceiver(smsReceiver)
            }
            smsReceiver = null
        } catch (ignored: Exception) {
        }
    }

    /**
     * Back always returns to the OTP request screen with a slide-left transition and closes this
     * one, rather than following the back stack.
     */
    override fun onBackPressed() {
        NavigationUtils.getInstance()
            .startActivitySlideLeft(activityContext, GetOtpActivity::class.java)
        finish()
    }

    /**
     * Opens the screen that matches the saved payload type: notification, disaster, complain or
     * event. The caller opens Home instead for an unknown or missing type.
     */
    private fun handleNotificationPayload(data: HashMap<String, String>?) {
        // Nothing opens unless a payload is still saved and the passed map is non-null; a type
        // other than the four handled below starts nothing.
        if (preferenceManager.getStringHashMap(PrefKey.NOTIFICATION.name) != null) {
            if (data != null) {
                val payloadType = data["notification-type"]
                // Each branch builds an intent with CLEAR_TASK and NEW_TASK, so the target starts
                // as the root of a fresh task, and passes the payload's notification-id as
                // notificationId.
                if (payloadType == "notification") {
                    // get notif details from the payload
                    val notifCategory: String? =
                        data[PrefKey.NOTIFCIATION_TYPE.name]
                    val flag: String? = data["flag"]
                    val notificationStatus: String? = data["status"]
                    val notificationid: String? = data["notification-id"]
                    intent = Intent(activityContext, NotificationActivity::class.java)
                    intent.putExtra(
                        PrefKey.NOTIFCIATION_TYPE.name,
                        NotificationType.notification.name
                    )
                    // This branch always sends flag "1", while the disaster branch forwards the
                    // payload's own flag.
                    intent.putExtra("flag", "1")
                    intent.flags =
                        (Intent.FLAG_ACTIVITY_CLEAR_TASK
                                or Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("notificationId", notificationid)
                    startActivity(intent)
                }
                if (payloadType == "disaster") {
                    // get notif details from the payload
                    val notifCategory: String? =
                        data[PrefKey.NOTIFCIATION_TYPE.name]
                    val flag: String? = data["flag"]
                    val notificationStatus: String? = data["status"]
                    val notificationid: String? = data["notification-id"]
                    intent = Intent(activityContext, NotificationActivity::class.java)
                    intent.putExtra(
                        PrefKey.NOTIFCIATION_TYPE.name,
                        NotificationType.disaster.name
                    )
                    intent.putExtra("flag", flag)
                    intent.flags =
                        (Intent.FLAG_ACTIVITY_CLEAR_TASK
                                or Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("notificationId", notificationid)
                    startActivity(intent)
                }
                if (payloadType == "complain") {
                    // get notif details from the payload
                    val notifCategory: String? =
                        data[PrefKey.NOTIFCIATION_TYPE.name]
                    val complaintId: String? =
                        data[PrefKey.COMPLAINT_ID.name]
                    val flag: String? = data["flag"]
                    val notificationStatus: String? = data["status"]
                    val notificationid: String? = data["notification-id"]
                    // Complaint payloads open complaint details with the payload's complaint id,
                    // tagged with the general notification type.
                    intent = Intent(activityContext, ComplaintDetailsActivity::class.java)
                    intent.putExtra(
                        PrefKey.NOTIFCIATION_TYPE.name,
                        NotificationType.notification.name
                    )
                    intent.putExtra(PrefKey.COMPLAINT_ID.name, complaintId)
                    intent.putExtra("flag", "1")
                    intent.flags =
                        (Intent.FLAG_ACTIVITY_CLEAR_TASK
                                or Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("notificationId", notificationid)
                    startActivity(intent)
                }
                // Event payloads open the event list with the payload's event-id.
                if (payloadType == "event") {
                    val eventId: String? = data["event-id"]
                    val notificationid: String? = data["notification-id"]
                    intent = Intent(activityContext, EventListActivity::class.java)
                    intent.putExtra("event-id", eventId)
                    intent.putExtra("flag", "1")
                    intent.flags =
                        (Intent.FLAG_ACTIVITY_CLEAR_TASK
                                or Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("notificationId", notificationid)
                    startActivity(intent)
                }
            }
        }

    }
}
