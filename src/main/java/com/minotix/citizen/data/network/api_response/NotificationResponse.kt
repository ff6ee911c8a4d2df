/*
 * Models a Gson-parsed list of notifications. Each entry has an id, a title, a description,
 * creation and update timestamps kept as raw strings, and a read flag held as an Int.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class NotificationResponse(
    @SerializedName("notifications") @Expose var notifications: ArrayList<SingleNotification>
) {

    /**
     * Serializable lets a single notification be passed on as a serialized object, and the id and
     * read flag are var so they can change after parsing.
     */
    data class SingleNotification(
        @SerializedName("id") @Expose var id: Int,
        @SerializedName("title") @Expose val title: String,
        @SerializedName("description") @Expose val description: String,
        @SerializedName("created_at") @Expose val createdAt: String,
        @SerializedName("updated_at") @Expose val updatedAt: String,
        @SerializedName("read") @Expose var isRead: Int

    ) :Serializable
}
