/*
 * Binds the activity_course_details_total_score layout. inflate creates the tree and bind resolves
 * twenty required child views by id, wraps the two hole cards in HoleItemBinding, and returns them
 * as public final fields. The checks are nested in a fixed order. The first lookup that returns
 * null ends the walk, and its id appears in the thrown NullPointerException. The root is cast to
 * ConstraintLayout rather than looked up, and it fills both rootView and clTotalScore. Unlike
 * ActivityCourseDetailsBinding, this layout has no starting-hole views.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alrilio.android.leaguegenius.R;

/**
 * Built only by bind, through the private constructor. Every field is set once and holds a
 * non-null view or binding once bind returns.
 */
public final class ActivityCourseDetailsTotalScoreBinding {
    public final Button btnCheckInAndStartScoringCdTs;
    /**
     * The root view itself cast to ConstraintLayout, the same object getRoot returns.
     */
    public final ConstraintLayout clTotalScore;
    /**
     * Holds the result of HoleItemBinding.bind on the eighteen-hole card rather than the card view
     * itself.
     */
    public final HoleItemBinding cvEighteenHolesCdTs;
    public final HoleItemBinding cvNineHolesCdTs;
    /**
     * The only field here typed as EditText. etCourseCdTs and etTeeCdTs are cast to TextView only,
     * so callers should not assume they are editable.
     */
    public final EditText etAttesterCdTs;
    public final TextView etCourseCdTs;
    public final TextView etTeeCdTs;
    /**
     * A ConstraintLayout helper view that is still required, so bind throws if the layout drops
     * this id.
     */
    public final Guideline guidelineCdTs;
    public final ConstraintLayout innerClCdTs;
    public final ImageView ivUpButtonCdTs;
    public final LinearLayout llNavigationCdTs;
    /**
     * The same object as clTotalScore.
     */
    private final ConstraintLayout rootView;
    public final ScrollView svCdTs;
    public final TextView tvAddTotalScoreCdTs;
    public final TextView tvAttesterCdTs;
    public final TextView tvCourseCdTs;
    public final TextView tvCourseHandicapCdTs;
    public final TextView tvHolesNumberCdTs;
    public final TextView tvTeeCdTs;
    public final TextView tvUnderlineCourseCdTs;
    public final TextView tvUnderlineHolesCdTs;
    public final TextView tvUnderlineTeesCdTs;

