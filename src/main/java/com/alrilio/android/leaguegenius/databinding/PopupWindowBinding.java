/*
 * Binds the popup_window layout, whose LinearLayout root has two required children, cancel_button
 * and header. bind looks them up in that order and throws NullPointerException naming the first
 * one absent; inflate creates the layout and delegates to bind.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class PopupWindowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final LinearLayout header;

    private PopupWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
                               @NonNull LinearLayout header) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.header = header;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // For example, if cancel_button is present but header is missing, id is R.id.header at
            // the break and the message names header.
            id = R.id.cancel_button;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even after both
            // children were found.
            return new PopupWindowBinding((LinearLayout) rootView, cancelButton, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
