/*
 * Turns the fragment_ggid_match layout into an object with typed references to its loading cover,
 * progress indicator, match list, match text and save button. inflate creates the tree and calls
 * bind. bind resolves each child by id in a fixed order and passes them to the private
 * constructor, and getRoot returns the ConstraintLayout the tree starts at. A layout missing any
 * of the five ids yields an exception rather than a partially filled binding.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentGgidMatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View loadingCoverView;

    @NonNull
    public final CircularProgressIndicator loadingIndicatorCIP;

    @NonNull
    public final RecyclerView matchListRV;

    @NonNull
    public final TextView matchTextTV;

    @NonNull
    public final Button saveResultBtn;

    @NonNull
    public static FragmentGgidMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGgidMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent's layout params apply
        // while still returning the layout root. The root is then added manually only when
        // attachToParent is true.
        View inflate = inflater.inflate(R.layout.fragment_ggid_match, parent, false);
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

    private FragmentGgidMatchBinding(@NonNull ConstraintLayout rootView, @NonNull View loadingCoverView, @NonNull CircularProgressIndicator loadingIndicatorCIP, @NonNull RecyclerView matchListRV, @NonNull TextView matchTextTV, @NonNull Button saveResultBtn) {
        this.rootView = rootView;
        this.loadingCoverView = loadingCoverView;
        this.loadingIndicatorCIP = loadingIndicatorCIP;
        this.matchListRV = matchListRV;
        this.matchTextTV = matchTextTV;
        this.saveResultBtn = saveResultBtn;
    }

    @NonNull
    public static FragmentGgidMatchBinding bind(@NonNull View view) {
        // Lookups run loading cover, indicator, list, text, then button. id always names the view
        // currently sought, so if match_text_TV is absent the message reports it, even if
        // save_result_btn is also missing.
        int id = R.id.loading_cover_view;
        View loadingCoverView = ViewBindings.findChildViewById(view, R.id.loading_cover_view);
        if (loadingCoverView != null) {
            id = R.id.loading_indicator_CIP;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.loading_indicator_CIP);
            if (circularProgressIndicator != null) {
                id = R.id.match_list_RV;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.match_list_RV);
                if (recyclerView != null) {
                    id = R.id.match_text_TV;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.match_text_TV);
                    if (textView != null) {
                        id = R.id.save_result_btn;
                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.save_result_btn);
                        if (button != null) {
                            // Each cast assumes the view with that id has the declared class, and
                            // the root view itself must be a ConstraintLayout.
                            return new FragmentGgidMatchBinding((ConstraintLayout) view, loadingCoverView, circularProgressIndicator, recyclerView, textView, button);
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered int into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
