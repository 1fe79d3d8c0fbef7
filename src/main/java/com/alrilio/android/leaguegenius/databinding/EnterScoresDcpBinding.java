/*
 * Gives typed access to the views of the enter_scores_dcp layout. Either inflate method inflates
 * that layout and hands the new tree to bind, which looks up each required child by id in a fixed
 * order and keeps the references in public final fields. The root view is not looked up: bind
 * casts the passed view itself to RelativeLayout and stores it both as the private root and as
 * enterScoresSs. If any child is absent, no binding is built and bind throws instead.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

import androidx.viewbinding.ViewBindings;

public final class EnterScoresDcpBinding
{
    /**
     * Same object as enterScoresSs; it is exposed only through getRoot so callers can attach or
     * return the whole tree.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout actionBarLayout;
    public final TextView backImage;
    public final FrameLayout chipFrameLayout;
    public final FrameLayout driveFrameLayout;
    public final RelativeLayout enterScoresSs;
    public final LinearLayout headerSs;
    public final LinearLayout linearLayout;
    public final FrameLayout puttFrameLayout;
    public final TextView ssNext;
    public final TextView ssPlayerName;
    public final TextView ssPrev;
    public final TextView title;
    public final TextView viewResultsBtn;

    private EnterScoresDcpBinding(final RelativeLayout rootView, final RelativeLayout actionBarLayout, final TextView backImage, final FrameLayout chipFrameLayout, final FrameLayout driveFrameLayout, final RelativeLayout enterScoresSs, final LinearLayout headerSs, final LinearLayout linearLayout, final FrameLayout puttFrameLayout, final TextView ssNext, final TextView ssPlayerName, final TextView ssPrev, final TextView title, final TextView viewResultsBtn) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.backImage = backImage;
        this.chipFrameLayout = chipFrameLayout;
        this.driveFrameLayout = driveFrameLayout;
        this.enterScoresSs = enterScoresSs;
        this.headerSs = headerSs;
        this.linearLayout = linearLayout;
        this.puttFrameLayout = puttFrameLayout;
        this.ssNext = ssNext;
        this.ssPlayerName = ssPlayerName;
        this.ssPrev = ssPrev;
        this.title = title;
        this.viewResultsBtn = viewResultsBtn;
    }

    /**
     * Each lookup sits inside the previous one's null check, so the search stops at the first
     * missing child. id is updated just before every lookup, so it names exactly that child when
     * control falls through to the throw. For example, if ssNext is absent, the lookups for
     * ssPlayerName, ssPrev, title and viewResultsBtn never run and the message names ssNext.
     */
    public static EnterScoresDcpBinding bind(final View view) {
        // id of the view looked up last, reported when that view is missing
        int id = R.id.actionBarLayout;
        final RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.actionBarLayout);
        if (relativeLayout != null) {
            id = R.id.backImage;
            final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.backImage);
            if (textView != null) {
                id = R.id.chipFrameLayout;
                final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.chipFrameLayout);
                if (frameLayout != null) {
                    id = R.id.driveFrameLayout;
                    final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, R.id.driveFrameLayout);
                    if (frameLayout2 != null) {
                        // The passed view is the layout root itself, so it is cast rather than
                        // searched for. This cast runs only after the first four children were
                        // found, and a root of another class raises ClassCastException here.
                        final RelativeLayout relativeLayout2 = (RelativeLayout)view;
                        id = R.id.headerSs;
                        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.headerSs);
                        if (linearLayout != null) {
                            id = R.id.linear_layout;
                            final LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linear_layout);
                            if (linearLayout3 != null) {
                                id = R.id.puttFrameLayout;
                                final FrameLayout frameLayout3 = (FrameLayout)ViewBindings.findChildViewById(view, R.id.puttFrameLayout);
                                if (frameLayout3 != null) {
                                    id = R.id.ssNext;
                                    final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.ssNext);
                                    if (textView2 != null) {
                                        id = R.id.ssPlayerName;
                                        final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.ssPlayerName);
                                        if (textView3 != null) {
                                            id = R.id.ssPrev;
                                            final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.ssPrev);
                                            if (textView4 != null) {
                                                id = R.id.title;
                                                final TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id.title);
                                                if (textView5 != null) {
                                                    id = R.id.viewResultsBtn;
                                                    final TextView textView6 = (TextView)ViewBindings.findChildViewById(view, R.id.viewResultsBtn);
                                                    if (textView6 != null) {
                                                        // relativeLayout2 is passed twice, filling both
                                                        // rootView and enterScoresSs.
                                                        return new EnterScoresDcpBinding(relativeLayout2, relativeLayout, textView, frameLayout, frameLayout2, relativeLayout2, linearLayout, linearLayout3, frameLayout3, textView2, textView3, textView4, textView5, textView6);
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
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the id set last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so the root gets no layout parameters from one and is not attached.
     */
    public static EnterScoresDcpBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is told never to attach, so the parent only supplies layout parameters.
     * Attaching happens through addView when b is true, which requires a non-null viewGroup. bind
     * runs after attaching, so a missing child throws with the view already added.
     */
    public static EnterScoresDcpBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.enter_scores_dcp, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
