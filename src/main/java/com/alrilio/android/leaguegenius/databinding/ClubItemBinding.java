/*
 * Maps the club_item layout onto six typed fields: a checkbox, a nested ConstraintLayout, a
 * CardView, a logo image, a name label and the LinearLayout root. bind walks the ids in the order
 * the fields are declared and fills llClub from the root itself. It constructs the binding only
 * once every lookup has succeeded. The inflate overloads add nothing beyond inflating club_item
 * and calling bind.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ClubItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbClubSelected;

    @NonNull
    public final ConstraintLayout clClub;

    @NonNull
    public final CardView cvClub;

    @NonNull
    public final ImageView ivClubLogo;

    /**
     * Same instance as rootView, published as a field so it can be used like any other view in
     * this binding.
     */
    @NonNull
    public final LinearLayout llClub;

    @NonNull
    public final TextView tvClubName;

    private ClubItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbClubSelected,
            @NonNull ConstraintLayout clClub, @NonNull CardView cvClub,
            @NonNull ImageView ivClubLogo, @NonNull LinearLayout llClub,
            @NonNull TextView tvClubName) {
        this.rootView = rootView;
        this.cbClubSelected = cbClubSelected;
        this.clClub = clClub;
        this.cvClub = cvClub;
        this.ivClubLogo = ivClubLogo;
        this.llClub = llClub;
        this.tvClubName = tvClubName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached; a non-null parent here only lends its layout parameters,
        // so the returned view is sized for that parent without yet being its child.
        View root = inflater.inflate(R.layout.club_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated by other code, as long as its tree holds every required id.
     * Otherwise the NullPointerException below names the first one missing.
     */
    @NonNull
    public static ClubItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cbClubSelected;
            CheckBox cbClubSelected = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbClubSelected == null) {
                break missingId;
            }

            id = R.id.clClub;
            ConstraintLayout clClub = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clClub == null) {
                break missingId;
            }

            id = R.id.cvClub;
            CardView cvClub = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvClub == null) {
                break missingId;
            }

            id = R.id.ivClubLogo;
            ImageView ivClubLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClubLogo == null) {
                break missingId;
            }

            // Placed between lookups but needs no check: the root is the view bind received, so
            // unlike the ids above and below it, it cannot be missing.
            LinearLayout llClub = (LinearLayout) rootView;

            id = R.id.tvClubName;
            TextView tvClubName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClubName == null) {
                break missingId;
            }

            return new ClubItemBinding((LinearLayout) rootView, cbClubSelected, clClub, cvClub,
                    ivClubLogo, llClub, tvClubName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
