/*
 * Binds the enter_scores_item_fragment layout, whose root ConstraintLayout holds a Spinner, an
 * ImageView and four TextViews. bind finds the children by id in a set order and throws as soon as
 * one is missing. The passed view, cast to ConstraintLayout, serves both as the private root and
 * as the public firstItem field. inflate creates the tree from the layout and passes it to bind.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;


public final class EnterScoresItemFragmentBinding
{
    public final Spinner dropdown;
    public final ImageView dropdownImage;
    public final ConstraintLayout firstItem;
    public final TextView focusUnderline;
    public final TextView number;
    public final TextView scoreTv;
    public final TextView scoreUnderlineTv;
    /**
     * Same instance as firstItem; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    private EnterScoresItemFragmentBinding(final ConstraintLayout rootView, final Spinner dropdown, final ImageView dropdownImage, final ConstraintLayout firstItem, final TextView focusUnderline, final TextView number, final TextView scoreTv, final TextView scoreUnderlineTv) {
        this.rootView = rootView;
        this.dropdown = dropdown;
        this.dropdownImage = dropdownImage;
        this.firstItem = firstItem;
        this.focusUnderline = focusUnderline;
        this.number = number;
        this.scoreTv = scoreTv;
        this.scoreUnderlineTv = scoreUnderlineTv;
    }

    /**
     * id tracks the child being searched, so a tree without number, for example, throws with
     * R.id.number in the message, and the scoreTv and scoreUnderlineTv lookups never happen.
     */
    public static EnterScoresItemFragmentBinding bind(final View view) {
        // id of the view looked up last, reported when that view is missing
        int id = R.id.dropdown;
        final Spinner spinner = (Spinner)ViewBindings.findChildViewById(view, R.id.dropdown);
        if (spinner != null) {
            id = R.id.dropdownImage;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.dropdownImage);
            if (imageView != null) {
                // The root is cast, not looked up. This runs only after dropdown and dropdownImage
                // were found, and a root that is not a ConstraintLayout throws ClassCastException.
                final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                id = R.id.focusUnderline;
                final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.focusUnderline);
                if (textView != null) {
                    id = R.id.number;
                    final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.number);
                    if (textView2 != null) {
                        id = R.id.scoreTv;
                        final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.scoreTv);
                        if (textView3 != null) {
                            id = R.id.scoreUnderlineTv;
                            final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.scoreUnderlineTv);
                            if (textView4 != null) {
                                // constraintLayout fills both rootView and firstItem.
                                return new EnterScoresItemFragmentBinding(constraintLayout, spinner, imageView, constraintLayout, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource of the last id set.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EnterScoresItemFragmentBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout parameters, but the inflater never attaches. When b is true,
     * addView adds the view, and viewGroup must then be non-null.
     */
    public static EnterScoresItemFragmentBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.enter_scores_item_fragment, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
