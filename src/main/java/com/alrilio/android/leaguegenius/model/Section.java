package com.alrilio.android.leaguegenius.model;

import G7.b_2;

import java.util.ArrayList;

/**
 * A named group of Page entries that can nest another Section under "section".
 */
public class Section {

    @b_2("id")
    private String id;

    @b_2("name")
    private String name;

    @b_2("pages")
    private ArrayList<Page> mPages;

    @b_2("section")
    private Section mSection;

    private boolean deep_link;

    /**
     * Starts with an empty page list. With no page setter, pages change only through the list that
     * getPages returns. deep_link is set only here.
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
