/*
 * Binds item_ss_hole, a LinearLayout root, to typed fields: an EditText, two TextViews, four
 * LinearLayouts found below the root, and holeContainer, which is the root itself. bind looks up
 * seven children in a fixed order and builds the binding only when all of them exist. Both inflate
 * overloads end in bind.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemSsHoleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout blackUnderline;

    @NonNull
    public final LinearLayout centerLine;

    @NonNull
    public final EditText enterScoreSS;

    /**
     * Always the same object as rootView. bind passes the root for both, so this field and
     * getRoot() return one view.
     */
    @NonNull
    public final LinearLayout holeContainer;

    @NonNull
    public final TextView holeNumber;

    @NonNull
    public final TextView holeParYds;

    @NonNull
    public final LinearLayout leftLine;

    @NonNull
    public final LinearLayout rightLine;

    /**
     * Nine arguments, five of them LinearLayouts; the order must match the call in bind, because
     * swapping two of these would compile but misbind the fields.
     */
    private ItemSsHoleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blackUnderline, @NonNull LinearLayout centerLine, @NonNull EditText enterScoreSS, @NonNull LinearLayout holeContainer, @NonNull TextView holeNumber, @NonNull TextView holeParYds, @NonNull LinearLayout leftLine, @NonNull LinearLayout rightLine) {
        this.rootView = rootView;
        this.blackUnderline = blackUnderline;
        this.centerLine = centerLine;
        this.enterScoreSS = enterScoreSS;
        this.holeContainer = holeContainer;
        this.holeNumber = holeNumber;
        this.holeParYds = holeParYds;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent, the inflater gives the root no layout params, so its layout attributes
     * take effect only once a caller adds it to a parent.
     */
    @NonNull
    public static ItemSsHoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSsHoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; when attachToParent is true, the root is added
        // by addView just below.
        View root = inflater.inflate(R.layout.item_ss_hole, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSsHoleBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if black_underline and center_line exist but
        // enter_score_SS does not, id holds R.id.enter_score_SS when the exception is built.
        int id = R.id.black_underline;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.black_underline);
        if (linearLayout != null) {
            id = R.id.center_line;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.center_line);
            if (linearLayout2 != null) {
                id = R.id.enter_score_SS;
                EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.enter_score_SS);
                if (editText != null) {
                    // The root is taken as holeContainer rather than looked up, because
                    // findChildViewById only searches the root's children. The cast comes after
                    // the first three lookups, so a missing view among those is reported before a
                    // wrong root type could throw ClassCastException.
                    final LinearLayout linearLayout3 = (LinearLayout) rootView;
                    id = R.id.hole_number;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.hole_number);
                    if (textView != null) {
                        id = R.id.hole_par_yds;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hole_par_yds);
                        if (textView2 != null) {
                            id = R.id.left_line;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.left_line);
                            if (linearLayout4 != null) {
                                id = R.id.right_line;
                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.right_line);
                                if (linearLayout5 != null) {
                                    // The root is passed twice, first as rootView and then as
                                    // holeContainer.
                                    return new ItemSsHoleBinding(linearLayout3, linearLayout, linearLayout2, editText, linearLayout3, textView, textView2, linearLayout4, linearLayout5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any one of the seven lookups returns null; only the first missing id is
        // named, even if later ones are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
