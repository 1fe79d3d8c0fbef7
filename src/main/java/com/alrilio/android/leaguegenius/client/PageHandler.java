/*
 * Downloads one section's pages and pagelets in the current app language and mirrors them into the
 * content provider. onContentReady turns the reply into ContentValues held in mPagesValues.
 * buildContentProviderOperations must run after it, because it replaces every stored page of the
 * section with that list.
 */
package com.alrilio.android.leaguegenius.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PageHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {

    private static String URL_PAGES = GeniusApi.URL_BASE + "sections/%1$s";

    private List<ContentValues> mPagesValues;
    private String mSectionId;

    public PageHandler(String sectionId) {
        mSectionId = sectionId;
        mPagesValues = new ArrayList<ContentValues>();
    }

    /**
     * Every row carries the section id. id, title and logo_url must be present and non-null;
     * otherwise a runtime exception is thrown, and the JSONException catch in onContentReady does
     * not catch it.
     */
    private ContentValues parseJsonPage(JsonObject page, boolean isPagelet) throws JSONException {
        ContentValues values = new ContentValues();

        values.put("page_section_id", mSectionId);
        values.put("page_id", page.get("id").getAsString());
        values.put("page_title", page.get("title").getAsString());
        values.put("logo_url", page.get("logo_url").getAsString());
        values.put("is_pagelet", isPagelet ? 1 : 0);

        return values;
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        // The delete comes first in the batch so the inserts below rebuild the section from
        // scratch; with no parsed values the batch only deletes.
        batch.add(ContentProviderOperation.newDelete(GeniusModel.Section.buildSectionPagesUri(mSectionId))
                .build());

        for (ContentValues values : mPagesValues) {
            batch.add(ContentProviderOperation.newInsert(GeniusModel.Page.CONTENT_URI)
                    .withValues(values)
                    .build());
        }

        return batch;
    }

    @Override
    public List<Uri> getChangeNotificationUris() {
        ArrayList<Uri> uris = new ArrayList<>();

        // Both the section's page list and the whole page table are notified, since rows in both
        // change.
        uris.add(GeniusModel.Section.buildSectionPagesUri(mSectionId));
        uris.add(GeniusModel.Page.CONTENT_URI);

        return uris;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        URL_PAGES = GeniusApi.URL_BASE + "sections/%1$s";
        // For section 7 this gives sections/7?language= after the base URL, followed by
        // GeniusActivity.getLanguage().
        String url = String.format(URL_PAGES, mSectionId) + "?language=" + GeniusActivity.getLanguage();

        return new ContentRequest(url, this);
    }

    @Override
    public void onContentReady(String feed) {
        if (TextUtils.isEmpty(feed)) {
            return;
        }
        try {
            // Cleared before parsing so a repeated callback does not duplicate rows; an empty body
            // skips this and keeps the previous list.
            mPagesValues.clear();
            JsonObject rss = (JsonObject) JsonParser.parseString(feed);
            JsonObject section = rss.getAsJsonObject("section");

            JsonArray pages = section.getAsJsonArray("pages");
            if (pages != null) {
                for (int i = 0; i < pages.size(); i++) {
                    JsonObject page = pages.get(i).getAsJsonObject();
                    // Pages are stored with is_pagelet 0 and pagelets after them with 1; either
                    // array may be absent.
                    mPagesValues.add(parseJsonPage(page, false));
                }
            }
            JsonArray pagelets = section.getAsJsonArray("pagelets");
            if (pagelets != null) {
                for (int i = 0; i < pagelets.size(); i++) {
                    JsonObject page = pagelets.get(i).getAsJsonObject();
                    mPagesValues.add(parseJsonPage(page, true));
                }
            }
        } catch (JSONException e) {
            Log.e("GTG", "Error parsing JSON",e);
        }
    }
}
