/*
 * Binds the maintenance_popup layout to typed fields: a ConstraintLayout holding a description
 * text, a guideline and a logo image. Inflation hands the root to bind, which resolves the three
 * children by id in a fixed order and fails fast on the first one that is absent. Only a fully
 * resolved set reaches the private constructor.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alrilio.android.leaguegenius.R;

public final class MaintenancePopupBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView description;
    /**
     * Guideline is a ConstraintLayout helper, and it is still required here. A layout without it
     * fails binding like any other missing view.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public static MaintenancePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    @NonNull
    public static MaintenancePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // without attaching the view. addView then attaches only on request, and that requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.maintenance_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    private MaintenancePopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView description, @NonNull Guideline guideline, @NonNull ImageView ivLogo) {
        this.rootView = rootView;
        this.description = description;
        this.guideline = guideline;
        this.ivLogo = ivLogo;
    }

    @NonNull
    public static MaintenancePopupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id always holds the id currently being looked up, so after a break it names the absent
        // view. If description is present but guideline is absent, the message names the guideline
        // resource.
        missingId: {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type fails this cast even when all
            // three children were found.
            return new MaintenancePopupBinding((ConstraintLayout) rootView, description, guideline,
                    ivLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
