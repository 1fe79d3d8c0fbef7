/*
 * Turns the fragment_leaderboard layout into an object holding its web view, loading cover and
 * progress indicator. bind checks the three ids in turn against the inflated root and builds an
 * instance only when all are present. inflate ends by calling bind.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.utils.ResultsWebView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentLeaderboardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's own ResultsWebView, so the view with id leaderboard_WV must be that class
     * or the cast in bind fails.
     */
    @NonNull
    public final ResultsWebView leaderboardWV;

    @NonNull
    public final View loadingCoverView;

    @NonNull
    public final CircularProgressIndicator loadingIndicatorCIP;

    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is done separately so bind receives
        // the layout root, not the parent.
        View inflate = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentLeaderboardBinding(@NonNull ConstraintLayout rootView, @NonNull ResultsWebView leaderboardWV, @NonNull View loadingCoverView, @NonNull CircularProgressIndicator loadingIndicatorCIP) {
        this.rootView = rootView;
        this.leaderboardWV = leaderboardWV;
        this.loadingCoverView = loadingCoverView;
        this.loadingIndicatorCIP = loadingIndicatorCIP;
    }

    @NonNull
    public static FragmentLeaderboardBinding bind(@NonNull View view) {
        // Starts with leaderboard_WV, and id tracks the lookup in progress so a failure at any of
        // the three steps reports the right name. For example, it reports
        // R.id.loading_indicator_CIP if only that view is missing.
        int id = R.id.leaderboard_WV;
        ResultsWebView resultsWebView = (ResultsWebView) ViewBindings.findChildViewById(view, R.id.leaderboard_WV);
        if (resultsWebView != null) {
            id = R.id.loading_cover_view;
            View loadingCoverView = ViewBindings.findChildViewById(view, R.id.loading_cover_view);
            if (loadingCoverView != null) {
                id = R.id.loading_indicator_CIP;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.loading_indicator_CIP);
                if (circularProgressIndicator != null) {
                    // Reached only when all three children are non-null; the root view is cast to
                    // ConstraintLayout here.
                    return new FragmentLeaderboardBinding((ConstraintLayout) view, resultsWebView, loadingCoverView, circularProgressIndicator);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
