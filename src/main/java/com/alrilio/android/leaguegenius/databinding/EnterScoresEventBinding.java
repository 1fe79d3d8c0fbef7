/*
 * Binds the views of the enter_scores_event layout: a root LinearLayout holding a button, a
 * ConstraintLayout, a CardView and eight TextViews. inflate builds the tree from that layout and
 * passes it to bind, which finds each child by id in a fixed order and throws at the first one
 * that is absent. The root is the view passed in, cast rather than looked up. It fills both the
 * private rootView and the public llEventEs field, so the two always refer to one object.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;


public final class EnterScoresEventBinding
{
    public final Button btnContinueRoundEs;
    public final ConstraintLayout clEventEs;
    public final CardView cvEventEs;
    public final LinearLayout llEventEs;
    /**
     * Holds the view passed to bind; getRoot returns it, and it is the same instance as llEventEs.
     */
    private final LinearLayout rootView;
    public final TextView tvBottomUnderlineEs;
    public final TextView tvCheckInTimeEs;
    public final TextView tvCheckInTimeValueEs;
    public final TextView tvEventNameEs;
    public final TextView tvEventNameValueEs;
    public final TextView tvThruEs;
    public final TextView tvThruValueEs;
    public final TextView tvTopUnderlineEs;

    private EnterScoresEventBinding(final LinearLayout rootView, final Button btnContinueRoundEs, final ConstraintLayout clEventEs, final CardView cvEventEs, final LinearLayout llEventEs, final TextView tvBottomUnderlineEs, final TextView tvCheckInTimeEs, final TextView tvCheckInTimeValueEs, final TextView tvEventNameEs, final TextView tvEventNameValueEs, final TextView tvThruEs, final TextView tvThruValueEs, final TextView tvTopUnderlineEs) {
        this.rootView = rootView;
        this.btnContinueRoundEs = btnContinueRoundEs;
        this.clEventEs = clEventEs;
        this.cvEventEs = cvEventEs;
        this.llEventEs = llEventEs;
        this.tvBottomUnderlineEs = tvBottomUnderlineEs;
        this.tvCheckInTimeEs = tvCheckInTimeEs;
        this.tvCheckInTimeValueEs = tvCheckInTimeValueEs;
        this.tvEventNameEs = tvEventNameEs;
        this.tvEventNameValueEs = tvEventNameValueEs;
        this.tvThruEs = tvThruEs;
        this.tvThruValueEs = tvThruValueEs;
        this.tvTopUnderlineEs = tvTopUnderlineEs;
    }

    /**
     * Lookups run from btnContinueRoundEs through tvTopUnderlineEs, each nested in the previous
     * null check, with id set just before each call so it identifies the first child that is
     * missing. A tree lacking tvThruEs, say, ends with id equal to R.id.tvThruEs, and the lookups
     * for tvThruValueEs and tvTopUnderlineEs are skipped.
     */
    public static EnterScoresEventBinding bind(final View view) {
        // id of the view looked up last, reported when that view is missing
        int id = R.id.btnContinueRoundEs;
        final Button button = (Button)ViewBindings.findChildViewById(view, R.id.btnContinueRoundEs);
        if (button != null) {
            id = R.id.clEventEs;
            final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clEventEs);
            if (constraintLayout != null) {
                id = R.id.cvEventEs;
                final CardView cardView = (CardView)ViewBindings.findChildViewById(view, R.id.cvEventEs);
                if (cardView != null) {
                    // The passed view is the root, so it is cast instead of searched for. The cast
                    // runs only once the first three children exist, and it fails with
                    // ClassCastException if the root is not a LinearLayout.
                    final LinearLayout linearLayout = (LinearLayout)view;
                    id = R.id.tvBottomUnderlineEs;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvBottomUnderlineEs);
                    if (textView != null) {
                        id = R.id.tvCheckInTimeEs;
                        final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tvCheckInTimeEs);
                        if (textView2 != null) {
                            id = R.id.tvCheckInTimeValueEs;
                            final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.tvCheckInTimeValueEs);
                            if (textView3 != null) {
                                id = R.id.tvEventNameEs;
                                final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.tvEventNameEs);
                                if (textView4 != null) {
                                    id = R.id.tvEventNameValueEs;
                                    final TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id.tvEventNameValueEs);
                                    if (textView5 != null) {
                                        id = R.id.tvThruEs;
                                        final TextView textView6 = (TextView)ViewBindings.findChildViewById(view, R.id.tvThruEs);
                                        if (textView6 != null) {
                                            id = R.id.tvThruValueEs;
                                            final TextView textView7 = (TextView)ViewBindings.findChildViewById(view, R.id.tvThruValueEs);
                                            if (textView7 != null) {
                                                id = R.id.tvTopUnderlineEs;
                                                final TextView textView8 = (TextView)ViewBindings.findChildViewById(view, R.id.tvTopUnderlineEs);
                                                if (textView8 != null) {
                                                    // linearLayout appears twice, as rootView and as
                                                    // llEventEs.
                                                    return new EnterScoresEventBinding(linearLayout, button, constraintLayout, cardView, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        // Only reached on a null lookup; getResourceName turns the last assigned id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EnterScoresEventBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root has no parent layout parameters and stays detached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is passed as false, so viewGroup only shapes the layout parameters. When b is
     * true the view is added with addView before bind runs, and viewGroup must then not be null.
     */
    public static EnterScoresEventBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.enter_scores_event, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
