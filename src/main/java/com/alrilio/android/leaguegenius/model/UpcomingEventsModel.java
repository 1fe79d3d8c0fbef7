/*
 * Reads id, title and customer_directory_id from a JsonObject in that order. A missing key makes
 * get return null, so the next call throws and the catch prints the stack trace. Fields read
 * before the failure keep their values: a missing title leaves id set and the other two null.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpcomingEventsModel implements Serializable {

    @SerializedName("customer_directory_id")
    private String customer_directory_id;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public UpcomingEventsModel(JsonObject resultJV) {
        try {
            this.id = resultJV.get("id").getAsString();
            this.title = resultJV.get("title").getAsString();
            this.customer_directory_id = resultJV.get("customer_directory_id").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCustomerDirectoryId() {
        return customer_directory_id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
