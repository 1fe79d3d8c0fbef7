/*
 * Binds the next_prev_hole_layout, a ConstraintLayout with currentHoleNumber and currentParYds
 * texts, next and previous buttons with their icons and edit-score labels, and an info icon. bind
 * resolves the nine child views by id in a fixed order and fails on the first absent one. The
 * linearLayout field is not looked up but set to the root itself, so it never triggers the
 * missing-view path. Only a complete set reaches the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class NextPrevHoleLayoutBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView currentHoleNumber;
    @NonNull
    public final TextView currentParYds;
    @NonNull
    public final TextView editScoreBtnNextHole;
    @NonNull
    public final TextView editScoreBtnPrevHole;
    @NonNull
    public final ImageView infoIcon;
    /**
     * Holds the root view itself, typed as ConstraintLayout; it is the same object getRootView()
     * returns.
     */
    @NonNull
    public final ConstraintLayout linearLayout;
    @NonNull
    public final LinearLayout nextButton;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final LinearLayout prevButton;
    @NonNull
    public final ImageView prevIcon;

    @NonNull
    public static NextPrevHoleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    @NonNull
    public static NextPrevHoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. addView below attaches on request and needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.next_prev_hole_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Private, so every instance comes from bind, with all ten public fields set.
     */
    private NextPrevHoleLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView currentHoleNumber, @NonNull TextView currentParYds,
            @NonNull TextView editScoreBtnNextHole, @NonNull TextView editScoreBtnPrevHole,
            @NonNull ImageView infoIcon, @NonNull ConstraintLayout linearLayout,
            @NonNull LinearLayout nextButton, @NonNull ImageView nextIcon,
            @NonNull LinearLayout prevButton, @NonNull ImageView prevIcon) {
        this.rootView = rootView;
        this.currentHoleNumber = currentHoleNumber;
        this.currentParYds = currentParYds;
        this.editScoreBtnNextHole = editScoreBtnNextHole;
        this.editScoreBtnPrevHole = editScoreBtnPrevHole;
        this.infoIcon = infoIcon;
        this.linearLayout = linearLayout;
        this.nextButton = nextButton;
        this.nextIcon = nextIcon;
        this.prevButton = prevButton;
        this.prevIcon = prevIcon;
    }

    @NonNull
    public static NextPrevHoleLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so when a break runs it still holds the failing
        // id. If nextIcon and prevButton were both absent, the message names nextIcon, the earlier
        // of the two.
        missingId: {
            id = R.id.currentHoleNumber;
            TextView currentHoleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentHoleNumber == null) {
                break missingId;
            }

            id = R.id.currentParYds;
            TextView currentParYds = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentParYds == null) {
                break missingId;
            }

            id = R.id.editScoreBtnNextHole;
            TextView editScoreBtnNextHole = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editScoreBtnNextHole == null) {
                break missingId;
            }

            id = R.id.editScoreBtnPrevHole;
            TextView editScoreBtnPrevHole = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editScoreBtnPrevHole == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            // Not a lookup: the root itself fills this field, so id still holds R.id.infoIcon
            // until the next step reassigns it. A root that is not a ConstraintLayout throws
            // ClassCastException here, before nextButton is searched.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = R.id.nextButton;
            LinearLayout nextButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.nextIcon;
            ImageView nextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }

            id = R.id.prevButton;
            LinearLayout prevButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.prevIcon;
            ImageView prevIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (prevIcon == null) {
                break missingId;
            }

            // Argument order must match the constructor. The first argument and linearLayout are
            // both the root.
            return new NextPrevHoleLayoutBinding((ConstraintLayout) rootView, currentHoleNumber,
                    currentParYds, editScoreBtnNextHole, editScoreBtnPrevHole, infoIcon,
                    linearLayout, nextButton, nextIcon, prevButton, prevIcon);
        }
        // Resolves the numeric id to its resource name, such as package:id/prevIcon, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
