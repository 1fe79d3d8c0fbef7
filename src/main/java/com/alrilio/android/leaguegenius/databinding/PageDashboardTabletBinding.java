/*
 * Binds the tablet dashboard layout to typed view references. inflate builds the view tree from
 * R.layout.page_dashboard_tablet, optionally adds it to a parent, and hands it to bind. bind looks
 * up each required child by ID and casts it. The lookups run in a fixed order inside nested null
 * checks, so the constructor is reached only when every view is present. Otherwise the first
 * missing ID in that order becomes a NullPointerException naming the resource. The root
 * RelativeLayout is stored twice, as rootView and as layout; getRoot exposes it as a plain View,
 * while getRoot_2 keeps its concrete type.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

/**
 * Holds final references to the views of one inflated tree. Instances come only from bind because
 * the constructor is private, so every public field is non-null once an instance exists.
 */
public final class PageDashboardTabletBinding {
    /**
     * Root of the bound tree and the same object as layout, since bind passes its cast root for
     * both parameters.
     */
    private final RelativeLayout rootView;
    public final ImageView exit;
    public final ImageView glgLogoDashboard;
    public final RelativeLayout header;
    public final RelativeLayout layout;
    public final LinearLayout legalContent;
    public final ImageView listBtn;
    public final LinearLayout onTheCourseContent;
    public final LinearLayout otherContent;
    public final ScrollView scrollView;
    public final TextView title;
    public final TextView title1;
    public final TextView title2;
    public final TextView title3;

    /**
     * Inflates with no parent, so the tree stays detached and the caller must add getRoot() to a
     * hierarchy itself.
     */
    public static PageDashboardTabletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Widens getRoot_2 to View for callers that only need the generic root.
     */
    public View getRoot() {
        return getRoot_2();
    }

    /**
     * The inflater is always told not to attach; a given parent is used only to build the root's
     * layout params. Attaching is done afterwards by addView, so attachToParent true with a null
     * parent fails with a NullPointerException there.
     */
    public static PageDashboardTabletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_dashboard_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    /**
     * Only stores its arguments. No checking happens here, because bind has already rejected
     * nulls.
     */
    private PageDashboardTabletBinding(RelativeLayout rootView, ImageView exit, ImageView glgLogoDashboard, RelativeLayout
            header, RelativeLayout layout, LinearLayout legalContent, ImageView listBtn, LinearLayout onTheCourseContent, LinearLayout
                                               otherContent, ScrollView scrollView, TextView title, TextView title1, TextView title2, TextView title3) {
        this.rootView = rootView;
        this.exit = exit;
        this.glgLogoDashboard = glgLogoDashboard;
        this.header = header;
        this.layout = layout;
        this.legalContent = legalContent;
        this.listBtn = listBtn;
        this.onTheCourseContent = onTheCourseContent;
        this.otherContent = otherContent;
        this.scrollView = scrollView;
        this.title = title;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
    }

    /**
     * Searches below rootView for each ID in turn. A view of the wrong class fails its cast with a
     * ClassCastException rather than producing the missing-view error.
     */
    public static PageDashboardTabletBinding bind(View rootView) {
        int missingId;
        ImageView exit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.exit);
        if (exit != null) {

            ImageView glgLogoDashboard = (ImageView) ViewBindings.findChildViewById(rootView, R.id.glgLogoDashboard);
            if (glgLogoDashboard != null) {

                RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.header);
                if (header != null) {
                    // There is no lookup for layout: it is the root itself, cast to
                    // RelativeLayout. A root of another type throws ClassCastException here, after
                    // exit, glgLogoDashboard and header have already been found.
                    RelativeLayout layout = (RelativeLayout) rootView;

                    LinearLayout legalContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.legalContent);
                    if (legalContent != null) {

                        ImageView listBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.listBtn);
                        if (listBtn != null) {

                            LinearLayout onTheCourseContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.onTheCourseContent);
                            if (onTheCourseContent != null) {

                                LinearLayout otherContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.otherContent);
                                if (otherContent != null) {

                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                    if (scrollView != null) {

                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                        if (title != null) {

                                            TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title1);
                                            if (title1 != null) {

                                                TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title2);
                                                if (title2 != null) {

                                                    TextView title3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title3);
                                                    if (title3 != null) {
                                                        // Reached only when all twelve looked-up views are
                                                        // non-null; layout is passed both as rootView and as
                                                        // the layout field.
                                                        return new PageDashboardTabletBinding(layout, exit,
                                                                glgLogoDashboard, header, layout, legalContent,
                                                                listBtn, onTheCourseContent, otherContent, scrollView,
                                                                title, title1, title2, title3);
                                                    }
                                                    // Each else branch records the ID whose lookup
                                                    // failed, so only the first absent view in check
                                                    // order is reported. For example, if exit and title2
                                                    // are both missing, the message names exit.
                                                    missingId = R.id.title3;
                                                } else {
                                                    missingId = R.id.title2;
                                                }
                                            } else {
                                                missingId = R.id.title1;
                                            }
                                        } else {
                                            missingId = R.id.title;
                                        }
                                    } else {
                                        missingId = R.id.scrollView;
                                    }
                                } else {
                                    missingId = R.id.otherContent;
                                }
                            } else {
                                missingId = R.id.onTheCourseContent;
                            }
                        } else {
                            missingId = R.id.listBtn;
                        }
                    } else {
                        missingId = R.id.legalContent;
                    }
                } else {
                    missingId = R.id.header;
                }
            } else {
                missingId = R.id.glgLogoDashboard;
            }
        } else {
            missingId = R.id.exit;
        }
        // getResourceName gives the full package:type/entry form of the ID, which is appended to
        // the fixed message before throwing.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
