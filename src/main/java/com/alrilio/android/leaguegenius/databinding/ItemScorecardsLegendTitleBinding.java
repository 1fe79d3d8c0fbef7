/*
 * Binds the item_scorecards_legend_title layout, a LinearLayout root holding two ImageViews and a
 * title TextView, to typed public fields. inflate hands the new root to bind. bind checks the
 * three children in the order dropdown arrow, icon, title, and fails at the first one that is
 * missing.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemScorecardsLegendTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dropdownArrow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private ItemScorecardsLegendTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropdownArrow, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.dropdownArrow = dropdownArrow;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater creates no layout params for the root, so the layout attributes
     * on the root are not applied until some later parent supplies them.
     */
    @NonNull
    public static ItemScorecardsLegendTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScorecardsLegendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; any attaching happens by hand just below, so bind
        // runs the same way whether or not the view is added to parent.
        View root = inflater.inflate(R.layout.item_scorecards_legend_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScorecardsLegendTitleBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup; if the icon is missing, id already points at
        // R.id.icon, so the exception never names a view that was found.
        int id = R.id.dropdown_arrow;
        ImageView dropArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dropdown_arrow);
        if (dropArrow != null) {
            id = R.id.icon;
            ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
            if (titleIcon != null) {
                id = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (titleView != null) {
                    // The root is cast last, only after all three children exist, so a wrong root
                    // type surfaces as ClassCastException here.
                    return new ItemScorecardsLegendTitleBinding((LinearLayout) rootView, dropArrow, titleIcon, titleView);
                }
            }
        }
        // Reached only when a lookup returned null; findChildViewById searches the root's
        // children, so the root itself never satisfies a lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
