/*
 * A named section with an id, a list of Page objects under "pages" and a nested Section under
 * "section", mapped by Gson or built by the constructor.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Section {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("pages")
    private ArrayList<Page> mPages;

    @SerializedName("section")
    private Section mSection;

    private boolean deep_link;

    /**
     * Starts pages as an empty list, so getPages is non-null for constructed sections; with no
     * setter for pages, the returned list is the only way to change them.
     */
    public Section(String id, String name, boolean deepLink) {
        this.name = name;
        this.id = id;
        this.mPages = new ArrayList<>();
        this.deep_link = deepLink;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the page list.
     */
    public Page getPage(int index) {
        return mPages.get(index);
    }

    public ArrayList<Page> getPages() {
        return mPages;
    }

    public Section getSection() {
        return mSection;
    }

    public boolean isDeepLink() {
        return deep_link;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSection(Section mSection) {
        this.mSection = mSection;
    }
}
