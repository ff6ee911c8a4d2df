/*
 * Gson model with a Today record and a list of Next records, both null when missing; serializing
 * it works only if Today and Next are Serializable too.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TempData(
    @Expose @SerializedName("today") var today: Today? = null,
    @Expose @SerializedName("next") var next: ArrayList<Next>? = null
) : Serializable
