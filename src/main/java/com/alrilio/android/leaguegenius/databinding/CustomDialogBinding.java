/*
 * Exposes the custom_dialog layout's progress bar, its text view and its ConstraintLayout root
 * through final fields. inflate hands the new tree to bind. bind checks the two child ids and
 * reuses the root as customDialogRoot, so the binding is only created when both children exist.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class CustomDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar customDialogProgressBar;

    /**
     * Holds the same object as rootView, because bind assigns it from the root instead of looking
     * up an id.
     */
    @NonNull
    public final ConstraintLayout customDialogRoot;

    @NonNull
    public final TextView customDialogTextView;

    private CustomDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar customDialogProgressBar,
            @NonNull ConstraintLayout customDialogRoot, @NonNull TextView customDialogTextView) {
        this.rootView = rootView;
        this.customDialogProgressBar = customDialogProgressBar;
        this.customDialogRoot = customDialogRoot;
        this.customDialogTextView = customDialogTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters for that container,
        // while attachment stays under the flag below.
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customDialogProgressBar;
            ProgressBar customDialogProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (customDialogProgressBar == null) {
                break missingId;
            }

            // Skipping a lookup here leaves id at R.id.customDialogProgressBar until the next
            // assignment, which is harmless because this step cannot break.
            ConstraintLayout customDialogRoot = (ConstraintLayout) rootView;

            id = R.id.customDialogTextView;
            TextView customDialogTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customDialogTextView == null) {
                break missingId;
            }

            // customDialogRoot and the first argument are the same cast root, so getRoot and the
            // public field always return one object.
            return new CustomDialogBinding((ConstraintLayout) rootView, customDialogProgressBar,
                    customDialogRoot, customDialogTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
