/*
 * Binds the no_events_card layout, a LinearLayout root containing a CardView, a RelativeLayout and
 * the tvNoEventsToday text. bind looks up those three children by id and stops at the first
 * missing one, throwing an exception that names it. Otherwise it builds the binding through the
 * private constructor. llNoEvents is the root view itself rather than a looked-up child.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.alrilio.android.leaguegenius.R;

public final class NoEventsCardBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView cvNoEvents;
    /**
     * The same object as the root LinearLayout, set in bind without a lookup.
     */
    @NonNull
    public final LinearLayout llNoEvents;
    @NonNull
    public final RelativeLayout rlNoEvents;
    @NonNull
    public final TextView tvNoEventsToday;

    @NonNull
    public static NoEventsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    @NonNull
    public static NoEventsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only. Attaching is separate and needs a non-null parent when
        // requested.
        View root = inflater.inflate(R.layout.no_events_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private NoEventsCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNoEvents,
            @NonNull LinearLayout llNoEvents, @NonNull RelativeLayout rlNoEvents,
            @NonNull TextView tvNoEventsToday) {
        this.rootView = rootView;
        this.cvNoEvents = cvNoEvents;
        this.llNoEvents = llNoEvents;
        this.rlNoEvents = rlNoEvents;
        this.tvNoEventsToday = tvNoEventsToday;
    }

    @NonNull
    public static NoEventsCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each id is stored before its lookup, so after a break it identifies the missing view. If
        // only rlNoEvents is missing, cvNoEvents passes and the message names rlNoEvents.
        missingId: {
            id = R.id.cvNoEvents;
            CardView cvNoEvents = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvNoEvents == null) {
                break missingId;
            }

            // This casts the root rather than searching, so it never takes the missing-view path.
            // A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout llNoEvents = (LinearLayout) rootView;

            id = R.id.rlNoEvents;
            RelativeLayout rlNoEvents = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlNoEvents == null) {
                break missingId;
            }

            id = R.id.tvNoEventsToday;
            TextView tvNoEventsToday = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoEventsToday == null) {
                break missingId;
            }

            return new NoEventsCardBinding((LinearLayout) rootView, cvNoEvents, llNoEvents,
                    rlNoEvents, tvNoEventsToday);
        }
        // Runs only after a break; the exception carries the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
