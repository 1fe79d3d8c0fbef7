package com.alrilio.android.leaguegenius.client;

import F7.l_2;
import F7.q_2;
import F7.s_2;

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

    private ContentValues parseJsonPage(q_2 page, boolean isPagelet) throws JSONException {
        ContentValues values = new ContentValues();

        values.put("page_section_id", mSectionId);
        values.put("page_id", page.q("id").j());
        values.put("page_title", page.q("title").j());
        values.put("logo_url", page.q("logo_url").j());
        values.put("is_pagelet", isPagelet ? 1 : 0);

        return values;
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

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

        uris.add(GeniusModel.Section.buildSectionPagesUri(mSectionId));
        uris.add(GeniusModel.Page.CONTENT_URI);

        return uris;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        URL_PAGES = GeniusApi.URL_BASE + "sections/%1$s";
        String url = String.format(URL_PAGES, mSectionId) + "?language=" + GeniusActivity.getLanguage();

        return new ContentRequest(url, this);
    }

    @Override
    public void onContentReady(String feed) {
        if (TextUtils.isEmpty(feed)) {
            return;
        }
        try {
            mPagesValues.clear();
            q_2 rss = (q_2) s_2.a(feed);
            q_2 section = rss.u("section");

            l_2 pages = section.s("pages");
            if (pages != null) {
                for (int i = 0; i < pages.q.size(); i++) {
                    q_2 page = pages.q(i).g();
                    mPagesValues.add(parseJsonPage(page, false));
                }
            }
            l_2 pagelets = section.s("pagelets");
            if (pagelets != null) {
                for (int i = 0; i < pagelets.q.size(); i++) {
                    q_2 page = pagelets.q(i).g();
                    mPagesValues.add(parseJsonPage(page, true));
                }
            }
        } catch (JSONException e) {
            Log.e("GTG", "Error parsing JSON",e);
        }
    }
}
