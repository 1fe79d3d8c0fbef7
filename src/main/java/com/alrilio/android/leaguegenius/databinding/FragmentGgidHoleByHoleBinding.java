/*
 * Turns the fragment_ggid_hole_by_hole layout into one object holding its views as typed final
 * fields. inflate builds the view tree, adds it to a parent if asked, then passes the root to
 * bind. bind looks up each required child by id and hands them to the private constructor, and
 * getRoot returns the top ConstraintLayout. Because bind throws on the first child it cannot find,
 * any instance that exists has every field set.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentGgidHoleByHoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listItemRV;

    @NonNull
    public final View loadingCoverView;

    @NonNull
    public final CircularProgressIndicator loadingIndicatorCIP;

    /**
     * Holds a binding rather than a raw view: bind builds it by passing the included header view
     * to WltHoleByHoleHeaderLayoutBinding.bind.
     */
    @NonNull
    public final WltHoleByHoleHeaderLayoutBinding navigationHeaderWltMatch;

    @NonNull
    public final Button saveResultBtn;

    @NonNull
    public static FragmentGgidHoleByHoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGgidHoleByHoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, because LayoutInflater would
        // otherwise return the parent rather than the inflated root. Adding the view by hand keeps
        // bind working on the root. A true attachToParent needs a non-null parent.
        View inflate = inflater.inflate(R.layout.fragment_ggid_hole_by_hole, parent, false);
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

    private FragmentGgidHoleByHoleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listItemRV, @NonNull View loadingCoverView, @NonNull CircularProgressIndicator loadingIndicatorCIP, @NonNull WltHoleByHoleHeaderLayoutBinding navigationHeaderWltMatch, @NonNull Button saveResultBtn) {
        this.rootView = rootView;
        this.listItemRV = listItemRV;
        this.loadingCoverView = loadingCoverView;
        this.loadingIndicatorCIP = loadingIndicatorCIP;
        this.navigationHeaderWltMatch = navigationHeaderWltMatch;
        this.saveResultBtn = saveResultBtn;
    }

    @NonNull
    public static FragmentGgidHoleByHoleBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so the exception names the first missing child. For
        // example, with list_item_RV present but loading_cover_view absent, id holds
        // R.id.loading_cover_view when control falls through.
        int id = R.id.list_item_RV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_item_RV);
        if (recyclerView != null) {
            id = R.id.loading_cover_view;
            View loadingCoverView = ViewBindings.findChildViewById(view, R.id.loading_cover_view);
            if (loadingCoverView != null) {
                id = R.id.loading_indicator_CIP;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.loading_indicator_CIP);
                if (circularProgressIndicator != null) {
                    id = R.id.navigation_header_wlt_match;
                    View navigationHeaderView = ViewBindings.findChildViewById(view, R.id.navigation_header_wlt_match);
                    if (navigationHeaderView != null) {
                        WltHoleByHoleHeaderLayoutBinding bind = WltHoleByHoleHeaderLayoutBinding.bind(navigationHeaderView);
                        id = R.id.save_result_btn;
                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.save_result_btn);
                        if (button != null) {
                            // The root is cast, so the layout's top view must be a
                            // ConstraintLayout; otherwise this throws ClassCastException after all
                            // lookups succeed.
                            return new FragmentGgidHoleByHoleBinding((ConstraintLayout) view, recyclerView, loadingCoverView, circularProgressIndicator, bind, button);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
