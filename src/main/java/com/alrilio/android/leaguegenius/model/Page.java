/*
 * Gson fills the three fields by their JSON keys through reflection. There is no constructor or
 * setter, so a key missing from the JSON leaves its field null.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a Section; externalLink is null unless the page opens outside the app.
 */
public class Page {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("external_link")
    private String externalLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExternalLink() {
        return externalLink;
    }
}
