/*
 * Models a post result: an integer status, an optional error message, and an optional
 * string-to-string map read from the "errors" JSON object.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostDataResponse(
        @SerializedName("status") @Expose var status : Int,
        @SerializedName("error") @Expose var error : String?,
        @SerializedName("errors") @Expose var errorsMap : Map<String, String>?
)
