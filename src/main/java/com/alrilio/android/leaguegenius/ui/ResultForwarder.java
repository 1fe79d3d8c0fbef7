/*
 * Adapts two Kotlin one-argument callbacks to static handlers and returns whatever the handler
 * returns. Id 0 passes a WLTUser to WltActivity; any other id passes an ArrayList to
 * WltHoleByHoleGGIdFragment.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.model.WLTUser;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements Function1 {
    public final int handlerId;
    public final Object target;

    public ResultForwarder(int handlerId, Object target) {
        this.handlerId = handlerId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        Object target = this.target;
        switch (this.handlerId) {
            case 0:
                return WltActivity.onUserLoaded((WltActivity) target, (WLTUser) value);
            // Every id other than 0 lands here, so the target must then be that fragment.
            default:
                return WltHoleByHoleGGIdFragment.onHoleResultsLoaded((WltHoleByHoleGGIdFragment) target, (ArrayList) value);
        }
    }
}
