/*
 * Carries the result of an OTP check as Gson decodes it; every field is nullable, so keys missing
 * from the reply stay null.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Has no defaults and so no no-argument constructor; callers must null-check verified, registered
 * and token.
 */
data class VerifyOtpResponse(
    @Expose
    @SerializedName("status")
    val status: Int?,

    @Expose
    @SerializedName("verified")
    val verified: Boolean?,

    @Expose
    @SerializedName("registered")
    val registered: Boolean?,

    @Expose
    @SerializedName("token")
    val token: String?,

    @Expose
    @SerializedName("error")
    val error: String?
)
