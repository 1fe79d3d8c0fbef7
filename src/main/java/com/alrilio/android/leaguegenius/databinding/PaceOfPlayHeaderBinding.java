/*
 * Wraps the pace_of_play_header layout so callers reach its sixteen child views through typed
 * final fields instead of repeated findViewById calls. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required id in a fixed order, casts the view
 * to the field's widget type and passes them all to the private constructor. Any id that cannot be
 * found stops binding with a NullPointerException naming that id, so an instance exists only when
 * every field is non-null. The root must be a LinearLayout because bind casts it to one.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class PaceOfPlayHeaderBinding {
    public final RelativeLayout actionBarLayout;

    /**
     * backImage is declared as a TextView, not an ImageView, and bind casts it as one, so the
     * layout view with this id must be a TextView or bind throws ClassCastException.
     */
    public final TextView backImage;

    public final TextView foursomeItemHole;

    public final TextView foursomeItemTeeTime;

    public final TextView foursomePosition;

    public final ImageView ivClock;

    public final ImageView ivFlag;

    /**
     * The field named linearLayout holds a ConstraintLayout; its name follows the id
     * R.id.linearLayout, not its widget type.
     */
    public final ConstraintLayout linearLayout;

    public final LinearLayout llPlayerInfoView;

    public final TextView ssNext;

    public final TextView ssPlayerName;

    public final TextView ssPrev;

    public final TextView title;

    public final TextView tvPlayerNameUnderline;

    public final TextView viewResultsBtn;

    public final TextView weatherDelay;

    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Private so that bind is the only way to build an instance, which guarantees every argument
     * was null-checked first.
     */
    private PaceOfPlayHeaderBinding(LinearLayout rootView, RelativeLayout actionBarLayout,
            TextView backImage, TextView foursomeItemHole, TextView foursomeItemTeeTime,
            TextView foursomePosition, ImageView ivClock, ImageView ivFlag,
            ConstraintLayout linearLayout, LinearLayout llPlayerInfoView, TextView ssNext,
            TextView ssPlayerName, TextView ssPrev, TextView title, TextView tvPlayerNameUnderline,
            TextView viewResultsBtn, TextView weatherDelay) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.backImage = backImage;
        this.foursomeItemHole = foursomeItemHole;
        this.foursomeItemTeeTime = foursomeItemTeeTime;
        this.foursomePosition = foursomePosition;
        this.ivClock = ivClock;
        this.ivFlag = ivFlag;
        this.linearLayout = linearLayout;
        this.llPlayerInfoView = llPlayerInfoView;
        this.ssNext = ssNext;
        this.ssPlayerName = ssPlayerName;
        this.ssPrev = ssPrev;
        this.title = title;
        this.tvPlayerNameUnderline = tvPlayerNameUnderline;
        this.viewResultsBtn = viewResultsBtn;
        this.weatherDelay = weatherDelay;
    }

    /**
     * Returns the top-level view that inflate created or bind received, whether or not it was
     * attached to a parent.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument form when the view will sit inside a known ViewGroup.
     */
    public static PaceOfPlayHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaceOfPlayHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; parent is
        // still passed so the inflater can build the root's layout params from it.
        View root = inflater.inflate(R.layout.pace_of_play_header, parent, false);
        // Attaching is done by hand, so parent must be non-null whenever attachToParent is true,
        // or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child id surfaces as an exception with the view
        // already attached to parent.
        return bind(root);
    }

    /**
     * Succeeds only if rootView holds a view for every required id. Each result is cast to its
     * field's type, so a view of the wrong class throws ClassCastException instead of the
     * missing-id error.
     */
    public static PaceOfPlayHeaderBinding bind(View rootView) {
        // id always holds the id currently being looked up, so after a break it names exactly the
        // view that was absent; when several are missing, only the first in this order is
        // reported.
        int id;
        // The labelled block lets every null check share one exit: break skips past the return
        // straight to the error-reporting code below.
        missingId: {
            id = R.id.actionBarLayout;
            RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBarLayout == null) {
                break missingId;
            }
            id = R.id.backImage;
            TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.foursomeItemHole;
            TextView foursomeItemHole = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (foursomeItemHole == null) {
                break missingId;
            }
            id = R.id.foursomeItemTeeTime;
            TextView foursomeItemTeeTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (foursomeItemTeeTime == null) {
                break missingId;
            }
            id = R.id.foursomePosition;
            TextView foursomePosition = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (foursomePosition == null) {
                break missingId;
            }
            id = R.id.ivClock;
            ImageView ivClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClock == null) {
                break missingId;
            }
            id = R.id.ivFlag;
            ImageView ivFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }
            id = R.id.linearLayout;
            ConstraintLayout linearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.llPlayerInfoView;
            LinearLayout llPlayerInfoView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPlayerInfoView == null) {
                break missingId;
            }
            // The ids ss_next, ss_player_name and ss_prev are written with underscores while their
            // fields are camel case; renaming one in the layout means changing the constant here
            // too.
            id = R.id.ss_next;
            TextView ssNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssNext == null) {
                break missingId;
            }
            id = R.id.ss_player_name;
            TextView ssPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssPlayerName == null) {
                break missingId;
            }
            id = R.id.ss_prev;
            TextView ssPrev = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssPrev == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.tvPlayerNameUnderline;
            TextView tvPlayerNameUnderline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerNameUnderline == null) {
                break missingId;
            }
            id = R.id.viewResultsBtn;
            TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewResultsBtn == null) {
                break missingId;
            }
            id = R.id.weatherDelay;
            TextView weatherDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weatherDelay == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups succeeded; the cast requires the inflated root
            // to be a LinearLayout, otherwise ClassCastException is thrown here.
            return new PaceOfPlayHeaderBinding((LinearLayout) rootView, actionBarLayout, backImage, foursomeItemHole, foursomeItemTeeTime, foursomePosition, ivClock, ivFlag, linearLayout, llPlayerInfoView, ssNext, ssPlayerName, ssPrev, title, tvPlayerNameUnderline, viewResultsBtn, weatherDelay);
        }
        // Reached only through a break. The resource name is the full form, e.g.
        // "com.alrilio.android.leaguegenius:id/ss_next", which is easier to match against
        // the layout than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a fully populated binding or throws this
        // unchecked exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
