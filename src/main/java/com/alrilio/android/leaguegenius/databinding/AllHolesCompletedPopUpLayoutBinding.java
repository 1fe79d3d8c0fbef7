/*
 * Wraps the all_holes_completed_pop_up_layout view tree in an object with one final field per
 * required view: three text views under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind, and bind can also be called on a tree inflated elsewhere. Either path yields
 * a fully populated binding or throws.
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
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class AllHolesCompletedPopUpLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeDialogBtn;

    @NonNull
    public final TextView requireTextTV;

    @NonNull
    public final TextView viewLeaderboardBtn;

    private AllHolesCompletedPopUpLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView closeDialogBtn, @NonNull TextView requireTextTV,
            @NonNull TextView viewLeaderboardBtn) {
        this.rootView = rootView;
        this.closeDialogBtn = closeDialogBtn;
        this.requireTextTV = requireTextTV;
        this.viewLeaderboardBtn = viewLeaderboardBtn;
    }

    /**
     * Returns the same root object bind was given, already cast to ConstraintLayout, so callers
     * get the layout's top-level view without another cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllHolesCompletedPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes from the XML, which
        // matters if the result is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllHolesCompletedPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.all_holes_completed_pop_up_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllHolesCompletedPopUpLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeDialogBtn;
            TextView closeDialogBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeDialogBtn == null) {
                break missingId;
            }

            id = R.id.requireTextTV;
            TextView requireTextTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (requireTextTV == null) {
                break missingId;
            }

            id = R.id.viewLeaderboardBtn;
            TextView viewLeaderboardBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewLeaderboardBtn == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // and each cast above does the same for a mismatched child type, so the casts tie this
            // class to the layout file's element types.
            return new AllHolesCompletedPopUpLayoutBinding((ConstraintLayout) rootView, closeDialogBtn,
                    requireTextTV, viewLeaderboardBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
