/*
 * Binds the page_dashboard layout to thirteen typed fields covering its header controls, logo,
 * titles, scroll view and three content sections. inflate builds the tree unattached, optionally
 * adds it to parent, then calls bind. bind looks up each child id in order and stops with a
 * NullPointerException naming the first missing one. The exception is layout, which is never
 * looked up but is the root view itself cast to RelativeLayout. As a result, the layout field and
 * getRoot return the same object.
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

public final class PageDashboardBinding {
    public final ImageView exit;

    public final ImageView glgLogoDashboard;

    public final RelativeLayout header;

    /**
     * Not a separate child: it always references the same RelativeLayout as rootView, so changing
     * its properties changes the root.
     */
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
     * Same object as the layout field; getRoot exposes it.
     */
    private final RelativeLayout rootView;

    private PageDashboardBinding(RelativeLayout rootView, ImageView exit, ImageView glgLogoDashboard,
            RelativeLayout header, RelativeLayout layout, LinearLayout legalContent,
            ImageView listBtn, LinearLayout onTheCourseContent, LinearLayout otherContent,
            ScrollView scrollView, TextView title, TextView title1, TextView title2,
            TextView title3) {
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

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PageDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params; attaching is done below with addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.page_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageDashboardBinding bind(View rootView) {
        int id;
        // Each failed null check breaks out of this block to the error code below, with id naming
        // the view that was not found.
        missingId: {
            id = R.id.exit;
            ImageView exit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }
            id = R.id.glgLogoDashboard;
            ImageView glgLogoDashboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (glgLogoDashboard == null) {
                break missingId;
            }
            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // layout is taken from rootView itself rather than searched for, so it can never be
            // missing. If rootView is not a RelativeLayout, this cast throws ClassCastException
            // before the remaining lookups run. id still holds R.id.header here, which is harmless
            // because this step has no break.
            RelativeLayout layout = (RelativeLayout) rootView;
            id = R.id.legalContent;
            LinearLayout legalContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (legalContent == null) {
                break missingId;
            }
            // The id is list_btn with an underscore while the field is listBtn; a rename in the
            // layout must be matched here.
            id = R.id.list_btn;
            ImageView listBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (listBtn == null) {
                break missingId;
            }
            id = R.id.onTheCourseContent;
            LinearLayout onTheCourseContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (onTheCourseContent == null) {
                break missingId;
            }
            id = R.id.otherContent;
            LinearLayout otherContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (otherContent == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.title1;
            TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }
            id = R.id.title2;
            TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }
            id = R.id.title3;
            TextView title3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }
            // layout is passed twice, once as the root and once as the layout field, so both refer
            // to one object.
            return new PageDashboardBinding(layout, exit, glgLogoDashboard, header, layout, legalContent, listBtn, onTheCourseContent, otherContent, scrollView, title, title1, title2, title3);
        }
        // Reached only through a break; getResourceName gives the readable name of the id that
        // failed, and bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
