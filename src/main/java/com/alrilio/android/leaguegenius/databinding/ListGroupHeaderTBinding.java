/*
 * Holds typed references to the views of the list_group_header_t layout. Either inflate overload
 * loads the layout and passes its root to bind. bind finds the arrow image, border and header
 * label by id, checking each in turn, and builds the binding through the private constructor. bind
 * can also be called directly on a view that was inflated elsewhere. The listGroupHeader field is
 * the same RelativeLayout object that getRootView returns.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class ListGroupHeaderTBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView border;
    @NonNull
    public final TextView lblListHeader;
    /**
     * Not looked up: bind assigns the root view itself to this field.
     */
    @NonNull
    public final RelativeLayout listGroupHeader;

    @NonNull
    public static ListGroupHeaderTBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and the caller must place
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    @NonNull
    public static ListGroupHeaderTBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching
        // happens separately below, and a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.list_group_header_t, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, after every required child has been found.
     */
    private ListGroupHeaderTBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
            @NonNull TextView border, @NonNull TextView lblListHeader,
            @NonNull RelativeLayout listGroupHeader) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.border = border;
        this.lblListHeader = lblListHeader;
        this.listGroupHeader = listGroupHeader;
    }

    @NonNull
    public static ListGroupHeaderTBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores its id before the lookup, so a break leaves the id of the missing view.
        // For example, if the arrow image is found but border is absent, the exception names the
        // border resource.
        missingId: {
            id = R.id.arrowImage;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.border;
            TextView border = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.lblListHeader;
            TextView lblListHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblListHeader == null) {
                break missingId;
            }

            // The root view itself is the header layout, so no lookup is made here. A root that is
            // not a RelativeLayout fails this cast with ClassCastException rather than taking the
            // missing-view path.
            RelativeLayout listGroupHeader = (RelativeLayout) rootView;

            return new ListGroupHeaderTBinding((RelativeLayout) rootView, arrowImage, border, lblListHeader, listGroupHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
