/*
 * Binds the enter_scores_fragment_dcp layout, a ConstraintLayout root with one TextView and three
 * FrameLayouts. bind looks up the four children by id in order and throws on the first that is
 * missing; only then is the passed view cast to ConstraintLayout and kept as the root. inflate
 * builds the layout and hands it to bind.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

import androidx.viewbinding.ViewBindings;

public final class EnterScoresFragmentDcpBinding
{
    public final TextView dcpSkill;
    public final FrameLayout firstDropdownItem;
    public final FrameLayout secondDropdownItem;
    private final ConstraintLayout rootView;
    public final FrameLayout thirdDropdownItem;

    private EnterScoresFragmentDcpBinding(final ConstraintLayout rootView, final TextView dcpSkill, final FrameLayout firstDropdownItem, final FrameLayout secondDropdownItem, final FrameLayout thirdDropdownItem) {
        this.rootView = rootView;
        this.dcpSkill = dcpSkill;
        this.firstDropdownItem = firstDropdownItem;
        this.secondDropdownItem = secondDropdownItem;
        this.thirdDropdownItem = thirdDropdownItem;
    }

    /**
     * id follows the lookups, so if, for instance, secondDropdownItem is absent, the throw names
     * it and thirdDropdownItem is never searched.
     */
    public static EnterScoresFragmentDcpBinding bind(final View view) {
        // id of the view looked up last, reported when that view is missing
        int id = R.id.dcpSkill;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.dcpSkill);
        if (textView != null) {
            id = R.id.firstDropdownItem;
            final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.firstDropdownItem);
            if (frameLayout != null) {
                id = R.id.secondDropdownItem;
                final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, R.id.secondDropdownItem);
                if (frameLayout2 != null) {
                    id = R.id.thirdDropdownItem;
                    final FrameLayout frameLayout3 = (FrameLayout)ViewBindings.findChildViewById(view, R.id.thirdDropdownItem);
                    if (frameLayout3 != null) {
                        // The root is cast only after all four lookups succeed, so a missing child
                        // is reported before a root of the wrong class would be.
                        return new EnterScoresFragmentDcpBinding((ConstraintLayout)view, textView, frameLayout, frameLayout2, frameLayout3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EnterScoresFragmentDcpBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated without attaching and is added through addView only when b is true,
     * which then needs a non-null viewGroup.
     */
    public static EnterScoresFragmentDcpBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.enter_scores_fragment_dcp, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
