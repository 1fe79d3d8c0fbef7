/*
 * Binds list_group_child_t the same way the plain list child binding does: a RelativeLayout root
 * with TextViews under the border and lblListItem IDs. The IDs and field names match the non-T
 * class, so the two bindings differ only in which layout resource inflate loads.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;
import com.alrilio.android.leaguegenius.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListGroupChildTBinding {
    private final RelativeLayout rootView;
    public final TextView border;
    public final TextView lblListItem;

    private ListGroupChildTBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.border = textView;
        this.lblListItem = textView2;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListGroupChildTBinding bind(View view) {
        // border is looked up before lblListItem, so when both are absent the exception names
        // border.
        int i = R.id.border;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.border);
        if (textView != null) {
            i = R.id.lblListItem;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lblListItem);
            if (textView2 != null) {
                // The view passed in must itself be a RelativeLayout; only its descendants are
                // searched for the two IDs.
                return new ListGroupChildTBinding((RelativeLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ListGroupChildTBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ListGroupChildTBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With z true, the new root is added to viewGroup before bind checks it, so a failing bind
        // leaves the view attached.
        View inflate = layoutInflater.inflate(R.layout.list_group_child_t, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
