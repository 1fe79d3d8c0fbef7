/*
 * Holds typed references to the views of the activity_wlt_hole_by_hole layout, so callers can
 * reach them without their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by id, casts it to its declared type and hands
 * everything to the private constructor. bind throws a NullPointerException naming the first id it
 * cannot find, so a returned instance always has every field set.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.view.ResultsViewpager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWltHoleByHoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ResultsViewpager fragmentContainerHost;

    @NonNull
    public final TextView menuImageTV;

    @NonNull
    public final TabLayout scoringAndLeaderboardTL;

    /**
     * Same object as rootView: bind casts the root itself rather than searching for it, so no
     * lookup can fail for this field.
     */
    @NonNull
    public final ConstraintLayout wltHoleByHoleRootCL;

    private ActivityWltHoleByHoleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ResultsViewpager fragmentContainerHost, @NonNull TextView menuImageTV,
            @NonNull TabLayout scoringAndLeaderboardTL,
            @NonNull ConstraintLayout wltHoleByHoleRootCL) {
        this.rootView = rootView;
        this.fragmentContainerHost = fragmentContainerHost;
        this.menuImageTV = menuImageTV;
        this.scoringAndLeaderboardTL = scoringAndLeaderboardTL;
        this.wltHoleByHoleRootCL = wltHoleByHoleRootCL;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWltHoleByHoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWltHoleByHoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false even when a parent is given, so the
        // parent only supplies layout parameters. Attaching happens below, and a caller passing
        // true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.activity_wlt_hole_by_hole, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWltHoleByHoleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried, so the exception after it names the first missing view in lookup order. If
        // menuImageTV and scoringAndLeaderboardTL were both absent, only menuImageTV is reported.
        missingId: {
            id = R.id.fragmentContainerHost;
            ResultsViewpager fragmentContainerHost = (ResultsViewpager) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerHost == null) {
                break missingId;
            }

            id = R.id.menuImageTV;
            TextView menuImageTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuImageTV == null) {
                break missingId;
            }

            id = R.id.scoringAndLeaderboardTL;
            TabLayout scoringAndLeaderboardTL = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (scoringAndLeaderboardTL == null) {
                break missingId;
            }

            ConstraintLayout wltHoleByHoleRootCL = (ConstraintLayout) rootView;

            return new ActivityWltHoleByHoleBinding((ConstraintLayout) rootView, fragmentContainerHost, menuImageTV, scoringAndLeaderboardTL,
                    wltHoleByHoleRootCL);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
