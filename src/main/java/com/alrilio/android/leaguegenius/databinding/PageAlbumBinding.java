/*
 * Binds the page_album layout, whose root is a RelativeLayout, to six typed fields for its header,
 * title, menu control, list and empty-state text. inflate creates the tree unattached, optionally
 * adds it to parent, then calls bind. bind checks each required id in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

public final class PageAlbumBinding {
    public final TextView empty;

    public final RelativeLayout header;

    public final LinearLayout linearLayout;

    public final ListView list;

    /**
     * menuImg is a TextView despite its name; bind casts it as one, so the layout view must be a
     * TextView.
     */
    public final TextView menuImg;

    public final TextView title;

    private final RelativeLayout rootView;

    private PageAlbumBinding(RelativeLayout rootView, TextView empty, RelativeLayout header,
            LinearLayout linearLayout, ListView list, TextView menuImg, TextView title) {
        this.rootView = rootView;
        this.empty = empty;
        this.header = header;
        this.linearLayout = linearLayout;
        this.list = list;
        this.menuImg = menuImg;
        this.title = title;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PageAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attachment happens through addView below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.page_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageAlbumBinding bind(View rootView) {
        int id;
        missingId: {
            // empty and list use the framework ids android.R.id.empty and android.R.id.list, not
            // the app's own R ids, so the layout must declare them with the @android:id prefix for
            // these lookups to find them.
            id = android.R.id.empty;
            TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = android.R.id.list;
            ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.menuImg;
            TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuImg == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // All six views were found; the root is cast to RelativeLayout, so any other root type
            // throws ClassCastException.
            return new PageAlbumBinding((RelativeLayout) rootView, empty, header, linearLayout, list, menuImg, title);
        }
        // Reached only through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
