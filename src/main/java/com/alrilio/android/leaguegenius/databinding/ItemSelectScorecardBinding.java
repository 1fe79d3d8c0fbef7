package com.alrilio.android.leaguegenius.databinding;

import util.ViewFinder;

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
 * Binding for item_select_scorecard: ten required children under a RelativeLayout root.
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
     * Arguments are positional and six of them are TextViews. A reordering still compiles but
     * wires the wrong view to a field, so keep this order matched with the call in bind.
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

    @NonNull
    public static ItemSelectScorecardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to size the root. Attaching is a separate addView call that
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_scorecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectScorecardBinding bind(@NonNull View rootView) {
        // Lookups run in field order. Each id is set before its lookup, so the exception names the
        // first one missing, and later children are not searched after a miss.
        int id = R.id.finish_hole;
        TextView endHole = (TextView) ViewFinder.findChildViewById(R.id.finish_hole, rootView);
        if (endHole != null) {
            id = R.id.flag;
            ImageView teeFlag = (ImageView) ViewFinder.findChildViewById(R.id.flag, rootView);
            if (teeFlag != null) {
                id = R.id.hole_tag;
                TextView courseTxt = (TextView) ViewFinder.findChildViewById(R.id.hole_tag, rootView);
                if (courseTxt != null) {
                    id = R.id.imageView;
                    ImageView welbBut = (ImageView) ViewFinder.findChildViewById(R.id.imageView, rootView);
                    if (welbBut != null) {
                        id = R.id.linearLayout;
                        LinearLayout rlRoot = (LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout, rootView);
                        if (rlRoot != null) {
                            id = R.id.lines;
                            TextView lines = (TextView) ViewFinder.findChildViewById(R.id.lines, rootView);
                            if (lines != null) {
                                id = R.id.next_hole_text;
                                TextView nextHay = (TextView) ViewFinder.findChildViewById(R.id.next_hole_text, rootView);
                                if (nextHay != null) {
                                    id = R.id.next_txt;
                                    TextView nextTxt = (TextView) ViewFinder.findChildViewById(R.id.next_txt, rootView);
                                    if (nextTxt != null) {
                                        id = R.id.start_hole;
                                        TextView holeNo = (TextView) ViewFinder.findChildViewById(R.id.start_hole, rootView);
                                        if (holeNo != null) {
                                            id = R.id.status_circle;
                                            ImageView circImage = (ImageView) ViewFinder.findChildViewById(R.id.status_circle, rootView);
                                            if (circImage != null) {
                                                // Local names differ from field names, so the
                                                // mapping is by position. endHole goes to
                                                // finishHole, courseTxt to holeTag, welbBut to
                                                // imageView, rlRoot to linearLayout, nextHay to
                                                // nextHoleText, holeNo to startHole and circImage to
                                                // statusCircle.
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
        // The root cast runs only after all ten children exist, so a wrong root type shows up as
        // ClassCastException, not here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
