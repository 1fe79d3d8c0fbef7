/*
 * Turns the general_play_event layout into an object exposing its continue and delete buttons, an
 * event ConstraintLayout and CardView, and eight text views for labels, values and underlines.
 * inflate builds the tree and calls bind, which resolves twelve ids in turn and calls the private
 * constructor only when all of them are present. The root LinearLayout is held twice: privately as
 * rootView for getRoot, and publicly as llEventGp.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class GeneralPlayEventBinding implements ViewBinding {
    /**
     * Looked up first in bind, so a layout lacking btn_continue_round_gp fails before any other
     * child is checked.
     */
    @NonNull
    public final Button btnContinueRoundGp;

    @NonNull
    public final Button btnDeleteRoundGp;

    @NonNull
    public final ConstraintLayout clEventGp;

    @NonNull
    public final CardView cvEventGp;

    /**
     * Not found by id: bind assigns the root view itself here, so llEventGp and getRoot return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout llEventGp;

    /**
     * Declared among the public fields but private; callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBottomUnderlineGp;

    @NonNull
    public final TextView tvCheckInTimeGp;

    @NonNull
    public final TextView tvCheckInTimeValueGp;

    @NonNull
    public final TextView tvCourseNameGp;

    @NonNull
    public final TextView tvCourseNameValueGp;

    @NonNull
    public final TextView tvThruGp;

    @NonNull
    public final TextView tvThruValueGp;

    @NonNull
    public final TextView tvTopUnderlineGp;

    @NonNull
    public static GeneralPlayEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralPlayEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs. Attaching
        // is then done by hand only when requested, and requires parent to be non-null.
        View inflate = inflater.inflate(R.layout.general_play_event, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order differs from field declaration order for rootView, which comes first here,
     * and bind must pass arguments in this order.
     */
    private GeneralPlayEventBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinueRoundGp, @NonNull Button btnDeleteRoundGp, @NonNull ConstraintLayout clEventGp, @NonNull CardView cvEventGp, @NonNull LinearLayout llEventGp, @NonNull TextView tvBottomUnderlineGp, @NonNull TextView tvCheckInTimeGp, @NonNull TextView tvCheckInTimeValueGp, @NonNull TextView tvCourseNameGp, @NonNull TextView tvCourseNameValueGp, @NonNull TextView tvThruGp, @NonNull TextView tvThruValueGp, @NonNull TextView tvTopUnderlineGp) {
        this.rootView = rootView;
        this.btnContinueRoundGp = btnContinueRoundGp;
        this.btnDeleteRoundGp = btnDeleteRoundGp;
        this.clEventGp = clEventGp;
        this.cvEventGp = cvEventGp;
        this.llEventGp = llEventGp;
        this.tvBottomUnderlineGp = tvBottomUnderlineGp;
        this.tvCheckInTimeGp = tvCheckInTimeGp;
        this.tvCheckInTimeValueGp = tvCheckInTimeValueGp;
        this.tvCourseNameGp = tvCourseNameGp;
        this.tvCourseNameValueGp = tvCourseNameValueGp;
        this.tvThruGp = tvThruGp;
        this.tvThruValueGp = tvThruValueGp;
        this.tvTopUnderlineGp = tvTopUnderlineGp;
    }

    @NonNull
    public static GeneralPlayEventBinding bind(@NonNull View view) {
        // id is set before each lookup so the exception names the first absent child. For example,
        // if both buttons and cl_event_gp exist but cv_event_gp does not, the message uses
        // R.id.cv_event_gp.
        int id = R.id.btn_continue_round_gp;
        Button continueButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_continue_round_gp);
        if (continueButton != null) {
            id = R.id.btn_delete_round_gp;
            Button deleteButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_delete_round_gp);
            if (deleteButton != null) {
                id = R.id.cl_event_gp;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_event_gp);
                if (constraintLayout != null) {
                    id = R.id.cv_event_gp;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_event_gp);
                    if (cardView != null) {
                        // The root cast happens only after the buttons, constraint layout and card
                        // view are found. A root that is not a LinearLayout therefore passes those
                        // checks and then throws ClassCastException here rather than the
                        // missing-view exception.
                        LinearLayout linearLayout = (LinearLayout) view;
                        // Text views are checked from the bottom underline through the top
                        // underline; a missing one stops the chain and leaves later ones
                        // unchecked.
                        id = R.id.tv_bottom_underline_gp;
                        TextView bottomUnderline = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bottom_underline_gp);
                        if (bottomUnderline != null) {
                            id = R.id.tv_check_in_time_gp;
                            TextView checkInTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_check_in_time_gp);
                            if (checkInTime != null) {
                                id = R.id.tv_check_in_time_value_gp;
                                TextView checkInTimeValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_check_in_time_value_gp);
                                if (checkInTimeValue != null) {
                                    id = R.id.tv_course_name_gp;
                                    TextView courseName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_course_name_gp);
                                    if (courseName != null) {
                                        id = R.id.tv_course_name_value_gp;
                                        TextView courseNameValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_course_name_value_gp);
                                        if (courseNameValue != null) {
                                            id = R.id.tv_thru_gp;
                                            TextView thru = (TextView) ViewBindings.findChildViewById(view, R.id.tv_thru_gp);
                                            if (thru != null) {
                                                id = R.id.tv_thru_value_gp;
                                                TextView thruValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_thru_value_gp);
                                                if (thruValue != null) {
                                                    id = R.id.tv_top_underline_gp;
                                                    TextView topUnderline = (TextView) ViewBindings.findChildViewById(view, R.id.tv_top_underline_gp);
                                                    if (topUnderline != null) {
                                                        // Only path that returns, reached once all twelve
                                                        // lookups succeed.
                                                        return new GeneralPlayEventBinding(linearLayout, continueButton, deleteButton, constraintLayout, cardView, linearLayout, bottomUnderline, checkInTime, checkInTimeValue, courseName, courseNameValue, thru, thruValue, topUnderline);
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
        // Any failed check lands here, and getResourceName converts the tracked id to its full
        // name for the message. For example, it names tv_thru_value_gp when only that view is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
