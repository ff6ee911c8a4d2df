/*
 * Gson model of the issue type tree: a status code, then categories that each hold their
 * second-level categories.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IssueTypeResponse(
    @Expose @SerializedName("status") var status: Int = 0,
    @Expose @SerializedName("data") var data: ArrayList<SingleIssueType>? = null
) {
    /**
     * secondCategory is an empty list, not null, when a category arrives without that key.
     */
    data class SingleIssueType(
        @Expose @SerializedName("id") var id: Int = 0,
        @Expose @SerializedName("name") var name: String = "",
        @Expose @SerializedName("second_category") var secondCategory: ArrayList<SingleSubIssueType> = arrayListOf()
    )

    /**
     * A subcategory carries only an id and a name; the id is 0 when absent.
     */
    data class SingleSubIssueType(
        @Expose @SerializedName("id") var id: Int = 0,
        @Expose @SerializedName("name") var name: String = ""
    )
}
