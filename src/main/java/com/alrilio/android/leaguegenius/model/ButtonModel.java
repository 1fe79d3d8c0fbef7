/*
 * Holds one menu button: a name, an icon, a type, and either one external link or a list of
 * internal targets with matching titles. It is filled directly through the first constructor or
 * parsed from a four-element JSON array, whose fourth element decides which of the two link shapes
 * is read.
 */
package com.alrilio.android.leaguegenius.model;

import app.util2.QueryStringBuilder;

import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.ArrayList;

public class ButtonModel implements Serializable {
    private String name;
    /**
     * link and link_name run in parallel: for an internal button, entry i of link is the id of the
     * target titled by entry i of link_name; for an external button, link holds one entry and
     * link_name stays empty.
     */
    private ArrayList<String> link = new ArrayList<>();
    private ArrayList<String> link_name = new ArrayList<>();
    private String icon;
    private String buttonType;
    private boolean externalLink;

    public ButtonModel(String name, ArrayList<String> link, ArrayList<String> link_name, String icon, String buttonType) {
        this.name = name;
        this.link = link;
        this.link_name = link_name;
        this.icon = icon;
        this.buttonType = buttonType;
        this.externalLink = false;
    }

    /**
     * Expects element 0 as name, 1 as link data, 2 as icon and 3 as the external flag; buttonType
     * is left null.
     */
    public ButtonModel(JsonArray button) {
        JsonArray buttons;

        this.name = QueryStringBuilder.strip(1, 1, button.get(0).toString());

        this.icon = QueryStringBuilder.strip(1, 1, button.get(2).toString());

        // Boolean.valueOf on the JSON text is true only for the bare literal true, in any letter
        // case; a quoted string such as "true" gives false.
        this.externalLink = Boolean.valueOf(button.get(3).toString());
        if (externalLink) {
            // Drops the first and last characters of the element's JSON text, e.g. the quoted text
            // "abc" becomes abc.
            this.link.add(button.get(1).toString().substring(1, button.get(1).toString().length()-1));
        } else {
            buttons = button.get(1).getAsJsonArray();


            for (int counter = 0; counter < buttons.size(); counter++) {
                this.link_name.add(QueryStringBuilder.strip(1, 1, buttons.get(counter).getAsJsonObject().get("title").toString()));
                String id = buttons.get(counter).getAsJsonObject().get("id").toString();
                // The id keeps its raw JSON text, so a string id stays quoted, as "42", while a
                // numeric id is stored as 42.
                this.link.add(id);
            }
        }
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the model's own list rather than a copy, so a caller's changes show up in this
     * object.
     */
    public ArrayList<String> getLink() {
        return link;
    }

    public ArrayList<String> getLink_name() {
        return link_name;
    }

    public String getName() {
        return name;
    }

    public boolean isExternalLink() {
        return externalLink;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(ArrayList<String> link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }
}
