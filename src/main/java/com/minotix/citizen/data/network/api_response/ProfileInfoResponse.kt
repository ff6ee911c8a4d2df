/*
 * Reads only the current_page integer from a profile info response, and Gson skips any other keys.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileInfoResponse(
        @SerializedName("current_page") @Expose var currentPage : Int

        )
