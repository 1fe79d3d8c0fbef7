/*
 * Binds the list_group_header layout: an ImageView under arrowImage and two TextViews under border
 * and lblListHeader, all inside a RelativeLayout root. bind checks the three IDs in that order and
 * throws, naming the first one missing; inflate builds the tree from the layout and passes it to
 * bind.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;
import com.alrilio.android.leaguegenius.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListGroupHeaderBinding {
    private final RelativeLayout rootView;
    public final ImageView arrowImage;
    public final TextView border;
    public final TextView lblListHeader;
    /**
     * Not found by ID: bind stores the root view here, so this field and getRoot return the same
     * RelativeLayout.
     */
    public final RelativeLayout listGroupHeader;

    private ListGroupHeaderBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, TextView textView2, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.arrowImage = imageView;
        this.border = textView;
        this.lblListHeader = textView2;
        this.listGroupHeader = relativeLayout2;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListGroupHeaderBinding bind(View view) {
        // Example: if arrowImage is present but border is absent, i has already moved to the
        // border ID when that lookup fails, and the message names border.
        int i = R.id.arrowImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrowImage);
        if (imageView != null) {
            i = R.id.border;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.border);
            if (textView != null) {
                i = R.id.lblListHeader;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lblListHeader);
                if (textView2 != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    // relativeLayout is passed twice, as the root and as listGroupHeader; the cast
                    // above throws ClassCastException if the root element is not a RelativeLayout.
                    return new ListGroupHeaderBinding(relativeLayout, imageView, textView, textView2, relativeLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ListGroupHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ListGroupHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list_group_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
