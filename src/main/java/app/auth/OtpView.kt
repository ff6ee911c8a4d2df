/*
 * Callbacks through which OtpPresenter reports a sent code, a code error or a verification result.
 */
package app.auth

import base.BaseView
import com.minotix.citizen.data.network.api_response.VerifyOtpResponse

interface OtpView : BaseView {
    fun showOtpError(error: String)
    fun onOtpSent()
    fun onRegistrationRequired(response: VerifyOtpResponse)
}
