/*
 * Gson model for a number-authentication reply: a numeric status and an optional token, null when
 * absent.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthenticateNumberResponse(
    @Expose
    @SerializedName("status")
    var statusCode: Int,
    @Expose
    @SerializedName("token")
    var token: String? = null
)
