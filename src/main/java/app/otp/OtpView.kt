/*
 * Declares the callback OtpPresenter invokes once an OTP request succeeds.
 */
package app.otp

import base.BaseView

interface OtpView : BaseView {
    fun onOtpRequested()
}
