/*
 * Binds the digital scorecards description page to typed references along the same path: the
 * layout is inflated detached, optionally added to a parent, and passed to bind. bind checks nine
 * children in a fixed order and throws a NullPointerException naming the first missing ID. One
 * child, markerDetailsView, is wrapped in its own DigitalScorecardsRoundedViewBinding, so that
 * nested binding is built before the remaining views are looked up.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

/**
 * The private constructor means instances come only from bind, so every field is non-null once an
 * instance is created.
 */
public final class PageDigitalScorecardsDescriptionActivityBinding {
    private final ConstraintLayout rootView;
    /**
     * Holds the nested binding rather than the raw view; the children under markerDetailsView are
     * reached through it.
     */
    public final DigitalScorecardsRoundedViewBinding markerDetailsView;
    public final TextView message;
    public final ScrollView scrollView;
    public final AppCompatButton ssContinueBtn;
    public final TextView ssLeagueName;
    public final TextView ssLogOut;
    public final TextView ssLogOutArrow;
    public final LinearLayout ssLogOutElements;
    public final TextView welcomeMessage;

    /**
     * Inflates without a parent, so the root is not attached and the caller must place it.
     */
    public static PageDigitalScorecardsDescriptionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * A given parent is passed to the inflater only for layout params; addView does the attaching,
     * so a null parent with attachToParent true throws at addView.
     */
    public static PageDigitalScorecardsDescriptionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_digital_scorecards_description_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Typed root accessor; getRoot returns the same object as a View.
     */
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    private PageDigitalScorecardsDescriptionActivityBinding(ConstraintLayout rootView, DigitalScorecardsRoundedViewBinding
            markerDetailsView, TextView message, ScrollView scrollView, AppCompatButton ssContinueBtn, TextView ssLeagueName
            , TextView ssLogOut, TextView ssLogOutArrow, LinearLayout ssLogOutElements, TextView welcomeMessage) {
        this.rootView = rootView;
        this.markerDetailsView = markerDetailsView;
        this.message = message;
        this.scrollView = scrollView;
        this.ssContinueBtn = ssContinueBtn;
        this.ssLeagueName = ssLeagueName;
        this.ssLogOut = ssLogOut;
        this.ssLogOutArrow = ssLogOutArrow;
        this.ssLogOutElements = ssLogOutElements;
        this.welcomeMessage = welcomeMessage;
    }

    /**
     * rootView must be a ConstraintLayout, because it is cast directly in the final constructor
     * call. That cast runs only after all nine lookups succeed.
     */
    public static PageDigitalScorecardsDescriptionActivityBinding bind(View rootView) {
        int missingId;
        // Looked up as a plain View, because only the nested binding needs its concrete type.
        View markerDetailsView = ViewBindings.findChildViewById(rootView, R.id.markerDetailsView);
        if (markerDetailsView != null) {
            // The nested bind runs before message is checked, so any exception it throws surfaces
            // before later missing views in this layout can be reported.
            DigitalScorecardsRoundedViewBinding binding_markerDetailsView = DigitalScorecardsRoundedViewBinding.bind(markerDetailsView);

            TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
            if (message != null) {

                // The field is named scrollView but the layout ID is scroll_view, and the
                // missing-ID message uses that ID.
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                if (scrollView != null) {

                    AppCompatButton ssContinueBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.ssContinueBtn);
                    if (ssContinueBtn != null) {

                        TextView ssLeagueName = (TextView) ViewBindings.findChildViewById(rootView, R.id.ssLeagueName);
                        if (ssLeagueName != null) {

                            TextView ssLogOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.ssLogOut);
                            if (ssLogOut != null) {

                                TextView ssLogOutArrow = (TextView) ViewBindings.findChildViewById(rootView, R.id.ssLogOutArrow);
                                if (ssLogOutArrow != null) {

                                    LinearLayout ssLogOutElements = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ssLogOutElements);
                                    if (ssLogOutElements != null) {

                                        TextView welcomeMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.welcomeMessage);
                                        if (welcomeMessage != null) {
                                            return new PageDigitalScorecardsDescriptionActivityBinding((ConstraintLayout)
                                                    rootView, binding_markerDetailsView, message, scrollView, ssContinueBtn, ssLeagueName, ssLogOut, ssLogOutArrow, ssLogOutElements, welcomeMessage);
                                        }
                                        // Only the first failing lookup in order is recorded. For
                                        // example, with ssLogOut and welcomeMessage both absent,
                                        // the message names ssLogOut.
                                        missingId = R.id.welcomeMessage;
                                    } else {
                                        missingId = R.id.ssLogOutElements;
                                    }
                                } else {
                                    missingId = R.id.ssLogOutArrow;
                                }
                            } else {
                                missingId = R.id.ssLogOut;
                            }
                        } else {
                            missingId = R.id.ssLeagueName;
                        }
                    } else {
                        missingId = R.id.ssContinueBtn;
                    }
                } else {
                    missingId = R.id.scroll_view;
                }
            } else {
                missingId = R.id.message;
            }
        } else {
            missingId = R.id.markerDetailsView;
        }
        // Resolves the int ID to its package:type/entry name for the exception text.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
