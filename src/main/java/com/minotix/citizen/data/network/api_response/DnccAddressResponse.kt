/*
 * Models a status code and a list of areas, each carrying an id plus name_en and name_bn strings,
 * as parsed by Gson.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DnccAddressResponse(
    @Expose
    @SerializedName("status")
    val status: Int,
    @Expose
    @SerializedName("data")
    val data: ArrayList<SingleArea>
) {
    /**
     * Each element of the data array maps onto one SingleArea.
     */
    data class SingleArea(
        @Expose
        @SerializedName("id")
        val id: Int,
        @Expose
        @SerializedName("name_en")
        val nameEn: String,
        @Expose
        @SerializedName("name_bn")
        val nameBn: String
    )
}