    /**
     * Assigns each argument as given without checking it. bind has already made sure none of the
     * views is missing.
     */
    private ActivityCourseDetailsTotalScoreBinding(ConstraintLayout rootView, Button btnCheckInAndStartScoringCdTs, ConstraintLayout clTotalScore, HoleItemBinding cvEighteenHolesCdTs, HoleItemBinding cvNineHolesCdTs, EditText etAttesterCdTs, TextView etCourseCdTs, TextView etTeeCdTs, Guideline guidelineCdTs, ConstraintLayout innerClCdTs, ImageView ivUpButtonCdTs, LinearLayout llNavigationCdTs, ScrollView svCdTs, TextView tvAddTotalScoreCdTs, TextView tvAttesterCdTs, TextView tvCourseCdTs, TextView tvCourseHandicapCdTs, TextView tvHolesNumberCdTs, TextView tvTeeCdTs, TextView tvUnderlineCourseCdTs, TextView tvUnderlineHolesCdTs, TextView tvUnderlineTeesCdTs) {
        this.rootView = rootView;
        this.btnCheckInAndStartScoringCdTs = btnCheckInAndStartScoringCdTs;
        this.clTotalScore = clTotalScore;
        this.cvEighteenHolesCdTs = cvEighteenHolesCdTs;
        this.cvNineHolesCdTs = cvNineHolesCdTs;
        this.etAttesterCdTs = etAttesterCdTs;
        this.etCourseCdTs = etCourseCdTs;
        this.etTeeCdTs = etTeeCdTs;
        this.guidelineCdTs = guidelineCdTs;
        this.innerClCdTs = innerClCdTs;
        this.ivUpButtonCdTs = ivUpButtonCdTs;
        this.llNavigationCdTs = llNavigationCdTs;
        this.svCdTs = svCdTs;
        this.tvAddTotalScoreCdTs = tvAddTotalScoreCdTs;
        this.tvAttesterCdTs = tvAttesterCdTs;
        this.tvCourseCdTs = tvCourseCdTs;
        this.tvCourseHandicapCdTs = tvCourseHandicapCdTs;
        this.tvHolesNumberCdTs = tvHolesNumberCdTs;
        this.tvTeeCdTs = tvTeeCdTs;
        this.tvUnderlineCourseCdTs = tvUnderlineCourseCdTs;
        this.tvUnderlineHolesCdTs = tvUnderlineHolesCdTs;
        this.tvUnderlineTeesCdTs = tvUnderlineTeesCdTs;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, the root's layout params are not applied against a parent and the view
     * is not attached.
     */
    public static ActivityCourseDetailsTotalScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation, but attaching is done separately by
     * addView when attachToParent is true, so parent must then be non-null.
     */
    public static ActivityCourseDetailsTotalScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_details_total_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCourseDetailsTotalScoreBinding bind(View rootView) {
        // Alias of rootView used for the lookups. The final constructor call casts rootView
        // directly.
        View view = rootView;
        // i is set before each search to the id about to be looked up. When a search returns null,
        // the throw at the end of the method reports exactly that id.
        int i = R.id.btnCheckInAndStartScoringCd_ts;
        Button btnCheckInAndStartScoringCdTs = (Button) ViewBindings.findChildViewById(view, R.id.btnCheckInAndStartScoringCd_ts);
        if (btnCheckInAndStartScoringCdTs != null) {
            // Casting the root happens after the button check. A root of another type throws
            // ClassCastException here instead of the missing-view exception.
            ConstraintLayout clTotalScore = (ConstraintLayout) view;
            i = R.id.cvEighteenHolesCd_ts;
            // Found as a plain View because only its HoleItemBinding wrapper is kept. That call
            // resolves the card's inner views.
            View cvEighteenHolesCdTs = ViewBindings.findChildViewById(view, R.id.cvEighteenHolesCd_ts);
            if (cvEighteenHolesCdTs != null) {
                // Wrapped immediately, before the nine-hole card is searched for, so a failure
                // inside HoleItemBinding.bind happens while i still holds the eighteen-hole id.
                HoleItemBinding eighteenHolesBinding = HoleItemBinding.bind(cvEighteenHolesCdTs);
                i = R.id.cvNineHolesCd_ts;
                View cvNineHolesCdTs = ViewBindings.findChildViewById(view, R.id.cvNineHolesCd_ts);
                if (cvNineHolesCdTs != null) {
                    // Both cards go through the same HoleItemBinding.bind, so the included layout
                    // must suit it in both positions.
                    HoleItemBinding nineHolesBinding = HoleItemBinding.bind(cvNineHolesCdTs);
                    i = R.id.etAttesterCd_ts;
                    EditText etAttesterCdTs = (EditText) ViewBindings.findChildViewById(view, R.id.etAttesterCd_ts);
                    if (etAttesterCdTs != null) {
                        i = R.id.etCourseCd_ts;
                        TextView etCourseCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.etCourseCd_ts);
                        if (etCourseCdTs != null) {
                            i = R.id.etTeeCd_ts;
                            TextView etTeeCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.etTeeCd_ts);
                            if (etTeeCdTs != null) {
                                i = R.id.guidelineCd_ts;
                                Guideline guidelineCdTs = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineCd_ts);
                                if (guidelineCdTs != null) {
                                    i = R.id.innerClCd_ts;
                                    ConstraintLayout innerClCdTs = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.innerClCd_ts);
                                    if (innerClCdTs != null) {
                                        i = R.id.ivUpButtonCd_ts;
                                        ImageView ivUpButtonCdTs = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUpButtonCd_ts);
                                        if (ivUpButtonCdTs != null) {
                                            i = R.id.llNavigationCd_ts;
                                            LinearLayout llNavigationCdTs = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llNavigationCd_ts);
                                            if (llNavigationCdTs != null) {
                                                i = R.id.svCd_ts;
                                                // The scroll container and the inner
                                                // ConstraintLayout are kept separately, so callers
                                                // can reach either without a second lookup.
                                                ScrollView svCdTs = (ScrollView) ViewBindings.findChildViewById(view, R.id.svCd_ts);
                                                if (svCdTs != null) {
                                                    i = R.id.tvAddTotalScoreCd_ts;
                                                    TextView tvAddTotalScoreCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddTotalScoreCd_ts);
                                                    if (tvAddTotalScoreCdTs != null) {
                                                        i = R.id.tvAttesterCd_ts;
                                                        TextView tvAttesterCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.tvAttesterCd_ts);
                                                        if (tvAttesterCdTs != null) {
                                                            i = R.id.tvCourseCd_ts;
                                                            TextView tvCourseCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.tvCourseCd_ts);
                                                            if (tvCourseCdTs != null) {
                                                                i = R.id.tvCourseHandicapCd_ts;
                                                                TextView tvCourseHandicapCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.tvCourseHandicapCd_ts);
                                                                if (tvCourseHandicapCdTs != null) {
                                                                    // The rest of the text views repeat the pattern. For
                                                                    // example, if tvHolesNumberCd_ts is absent, the
                                                                    // checks before it succeed, i stays at its id, and
                                                                    // the lookups after it never run.
                                                                    i = R.id.tvHolesNumberCd_ts;
                                                                    TextView tvHolesNumberCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.tvHolesNumberCd_ts);
                                                                    if (tvHolesNumberCdTs != null) {
                                                                        i = R.id.tvTeeCd_ts;
                                                                        TextView tvTeeCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.tvTeeCd_ts);
                                                                        if (tvTeeCdTs != null) {
                                                                            i = R.id.tvUnderlineCourseCd_ts;
                                                                            TextView tvUnderlineCourseCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnderlineCourseCd_ts);
                                                                            if (tvUnderlineCourseCdTs != null) {
                                                                                i = R.id.tvUnderlineHolesCd_ts;
                                                                                TextView tvUnderlineHolesCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnderlineHolesCd_ts);
                                                                                if (tvUnderlineHolesCdTs != null) {
                                                                                    i = R.id.tvUnderlineTeesCd_ts;
                                                                                    TextView tvUnderlineTeesCdTs = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnderlineTeesCd_ts);
                                                                                    if (tvUnderlineTeesCdTs != null) {
                                                                                        // rootView is cast again for the first argument and
                                                                                        // clTotalScore already holds the same object, so the
                                                                                        // two fields share one view. The card wrappers
                                                                                        // replace the raw card views.
                                                                                        return new ActivityCourseDetailsTotalScoreBinding((ConstraintLayout) rootView, btnCheckInAndStartScoringCdTs, clTotalScore, eighteenHolesBinding, nineHolesBinding, etAttesterCdTs, etCourseCdTs, etTeeCdTs, guidelineCdTs, innerClCdTs, ivUpButtonCdTs, llNavigationCdTs, svCdTs, tvAddTotalScoreCdTs, tvAttesterCdTs, tvCourseCdTs, tvCourseHandicapCdTs, tvHolesNumberCdTs, tvTeeCdTs, tvUnderlineCourseCdTs, tvUnderlineHolesCdTs, tvUnderlineTeesCdTs);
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
        // Reached only when a lookup came back null. getResourceName gives package:id/entry, so a
        // missing R.id.svCd_ts yields a message ending in ":id/svCd_ts".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
