/*
 * Binds the enter_scores_summary_cell layout: a RelativeLayout root with an EditText, a
 * LinearLayout, an ImageView and two TextViews. bind searches the children by id in a fixed order
 * and throws on the first absent one. Along the way it casts the passed view to RelativeLayout for
 * use both as the private root and as rlSummaryCell. The inflate methods build the layout and hand
 * it to bind.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

import androidx.viewbinding.ViewBindings;

public final class EnterScoresSummaryCellBinding
{
    public final EditText etSummaryCell;
    public final LinearLayout etUnderlineSummaryCell;
    public final ImageView ivSummaryCell;
    public final RelativeLayout rlSummaryCell;
    /**
     * Same object as rlSummaryCell, returned by getRoot.
     */
    private final RelativeLayout rootView;
    public final TextView tvHandicapBulletsSummaryCell;
    public final TextView tvYellowMark;

    private EnterScoresSummaryCellBinding(final RelativeLayout rootView, final EditText etSummaryCell, final LinearLayout etUnderlineSummaryCell, final ImageView ivSummaryCell, final RelativeLayout rlSummaryCell, final TextView tvHandicapBulletsSummaryCell, final TextView tvYellowMark) {
        this.rootView = rootView;
        this.etSummaryCell = etSummaryCell;
        this.etUnderlineSummaryCell = etUnderlineSummaryCell;
        this.ivSummaryCell = ivSummaryCell;
        this.rlSummaryCell = rlSummaryCell;
        this.tvHandicapBulletsSummaryCell = tvHandicapBulletsSummaryCell;
        this.tvYellowMark = tvYellowMark;
    }

    /**
     * Lookups nest inside each other's null checks, and id is set just before each one. So a
     * missing etUnderlineSummaryCell, for example, ends the search there and the throw names that
     * id.
     */
    public static EnterScoresSummaryCellBinding bind(final View view) {
        // id of the view looked up last, reported when that view is missing
        int id = R.id.etSummaryCell;
        final EditText editText = (EditText)ViewBindings.findChildViewById(view, R.id.etSummaryCell);
        if (editText != null) {
            id = R.id.etUnderlineSummaryCell;
            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.etUnderlineSummaryCell);
            if (linearLayout != null) {
                id = R.id.ivSummaryCell;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.ivSummaryCell);
                if (imageView != null) {
                    // Cast only after the first three children exist; it raises ClassCastException
                    // if the root is another view class.
                    final RelativeLayout relativeLayout = (RelativeLayout)view;
                    id = R.id.tvHandicapBulletsSummaryCell;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvHandicapBulletsSummaryCell);
                    if (textView != null) {
                        id = R.id.tvYellowMark;
                        final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tvYellowMark);
                        if (textView2 != null) {
                            // relativeLayout is passed twice, as rootView and as rlSummaryCell.
                            return new EnterScoresSummaryCellBinding(relativeLayout, editText, linearLayout, imageView, relativeLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the full name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EnterScoresSummaryCellBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching. When b is true, addView attaches the view before bind runs, so
     * viewGroup must be non-null, and a later bind failure leaves the view added.
     */
    public static EnterScoresSummaryCellBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.enter_scores_summary_cell, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
