/*
 * Turns the fragment_wlt_hole_by_hole layout into an object exposing its root and twelve child
 * views. These are the players list, loading cover and indicator, a nested header binding, the
 * result header container and text, the save button, the select-winner text, two team texts and
 * two winner images. inflate creates the tree and calls bind, which resolves every child by id in
 * a fixed order, with one null check per view. It calls the private constructor only when all
 * twelve are found, and the final fields never change afterwards.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentWltHoleByHoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * foursomePlayersRV is the first id checked in bind, so a layout without it fails before any
     * other view is resolved.
     */
    @NonNull
    public final RecyclerView foursomePlayersRV;

    @NonNull
    public final View loadingCoverView;

    @NonNull
    public final CircularProgressIndicator loadingIndicatorCIP;

    /**
     * Holds the binding that WltHoleByHoleHeaderLayoutBinding.bind returns for the included header
     * view, so header children are reached through it rather than through this class.
     */
    @NonNull
    public final WltHoleByHoleHeaderLayoutBinding navigationHeaderWltMatch;

    @NonNull
    public final ConstraintLayout resultHeaderCL;

    @NonNull
    public final TextView resultTextTV;

    @NonNull
    public final Button saveResultBtn;

    @NonNull
    public final TextView selectWinnerTV;

    @NonNull
    public final TextView teamOneTV;

    @NonNull
    public final TextView teamTwoTV;

    /**
     * The two images are looked up last, left before right, so a layout missing both reports
     * winnerLeftIV.
     */
    @NonNull
    public final ImageView winnerLeftIV;

    @NonNull
    public final ImageView winnerRightIV;

    @NonNull
    public static FragmentWltHoleByHoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWltHoleByHoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. It is added to parent
        // afterwards only on request, which requires parent to be non-null.
        View inflate = inflater.inflate(R.layout.fragment_wlt_hole_by_hole, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to obtain an instance, and bind passes arguments in the
     * same order as the fields are declared.
     */
    private FragmentWltHoleByHoleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView foursomePlayersRV, @NonNull View loadingCoverView, @NonNull CircularProgressIndicator loadingIndicatorCIP, @NonNull WltHoleByHoleHeaderLayoutBinding navigationHeaderWltMatch, @NonNull ConstraintLayout resultHeaderCL, @NonNull TextView resultTextTV, @NonNull Button saveResultBtn, @NonNull TextView selectWinnerTV, @NonNull TextView teamOneTV, @NonNull TextView teamTwoTV, @NonNull ImageView winnerLeftIV, @NonNull ImageView winnerRightIV) {
        this.rootView = rootView;
        this.foursomePlayersRV = foursomePlayersRV;
        this.loadingCoverView = loadingCoverView;
        this.loadingIndicatorCIP = loadingIndicatorCIP;
        this.navigationHeaderWltMatch = navigationHeaderWltMatch;
        this.resultHeaderCL = resultHeaderCL;
        this.resultTextTV = resultTextTV;
        this.saveResultBtn = saveResultBtn;
        this.selectWinnerTV = selectWinnerTV;
        this.teamOneTV = teamOneTV;
        this.teamTwoTV = teamTwoTV;
        this.winnerLeftIV = winnerLeftIV;
        this.winnerRightIV = winnerRightIV;
    }

    @NonNull
    public static FragmentWltHoleByHoleBinding bind(@NonNull View view) {
        // id is updated just before each lookup, so when a check fails and control drops to the
        // throw it still holds the id being sought. For example, if teamOneTV exists but teamTwoTV
        // does not, the message names R.id.teamTwoTV.
        int id = R.id.foursomePlayersRV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.foursomePlayersRV);
        if (recyclerView != null) {
            id = R.id.loading_cover_view;
            View loadingCoverView = ViewBindings.findChildViewById(view, R.id.loading_cover_view);
            if (loadingCoverView != null) {
                id = R.id.loading_indicator_CIP;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.loading_indicator_CIP);
                if (circularProgressIndicator != null) {
                    id = R.id.navigation_header_wlt_match;
                    View navigationHeaderView = ViewBindings.findChildViewById(view, R.id.navigation_header_wlt_match);
                    if (navigationHeaderView != null) {
                        // The header view is wrapped in its own binding at once, before
                        // resultHeaderCL is looked up, so anything that call throws surfaces ahead
                        // of later missing-view checks.
                        WltHoleByHoleHeaderLayoutBinding bind = WltHoleByHoleHeaderLayoutBinding.bind(navigationHeaderView);
                        id = R.id.resultHeaderCL;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.resultHeaderCL);
                        if (constraintLayout != null) {
                            id = R.id.resultTextTV;
                            TextView resultTextTV = (TextView) ViewBindings.findChildViewById(view, R.id.resultTextTV);
                            if (resultTextTV != null) {
                                id = R.id.save_result_btn;
                                Button button = (Button) ViewBindings.findChildViewById(view, R.id.save_result_btn);
                                if (button != null) {
                                    id = R.id.select_winner_TV;
                                    TextView selectWinnerTV = (TextView) ViewBindings.findChildViewById(view, R.id.select_winner_TV);
                                    if (selectWinnerTV != null) {
                                        id = R.id.teamOneTV;
                                        TextView teamOneTV = (TextView) ViewBindings.findChildViewById(view, R.id.teamOneTV);
                                        if (teamOneTV != null) {
                                            id = R.id.teamTwoTV;
                                            TextView teamTwoTV = (TextView) ViewBindings.findChildViewById(view, R.id.teamTwoTV);
                                            if (teamTwoTV != null) {
                                                id = R.id.winnerLeftIV;
                                                ImageView winnerLeftIV = (ImageView) ViewBindings.findChildViewById(view, R.id.winnerLeftIV);
                                                if (winnerLeftIV != null) {
                                                    id = R.id.winnerRightIV;
                                                    ImageView winnerRightIV = (ImageView) ViewBindings.findChildViewById(view, R.id.winnerRightIV);
                                                    if (winnerRightIV != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // root view is cast to ConstraintLayout, so the
                                                        // layout's top element must be one.
                                                        return new FragmentWltHoleByHoleBinding((ConstraintLayout) view, recyclerView, loadingCoverView, circularProgressIndicator, bind, constraintLayout, resultTextTV, button, selectWinnerTV, teamOneTV, teamTwoTV, winnerLeftIV, winnerRightIV);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed check. It throws a NullPointerException whose message
        // carries the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
