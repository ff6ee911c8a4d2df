/*
 * Gson model of the disaster list reply, in Java with private fields that Gson fills by reflection
 * and getters for the screens.
 */
package com.minotix.citizen.data.network.api_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetDisasterResponse {
    /**
     * The implicit no-arg constructor sets this empty list before Gson reads the reply, so a
     * missing key leaves it empty, not null.
     */
    @Expose @SerializedName("disaster") private ArrayList<SingleDisaster> disaster = new ArrayList<>();

    /**
     * Returns the field itself, so a caller's changes, such as setRead on an entry, show through
     * this response.
     */
    public ArrayList<SingleDisaster> getDisaster() { return disaster; }

    public static class SingleDisaster implements Serializable {
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("title") private String title;
        @Expose @SerializedName("description") private String description;
        @Expose @SerializedName("image") private String image;
        @Expose @SerializedName("created_at") private String createdAt;
        @Expose @SerializedName("disaster_day") private String disasterDay;
        @Expose @SerializedName("disaster_month") private String disasterMonth;
        /**
         * An int from the server, not a boolean; isRead() returns the raw number and setRead can
         * change it locally.
         */
        @Expose @SerializedName("is_read") private int isRead;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getImage() { return image; }
        public String getCreatedAt() { return createdAt; }
        public String getDisasterDay() { return disasterDay; }
        public String getDisasterMonth() { return disasterMonth; }
        public int isRead() { return isRead; }
        public void setRead(int read) { isRead = read; }
    }
}
