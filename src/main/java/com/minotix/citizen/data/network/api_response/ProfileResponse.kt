/*
 * Gson model of the profile reply: one user whose fields are all nullable strings, id included.
 */
package com.minotix.citizen.data.network.api_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Neither class has default values, so neither has a no-arg constructor; Gson then creates them
 * without running one, and a reply lacking user leaves this non-null property null at run time.
 */
data class ProfileResponse(
    @Expose @SerializedName("user") var user: User
) {
    data class User(
        @Expose @SerializedName("id") var userId: String?,
        @Expose @SerializedName("name") var name: String?,
        @Expose @SerializedName("email") var email: String?,
        @Expose @SerializedName("gender") var gender: String?,
        @Expose @SerializedName("profile_pic") var profilePic: String?,
        @Expose @SerializedName("phone") var phone: String?,
        @Expose @SerializedName("date_of_birth") var dateOfBirth: String?,
        @Expose @SerializedName("emergency_contact") var emergencyContact: String?,
        @Expose @SerializedName("emergency_contact_name") var emergencyContactName: String?
    )
}
