/*
 * Gson model of the departmental heads list reply.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The empty default list stays when the reply lacks heads, since the all-default constructor runs
 * before Gson sets fields.
 */
data class GetDepartmentalHeadsResponse(
    @Expose @SerializedName("heads") var heads: ArrayList<SingleHeads> = arrayListOf()
) {
    /**
     * Serializable entry, so one head can be put into an Intent or Bundle extra; every field may
     * be null.
     */
    data class SingleHeads(
        @Expose @SerializedName("departmental_head_image") val departmentalHeadImage: String? = null,
        @Expose @SerializedName("designation") val designation: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("office_address") val officeAddress: String? = null,
        @Expose @SerializedName("phone") val phone: String? = null
    ) : Serializable
}
