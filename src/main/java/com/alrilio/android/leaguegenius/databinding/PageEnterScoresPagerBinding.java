/*
 * Binds the pager screen's layout: the root ConstraintLayout, a nested action bar wrapped in its
 * own binding, and a ViewPager2. Both inflate methods end in bind, which builds an instance only
 * when both child views exist.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alrilio.android.leaguegenius.R;

public final class PageEnterScoresPagerBinding {
    /**
     * Not a plain view. bind finds the included view by id and wraps it with that binding's own
     * bind, so a failure inside it comes from that call.
     */
    public final DigitalScorecardsActionBarBinding enterScoresPagerActionBar;
    public final ConstraintLayout enterScoresPagerRoot;
    public final ViewPager2 pager;
    private final ConstraintLayout rootView;

    public static PageEnterScoresPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static PageEnterScoresPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_enter_scores_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    private PageEnterScoresPagerBinding(ConstraintLayout rootView, DigitalScorecardsActionBarBinding enterScoresPagerActionBar, ConstraintLayout enterScoresPagerRoot, ViewPager2 pager) {
        this.rootView = rootView;
        this.enterScoresPagerActionBar = enterScoresPagerActionBar;
        this.enterScoresPagerRoot = enterScoresPagerRoot;
        this.pager = pager;
    }

    public static PageEnterScoresPagerBinding bind(View rootView) {
        int id = R.id.enterScoresPagerActionBar;
        View enterScoresPagerActionBar = ViewBindings.findChildViewById(rootView, R.id.enterScoresPagerActionBar);
        if (enterScoresPagerActionBar != null) {
            DigitalScorecardsActionBarBinding bind = DigitalScorecardsActionBarBinding.bind(enterScoresPagerActionBar);
            // The root doubles as enterScoresPagerRoot, so both fields hold the same
            // ConstraintLayout. The cast throws ClassCastException if the root is of another type.
            ConstraintLayout enterScoresPagerRoot = (ConstraintLayout) rootView;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.pager);
            if (pager != null) {
                return new PageEnterScoresPagerBinding(enterScoresPagerRoot, bind, enterScoresPagerRoot, pager);
            }
            // id changes only after pager turns out to be null, so the message names pager. When
            // the action bar is missing, id still holds its initial constant.
            id = R.id.pager;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
