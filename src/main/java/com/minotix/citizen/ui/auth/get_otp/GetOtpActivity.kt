/*
 * Collects a mobile number through an on-screen digit keypad and asks the presenter to send an OTP
 * to it. Keypad clicks go through onClicked to appendDigit or deleteLastDigit, which edit the text
 * field. Every edit fires mobileNumberWatcher, which decides whether the request button is
 * enabled. requestOtp stores the number and passes it to the presenter together with the app
 * signature hash. When the presenter calls onOtpRequested, the stored number is forwarded to
 * VerifyOtpActivity and this screen closes.
 */
package com.minotix.citizen.ui.auth.get_otp

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import butterknife.OnClick

import com.minotix.citizen.R
import com.minotix.citizen.R.id as ResourceIds
import com.minotix.citizen.base.MvpBaseActivity
import com.minotix.citizen.ui.auth.login.LoginActivity
import com.minotix.citizen.ui.auth.verify_otp.VerifyOtpActivity

import notifications.NavigationUtils
import app.otp.OtpPresenter
import app.otp.OtpView
import app.signature.AppSignatureHelper
import ui.ViewIds

class GetOtpActivity : MvpBaseActivity<OtpPresenter>(), OtpView {

    /**
     * requestOtp fills this and onOtpRequested reads it. The forwarded number is therefore the one
     * sent to the presenter, even if the field changes in between.
     */
    var mobileNumber = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_get_otp
    }

    override fun handleIntent(bundle: Bundle?, intent: Intent) {
        // Registering the watcher here means each keypad edit, whether through setText or delete,
        // re-evaluates the button state.
        findViewById<AppCompatEditText>(ViewIds.etMobileNumber).addTextChangedListener(
            mobileNumberWatcher
        )
    }

    @OnClick(
        ResourceIds.btn0, ResourceIds.btn1, ResourceIds.btn2, ResourceIds.btn3, ResourceIds.btn4,
        ResourceIds.btn5, ResourceIds.btn6, ResourceIds.btn7, ResourceIds.btn8, ResourceIds.btn9,
        ResourceIds.btnDel, ResourceIds.btnGetOtp
    )
    /**
     * Digit buttons append their digit, btnDel removes the last character and btnGetOtp sends the
     * request; any other id does nothing.
     */
    fun onClicked(view: View) {
        when (view.id) {
            // for numeric keypad
            ResourceIds.btn0 -> {
                appendDigit("0")
            }
            ResourceIds.btn1 -> {
                appendDigit("1")
            }
            ResourceIds.btn2 -> {
                appendDigit("2")
            }
            ResourceIds.btn3 -> {
                appendDigit("3")
            }
            ResourceIds.btn4 -> {
                appendDigit("4")
            }
            ResourceIds.btn5 -> {
                appendDigit("5")
            }
            ResourceIds.btn6 -> {
                appendDigit("6")
            }
            ResourceIds.btn7 -> {
                appendDigit("7")
            }
            ResourceIds.btn8 -> {
                appendDigit("8")
            }
            ResourceIds.btn9 -> {
                appendDigit("9")
            }
            ResourceIds.btnDel -> {
                deleteLastDigit()
            }
            ResourceIds.btnGetOtp -> {
                requestOtp()
            }
        }
    }

    var mobileNumberWatcher: TextWatcher? = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Enables the button only for exactly 11 characters that begin with "01". For example,
            // "01712345678" enables it, while "0171234567" (10 characters) and "02712345678" do
            // not. The length check already covers the isNotEmpty check.
            findViewById<AppCompatButton>(ViewIds.btnGetOtp).isEnabled = editable != null
                    && editable.isNotEmpty() && editable.length == 11
                    && editable.startsWith("01")

        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

    }

    override fun onDestroy() {
        // The watcher is cleared before super.onDestroy, which is why the field is nullable.
        mobileNumberWatcher = null
        super.onDestroy()
    }

    override fun onOtpRequested() {
        val dataBundle = Bundle()
        // VerifyOtpActivity receives the number under the key "mobile_number" inside the
        // "data_bundle" extra.
        dataBundle.putString("mobile_number", mobileNumber)
        NavigationUtils.getInstance().startActivityWithBundle(
            activityContext,
            VerifyOtpActivity::class.java,
            "data_bundle", dataBundle
        )
        finish()
    }

    fun deleteLastDigit() {
        // Deletes the range from length-1 to length, which is the last character; for example,
        // "0171" becomes "017". An empty field is left unchanged.
        val textLength = findViewById<AppCompatEditText>(ViewIds.etMobileNumber).text!!.length
        if (textLength > 0) {
            findViewById<AppCompatEditText>(ViewIds.etMobileNumber).text!!.delete(
                textLength - 1, textLength
            )
        }
    }

    fun requestOtp() {
        mobileNumber =
            findViewById<AppCompatEditText>(ViewIds.etMobileNumber).text.toString()

        // extract hash from installed app
        val appSignatureHash = AppSignatureHelper(this)
        // Uses only the first hash that AppSignatureHelper returns, so that list must not be
        // empty.
        val hash: String = appSignatureHash.signatureHashes[0]

        // There is no length check here; this path is reached only through btnGetOtp, whose
        // enabled state the watcher controls.
        presenter.requestOtp(mobileNumber, hash)
    }

    fun appendDigit(digit: String) {
        val updatedNumber =
            findViewById<AppCompatEditText>(ViewIds.etMobileNumber).text.toString() + digit
        findViewById<AppCompatEditText>(ViewIds.etMobileNumber).setText(updatedNumber)
    }

    override fun onBackPressed() {
        // Back opens LoginActivity through NavigationUtils.startActivitySlideLeft and closes this
        // screen, replacing the default back behaviour.
        NavigationUtils.getInstance().startActivitySlideLeft(activityContext, LoginActivity::class.java)
        finish()
    }
}
