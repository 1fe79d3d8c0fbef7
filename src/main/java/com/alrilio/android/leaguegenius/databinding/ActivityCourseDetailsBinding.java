/*
 * Binds the activity_course_details layout. inflate creates the view tree and bind resolves
 * twenty-three required child views by id, wraps two of them in HoleItemBinding, and returns an
 * object exposing the results as public final fields. The lookups are nested checks in a fixed
 * order. The first one that returns null ends the walk, and its id names the thrown
 * NullPointerException. The root ConstraintLayout is not looked up. It is cast directly and fills
 * both rootView and clCourseDetailsHbh, so getRoot and that field return the same view.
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
 * Only bind creates instances, through the private constructor. Once bind returns, no field is
 * null, and no field changes afterwards.
 */
public final class ActivityCourseDetailsBinding {
    public final Button btnCheckInAndStartScoringCdHbh;
    /**
     * Not found by id: it is the root view cast to ConstraintLayout, the same object getRoot
     * returns.
     */
    public final ConstraintLayout clCourseDetailsHbh;
    /**
     * Holds a HoleItemBinding rather than a view. bind passes the card view it finds to
     * HoleItemBinding.bind and stores what that call returns.
     */
    public final HoleItemBinding cvEighteenHolesCdHbh;
    public final HoleItemBinding cvNineHolesCdHbh;
    /**
     * The only EditText among the et fields. The other three are typed as TextView, so only this
     * one is guaranteed to be editable.
     */
    public final EditText etAttesterCdHbh;
    /**
     * Cast to TextView only, so the layout may use any TextView subclass for this id. Callers
     * should not assume it accepts typed input.
     */
    public final TextView etCourseCdHbh;
    public final TextView etStartingHoleCdHbh;
    public final TextView etTeeCdHbh;
    /**
     * Required like every other lookup, so taking this guideline out of the layout makes bind
     * throw even though it holds no content.
     */
    public final Guideline guidelineAddHbhScore;
    public final ConstraintLayout innerClCdHbh;
    public final ImageView ivUpButtonCdHbh;
    public final LinearLayout llNavigationCdHbh;
    /**
     * The same object as clCourseDetailsHbh.
     */
    private final ConstraintLayout rootView;
    public final ScrollView svCdHbh;
    public final TextView tvAddHoleByHole;
    public final TextView tvAttesterCdHbh;
    public final TextView tvCourseCdHbh;
    public final TextView tvCourseHandicapCdHbh;
    public final TextView tvHolesNumberCdHbh;
    public final TextView tvStartingHoleCdHbh;
    public final TextView tvTeeCdHbh;
    public final TextView tvUnderlineCourseCdHbh;
    public final TextView tvUnderlineHolesCdHbh;
    public final TextView tvUnderlineStartingHoleCdHbh;
    public final TextView tvUnderlineTeesCdHbh;

