/*
 * Binds the dcp_dropdown_item layout to typed view references. inflate builds the view tree and
 * hands it to bind, which looks up three TextView descendants by ID and wraps them, with the
 * ConstraintLayout root, in one object whose fields never change after construction. Callers read
 * the public fields for the children and use getRoot or getRootLayout for the root.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class DcpDropdownItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView boldNumber;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView underline;

    private DcpDropdownItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView boldNumber,
                                   @NonNull TextView text,
                                   @NonNull TextView underline) {
        this.rootView = rootView;
        this.boldNumber = boldNumber;
        this.text = text;
        this.underline = underline;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static DcpDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DcpDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is passed as false even when a parent is given, so the parent only supplies
        // layout params. Attaching happens in the explicit addView below, which requires parent to
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dcp_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DcpDropdownItemBinding.bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DcpDropdownItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a null result breaks out of this
        // block with id naming the first missing view. The checks run in the order boldNumber,
        // text, underline.
        missingId: {
            id = R.id.boldNumber;
            TextView boldNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (boldNumber == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.underline;
            TextView underline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (underline == null) {
                break missingId;
            }

            return new DcpDropdownItemBinding((ConstraintLayout) rootView, boldNumber, text, underline);
        }
        // Reached only through a break. getResourceName expands id into its full package:id/name
        // form, so a layout without underline gives a message ending in id/underline.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
