/*
 * Binds the list_group_child layout, whose RelativeLayout root holds two TextViews under the
 * border and lblListItem IDs. inflate builds the tree and passes its root to bind, which returns
 * only when both children exist and otherwise throws, naming the first missing ID.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;
import com.alrilio.android.leaguegenius.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListGroupChildBinding {
    private final RelativeLayout rootView;
    public final TextView border;
    public final TextView lblListItem;

    private ListGroupChildBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.border = textView;
        this.lblListItem = textView2;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListGroupChildBinding bind(View view) {
        // border is checked first, so a layout missing both IDs reports border.
        int i = R.id.border;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.border);
        if (textView != null) {
            i = R.id.lblListItem;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lblListItem);
            if (textView2 != null) {
                // Casting the root to RelativeLayout throws ClassCastException if the layout's
                // root element is another class.
                return new ListGroupChildBinding((RelativeLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ListGroupChildBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ListGroupChildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that the inflated root, not the parent, reaches bind;
        // attaching with z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.list_group_child, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
