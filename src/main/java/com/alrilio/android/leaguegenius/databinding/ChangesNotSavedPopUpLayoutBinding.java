/*
 * Gives typed access to the changes_not_saved_pop_up_layout views: two Button fields and one
 * TextView under a ConstraintLayout root. inflate creates the view tree and bind resolves each id
 * in turn, so all three fields refer to descendants of the same root that getRoot returns.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ChangesNotSavedPopUpLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as Button here, while the view with the same id name in the all-holes-completed
     * binding is a TextView, so code shared between the two pop-ups cannot rely on one type.
     */
    @NonNull
    public final Button closeDialogBtn;

    @NonNull
    public final Button continueBtn;

    @NonNull
    public final TextView requireTextTV;

    private ChangesNotSavedPopUpLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button closeDialogBtn, @NonNull Button continueBtn,
            @NonNull TextView requireTextTV) {
        this.rootView = rootView;
        this.closeDialogBtn = closeDialogBtn;
        this.continueBtn = continueBtn;
        this.requireTextTV = requireTextTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangesNotSavedPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangesNotSavedPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.changes_not_saved_pop_up_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangesNotSavedPopUpLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field-name order. If closeDialogBtn and continueBtn were both
            // missing, id would still equal R.id.closeDialogBtn at the first break, and that name
            // is the one reported.
            id = R.id.closeDialogBtn;
            Button closeDialogBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeDialogBtn == null) {
                break missingId;
            }

            id = R.id.continueBtn;
            Button continueBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.requireTextTV;
            TextView requireTextTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (requireTextTV == null) {
                break missingId;
            }

            return new ChangesNotSavedPopUpLayoutBinding((ConstraintLayout) rootView,
                    closeDialogBtn, continueBtn, requireTextTV);
        }
        // getResourceName turns the int id back into its package:type/name form, giving a readable
        // message instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
