/*
 * Binds item_select_scorecard, a RelativeLayout root, to ten typed child views: six TextViews,
 * three ImageViews and one LinearLayout. bind runs ten lookups in a fixed nested order, each only
 * after the previous one succeeded, and builds the binding only when all ten are found. Both
 * inflate overloads end in bind, so they share its failure rule.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * Holds view references only; nothing here reads or writes view content, so callers set text and
 * images through the public fields.
 */
public final class ItemSelectScorecardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView finishHole;

    @NonNull
    public final ImageView flag;

    @NonNull
    public final TextView holeTag;

    /**
     * Field names follow the resource ids, with snake case turned to camel case; ids already in
     * camel case, like imageView and linearLayout, keep their names as they are.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView lines;

    @NonNull
    public final TextView nextHoleText;

    @NonNull
    public final TextView nextTxt;

    @NonNull
    public final TextView startHole;

    @NonNull
    public final ImageView statusCircle;

    /**
     * Argument order must match the call in bind. Six arguments are TextViews, so swapping two of
     * them would still compile but bind each field to the wrong view.
     */
    private ItemSelectScorecardBinding(@NonNull RelativeLayout rootView, @NonNull TextView finishHole, @NonNull ImageView flag, @NonNull TextView holeTag, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView lines, @NonNull TextView nextHoleText, @NonNull TextView nextTxt, @NonNull TextView startHole, @NonNull ImageView statusCircle) {
        this.rootView = rootView;
        this.finishHole = finishHole;
        this.flag = flag;
        this.holeTag = holeTag;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.lines = lines;
        this.nextHoleText = nextHoleText;
        this.nextTxt = nextTxt;
        this.startHole = startHole;
        this.statusCircle = statusCircle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned root has no layout params until a
     * caller adds it somewhere.
     */
    @NonNull
    public static ItemSelectScorecardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater; attaching, when asked, is done by the addView
        // call below.
        View root = inflater.inflate(R.layout.item_select_scorecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectScorecardBinding bind(@NonNull View rootView) {
        // id is updated just before each lookup, so when the chain breaks it names the view that
        // failed; e.g. if everything up to lines is found but next_hole_text is absent, id holds
        // R.id.next_hole_text.
        int id = R.id.finish_hole;
        TextView endHole = (TextView) ViewBindings.findChildViewById(rootView, R.id.finish_hole);
        if (endHole != null) {
            id = R.id.flag;
            ImageView teeFlag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flag);
            if (teeFlag != null) {
                id = R.id.hole_tag;
                TextView courseTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.hole_tag);
                if (courseTxt != null) {
                    // The cast to ImageView assumes the view with this id is an ImageView; a
                    // different widget type there throws ClassCastException instead of reporting a
                    // missing view.
                    id = R.id.imageView;
                    ImageView welbBut = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                    if (welbBut != null) {
                        id = R.id.linearLayout;
                        LinearLayout rlRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                        if (rlRoot != null) {
                            id = R.id.lines;
                            TextView lines = (TextView) ViewBindings.findChildViewById(rootView, R.id.lines);
                            if (lines != null) {
                                id = R.id.next_hole_text;
                                TextView nextHay = (TextView) ViewBindings.findChildViewById(rootView, R.id.next_hole_text);
                                if (nextHay != null) {
                                    id = R.id.next_txt;
                                    TextView nextTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.next_txt);
                                    if (nextTxt != null) {
                                        id = R.id.start_hole;
                                        TextView holeNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.start_hole);
                                        if (holeNo != null) {
                                            id = R.id.status_circle;
                                            ImageView circImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_circle);
                                            if (circImage != null) {
                                                // Reached only when all ten children exist; the root
                                                // is cast to RelativeLayout here, after every
                                                // lookup, so a missing child is reported before a
                                                // wrong root type.
                                                return new ItemSelectScorecardBinding((RelativeLayout) rootView, endHole, teeFlag, courseTxt, welbBut, rlRoot, lines, nextHay, nextTxt, holeNo, circImage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package-qualified name of the failing id, so the
        // message identifies the exact layout entry that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
