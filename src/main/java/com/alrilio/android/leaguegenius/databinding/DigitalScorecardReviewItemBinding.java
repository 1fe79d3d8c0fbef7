/*
 * Binds the digital_scorecard_review_item layout, whose root is a LinearLayout. inflate creates
 * the tree and hands it to bind, which finds six descendants by ID, reuses the root as parentView,
 * and stores everything in final fields. The descendants span four classes: TextView, EditText,
 * RelativeLayout and ImageView. Each lookup casts to its field's class, and a missing ID stops
 * bind with an exception naming that ID.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class DigitalScorecardReviewItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dotsByHole;

    @NonNull
    public final EditText editScore;

    @NonNull
    public final RelativeLayout editView;

    @NonNull
    public final ImageView legend;

    /**
     * The same object as rootView and getRootLayout(); bind assigns it from the root rather than
     * searching for it.
     */
    @NonNull
    public final LinearLayout parentView;

    @NonNull
    public final ImageView scoringRegimeArray;

    @NonNull
    public final TextView textScore;

    /**
     * Private, so the only way to obtain an instance is through bind or inflate, which check every
     * argument first.
     */
    private DigitalScorecardReviewItemBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView dotsByHole,
                                              @NonNull EditText editScore,
                                              @NonNull RelativeLayout editView,
                                              @NonNull ImageView legend,
                                              @NonNull LinearLayout parentView,
                                              @NonNull ImageView scoringRegimeArray,
                                              @NonNull TextView textScore) {
        this.rootView = rootView;
        this.dotsByHole = dotsByHole;
        this.editScore = editScore;
        this.editView = editView;
        this.legend = legend;
        this.parentView = parentView;
        this.scoringRegimeArray = scoringRegimeArray;
        this.textScore = textScore;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static DigitalScorecardReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigitalScorecardReviewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
        // parent without adding the view. The view is added just below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.digital_scorecard_review_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DigitalScorecardReviewItemBinding.bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * findChildViewById searches only rootView's descendants. rootView itself must be a
     * LinearLayout, or the casts at the parentView step and in the final return throw
     * ClassCastException.
     */
    @NonNull
    public static DigitalScorecardReviewItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dotsByHole;
            TextView dotsByHole = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dotsByHole == null) {
                break missingId;
            }

            id = R.id.edit_score;
            EditText editScore = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editScore == null) {
                break missingId;
            }

            id = R.id.editView;
            RelativeLayout editView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.legend;
            ImageView legend = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (legend == null) {
                break missingId;
            }

            // Not a lookup, so id still holds R.id.legend here. This step cannot lead to the
            // missing-view exception, and parentView ends up identical to the root.
            LinearLayout parentView = (LinearLayout) rootView;

            id = R.id.scoringRegimeArray;
            ImageView scoringRegimeArray = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (scoringRegimeArray == null) {
                break missingId;
            }

            id = R.id.text_score;
            TextView textScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textScore == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. parentView and the first argument are
            // the same LinearLayout.
            return new DigitalScorecardReviewItemBinding((LinearLayout) rootView, dotsByHole, editScore,
                    editView, legend, parentView, scoringRegimeArray, textScore);
        }
        // For example, if edit_score is absent, only dotsByHole was found, id is R.id.edit_score,
        // and the message ends with id/edit_score.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
