package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetDepartmentalHeadsResponse(
    @Expose @SerializedName("heads") var heads: ArrayList<SingleHeads> = arrayListOf()
) {
    data class SingleHeads(
        @Expose @SerializedName("departmental_head_image") var departmentalHeadImage: String? = null,
        @Expose @SerializedName("designation") var designation: String? = null,
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("office_address") var officeAddress: String? = null,
        @Expose @SerializedName("phone") var phone: String? = null
    ) : Serializable
}