    /**
     * Stores each argument unchanged and performs no null checks of its own. It relies on bind to
     * have rejected any missing view before calling it.
     */
    private ActivityCourseDetailsBinding(ConstraintLayout rootView, Button btnCheckInAndStartScoringCdHbh, ConstraintLayout clCourseDetailsHbh, HoleItemBinding cvEighteenHolesCdHbh, HoleItemBinding cvNineHolesCdHbh, EditText etAttesterCdHbh, TextView etCourseCdHbh, TextView etStartingHoleCdHbh, TextView etTeeCdHbh, Guideline guidelineAddHbhScore, ConstraintLayout innerClCdHbh, ImageView ivUpButtonCdHbh, LinearLayout llNavigationCdHbh, ScrollView svCdHbh, TextView tvAddHoleByHole, TextView tvAttesterCdHbh, TextView tvCourseCdHbh, TextView tvCourseHandicapCdHbh, TextView tvHolesNumberCdHbh, TextView tvStartingHoleCdHbh, TextView tvTeeCdHbh, TextView tvUnderlineCourseCdHbh, TextView tvUnderlineHolesCdHbh, TextView tvUnderlineStartingHoleCdHbh, TextView tvUnderlineTeesCdHbh) {
        this.rootView = rootView;
        this.btnCheckInAndStartScoringCdHbh = btnCheckInAndStartScoringCdHbh;
        this.clCourseDetailsHbh = clCourseDetailsHbh;
        this.cvEighteenHolesCdHbh = cvEighteenHolesCdHbh;
        this.cvNineHolesCdHbh = cvNineHolesCdHbh;
        this.etAttesterCdHbh = etAttesterCdHbh;
        this.etCourseCdHbh = etCourseCdHbh;
        this.etStartingHoleCdHbh = etStartingHoleCdHbh;
        this.etTeeCdHbh = etTeeCdHbh;
        this.guidelineAddHbhScore = guidelineAddHbhScore;
        this.innerClCdHbh = innerClCdHbh;
        this.ivUpButtonCdHbh = ivUpButtonCdHbh;
        this.llNavigationCdHbh = llNavigationCdHbh;
        this.svCdHbh = svCdHbh;
        this.tvAddHoleByHole = tvAddHoleByHole;
        this.tvAttesterCdHbh = tvAttesterCdHbh;
        this.tvCourseCdHbh = tvCourseCdHbh;
        this.tvCourseHandicapCdHbh = tvCourseHandicapCdHbh;
        this.tvHolesNumberCdHbh = tvHolesNumberCdHbh;
        this.tvStartingHoleCdHbh = tvStartingHoleCdHbh;
        this.tvTeeCdHbh = tvTeeCdHbh;
        this.tvUnderlineCourseCdHbh = tvUnderlineCourseCdHbh;
        this.tvUnderlineHolesCdHbh = tvUnderlineHolesCdHbh;
        this.tvUnderlineStartingHoleCdHbh = tvUnderlineStartingHoleCdHbh;
        this.tvUnderlineTeesCdHbh = tvUnderlineTeesCdHbh;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root's layout params from the layout file are not applied
     * against a parent and the view stays unattached.
     */
    public static ActivityCourseDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent only to create layout params. The view joins parent through addView
     * only when attachToParent is true, which then requires a non-null parent.
     */
    public static ActivityCourseDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCourseDetailsBinding bind(View rootView) {
        // An alias of rootView, used for all the lookups. The constructor call at the end casts
        // rootView itself again.
        View view = rootView;
        // i always holds the id currently being searched for. If that search returns null, control
        // falls out of every nested if to the throw, which reports this id.
        int i = R.id.btnCheckInAndStartScoringCd_hbh;
        Button btnCheckInAndStartScoringCdHbh = (Button) ViewBindings.findChildViewById(view, R.id.btnCheckInAndStartScoringCd_hbh);
        if (btnCheckInAndStartScoringCdHbh != null) {
            // Cast right after the first lookup. If the root is not a ConstraintLayout, bind fails
            // here with ClassCastException rather than with the missing-view message.
            ConstraintLayout clCourseDetailsHbh = (ConstraintLayout) view;
            i = R.id.cvEighteenHolesCd_hbh;
            // Looked up as a plain View because it is not stored as is. It is handed to
            // HoleItemBinding.bind, which resolves the card's own children.
            View cvEighteenHolesCdHbh = ViewBindings.findChildViewById(view, R.id.cvEighteenHolesCd_hbh);
            if (cvEighteenHolesCdHbh != null) {
                // Bound at once, before the nine-hole card is looked up. Any exception raised
                // inside HoleItemBinding.bind therefore surfaces before the later lookups run, and
                // i still holds the eighteen-hole id.
                HoleItemBinding eighteenHolesBinding = HoleItemBinding.bind(cvEighteenHolesCdHbh);
                i = R.id.cvNineHolesCd_hbh;
                View cvNineHolesCdHbh = ViewBindings.findChildViewById(view, R.id.cvNineHolesCd_hbh);
                if (cvNineHolesCdHbh != null) {
                    // The nine-hole card gets its own HoleItemBinding. The two cards share one
                    // binding class, so the included layout must contain whatever
                    // HoleItemBinding.bind looks for in both places.
                    HoleItemBinding nineHolesBinding = HoleItemBinding.bind(cvNineHolesCdHbh);
                    i = R.id.etAttesterCd_hbh;
                    EditText etAttesterCdHbh = (EditText) ViewBindings.findChildViewById(view, R.id.etAttesterCd_hbh);
                    if (etAttesterCdHbh != null) {
                        i = R.id.etCourseCd_hbh;
                        TextView etCourseCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.etCourseCd_hbh);
                        if (etCourseCdHbh != null) {
                            i = R.id.etStartingHoleCd_hbh;
                            TextView etStartingHoleCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.etStartingHoleCd_hbh);
                            if (etStartingHoleCdHbh != null) {
                                i = R.id.etTeeCd_hbh;
                                TextView etTeeCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.etTeeCd_hbh);
                                if (etTeeCdHbh != null) {
                                    i = R.id.guidelineAddHbhScore;
                                    // A Guideline is a ConstraintLayout helper with no visible
                                    // content, yet it is looked up and null-checked the same way
                                    // as the visible views.
                                    Guideline guidelineAddHbhScore = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineAddHbhScore);
                                    if (guidelineAddHbhScore != null) {
                                        i = R.id.innerClCd_hbh;
                                        ConstraintLayout innerClCdHbh = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.innerClCd_hbh);
                                        if (innerClCdHbh != null) {
                                            i = R.id.ivUpButtonCd_hbh;
                                            ImageView ivUpButtonCdHbh = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUpButtonCd_hbh);
                                            if (ivUpButtonCdHbh != null) {
                                                i = R.id.llNavigationCd_hbh;
                                                LinearLayout llNavigationCdHbh = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llNavigationCd_hbh);
                                                if (llNavigationCdHbh != null) {
                                                    i = R.id.svCd_hbh;
                                                    // The ScrollView and the inner ConstraintLayout are
                                                    // both exposed, so callers can scroll the container
                                                    // or change the inner layout without looking either
                                                    // up again.
                                                    ScrollView svCdHbh = (ScrollView) ViewBindings.findChildViewById(view, R.id.svCd_hbh);
                                                    if (svCdHbh != null) {
                                                        i = R.id.tvAddHoleByHole;
                                                        TextView tvAddHoleByHole = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddHoleByHole);
                                                        if (tvAddHoleByHole != null) {
                                                            i = R.id.tvAttesterCd_hbh;
                                                            TextView tvAttesterCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvAttesterCd_hbh);
                                                            if (tvAttesterCdHbh != null) {
                                                                i = R.id.tvCourseCd_hbh;
                                                                TextView tvCourseCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvCourseCd_hbh);
                                                                if (tvCourseCdHbh != null) {
                                                                    i = R.id.tvCourseHandicapCd_hbh;
                                                                    TextView tvCourseHandicapCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvCourseHandicapCd_hbh);
                                                                    if (tvCourseHandicapCdHbh != null) {
                                                                        // The remaining text views follow the same pattern.
                                                                        // For example, if only tvUnderlineTeesCd_hbh is
                                                                        // missing, every earlier check passes, i ends as
                                                                        // that id, and the exception names it.
                                                                        i = R.id.tvHolesNumberCd_hbh;
                                                                        TextView tvHolesNumberCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvHolesNumberCd_hbh);
                                                                        if (tvHolesNumberCdHbh != null) {
                                                                            i = R.id.tvStartingHoleCd_hbh;
                                                                            TextView tvStartingHoleCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvStartingHoleCd_hbh);
                                                                            if (tvStartingHoleCdHbh != null) {
                                                                                i = R.id.tvTeeCd_hbh;
                                                                                TextView tvTeeCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvTeeCd_hbh);
                                                                                if (tvTeeCdHbh != null) {
                                                                                    i = R.id.tvUnderlineCourseCd_hbh;
                                                                                    TextView tvUnderlineCourseCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnderlineCourseCd_hbh);
                                                                                    if (tvUnderlineCourseCdHbh != null) {
                                                                                        i = R.id.tvUnderlineHolesCd_hbh;
                                                                                        TextView tvUnderlineHolesCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnderlineHolesCd_hbh);
                                                                                        if (tvUnderlineHolesCdHbh != null) {
                                                                                            i = R.id.tvUnderlineStartingHoleCd_hbh;
                                                                                            TextView tvUnderlineStartingHoleCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnderlineStartingHoleCd_hbh);
                                                                                            if (tvUnderlineStartingHoleCdHbh != null) {
                                                                                                i = R.id.tvUnderlineTeesCd_hbh;
                                                                                                TextView tvUnderlineTeesCdHbh = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnderlineTeesCd_hbh);
                                                                                                if (tvUnderlineTeesCdHbh != null) {
                                                                                                    // rootView is cast again here, so clCourseDetailsHbh
                                                                                                    // and rootView end up as one object. The
                                                                                                    // HoleItemBinding wrappers are stored in place of
                                                                                                    // the raw card views.
                                                                                                    return new ActivityCourseDetailsBinding((ConstraintLayout) rootView, btnCheckInAndStartScoringCdHbh, clCourseDetailsHbh, eighteenHolesBinding, nineHolesBinding, etAttesterCdHbh, etCourseCdHbh, etStartingHoleCdHbh, etTeeCdHbh, guidelineAddHbhScore, innerClCdHbh, ivUpButtonCdHbh, llNavigationCdHbh, svCdHbh, tvAddHoleByHole, tvAttesterCdHbh, tvCourseCdHbh, tvCourseHandicapCdHbh, tvHolesNumberCdHbh, tvStartingHoleCdHbh, tvTeeCdHbh, tvUnderlineCourseCdHbh, tvUnderlineHolesCdHbh, tvUnderlineStartingHoleCdHbh, tvUnderlineTeesCdHbh);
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
                }
            }
        }
        // Runs only after some lookup returned null. getResourceName expands i into
        // package:id/entry form, so a missing R.id.tvTeeCd_hbh produces a message ending in
        // ":id/tvTeeCd_hbh".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
