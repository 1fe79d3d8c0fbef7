/*
 * Turns the fragment_wlt_match layout into an object exposing its root ConstraintLayout and ten
 * child views. These are an additional-text container with an instruction text, an input layout
 * and its edit field, a players list, the loading cover and indicator, a match text, a save button
 * and a select-winner text. inflate builds the tree and delegates to bind, which checks each id in
 * a fixed order and calls the private constructor only when every one is found. The children are
 * public final fields; the root is private and read through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentWltMatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout additionalTextCL;

    @NonNull
    public final TextView enterAdditionalTextInstructionTV;

    /**
     * The edit field and its TextInputLayout are separate fields. bind finds each by its own id
     * from the root rather than deriving one from the other.
     */
    @NonNull
    public final TextInputEditText enterAdditionalTextTIEE;

    @NonNull
    public final TextInputLayout enterAdditionalTextTIL;

    @NonNull
    public final RecyclerView foursomePlayersRV;

    @NonNull
    public final View loadingCoverView;

    @NonNull
    public final CircularProgressIndicator loadingIndicatorCIP;

    @NonNull
    public final TextView matchTextTV;

    @NonNull
    public final Button saveResultBtn;

    @NonNull
    public final TextView selectWinnerTV;

    @NonNull
    public static FragmentWltMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWltMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false but with parent keeps the parent's layout params while
        // returning the layout root for bind. A true attachToParent then adds the root manually
        // and needs a non-null parent.
        View inflate = inflater.inflate(R.layout.fragment_wlt_match, parent, false);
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
     * Private, so bind is the only creator, and each field here is non-null because of the checks
     * there.
     */
    private FragmentWltMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout additionalTextCL, @NonNull TextView enterAdditionalTextInstructionTV, @NonNull TextInputEditText enterAdditionalTextTIEE, @NonNull TextInputLayout enterAdditionalTextTIL, @NonNull RecyclerView foursomePlayersRV, @NonNull View loadingCoverView, @NonNull CircularProgressIndicator loadingIndicatorCIP, @NonNull TextView matchTextTV, @NonNull Button saveResultBtn, @NonNull TextView selectWinnerTV) {
        this.rootView = rootView;
        this.additionalTextCL = additionalTextCL;
        this.enterAdditionalTextInstructionTV = enterAdditionalTextInstructionTV;
        this.enterAdditionalTextTIEE = enterAdditionalTextTIEE;
        this.enterAdditionalTextTIL = enterAdditionalTextTIL;
        this.foursomePlayersRV = foursomePlayersRV;
        this.loadingCoverView = loadingCoverView;
        this.loadingIndicatorCIP = loadingIndicatorCIP;
        this.matchTextTV = matchTextTV;
        this.saveResultBtn = saveResultBtn;
        this.selectWinnerTV = selectWinnerTV;
    }

    @NonNull
    public static FragmentWltMatchBinding bind(@NonNull View view) {
        // id follows each lookup so the exception names the first absent child in this order. For
        // example, with the container and instruction text present but enter_additional_text_TIEE
        // absent, the message uses R.id.enter_additional_text_TIEE and the remaining seven ids are
        // never checked.
        int id = R.id.additional_text_CL;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.additional_text_CL);
        if (constraintLayout != null) {
            id = R.id.enter_additional_text_instruction_TV;
            TextView instructionTextView = (TextView) ViewBindings.findChildViewById(view, R.id.enter_additional_text_instruction_TV);
            if (instructionTextView != null) {
                id = R.id.enter_additional_text_TIEE;
                // Looked up before its TextInputLayout, so a layout missing both reports the edit
                // field's id.
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.enter_additional_text_TIEE);
                if (textInputEditText != null) {
                    id = R.id.enter_additional_text_TIL;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.enter_additional_text_TIL);
                    if (textInputLayout != null) {
                        id = R.id.foursomePlayersRV;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.foursomePlayersRV);
                        if (recyclerView != null) {
                            id = R.id.loading_cover_view;
                            View loadingCoverView = ViewBindings.findChildViewById(view, R.id.loading_cover_view);
                            if (loadingCoverView != null) {
                                id = R.id.loading_indicator_CIP;
                                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.loading_indicator_CIP);
                                if (circularProgressIndicator != null) {
                                    id = R.id.match_text_TV;
                                    TextView matchTextView = (TextView) ViewBindings.findChildViewById(view, R.id.match_text_TV);
                                    if (matchTextView != null) {
                                        id = R.id.save_result_btn;
                                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.save_result_btn);
                                        if (button != null) {
                                            id = R.id.select_winner_TV;
                                            TextView selectWinnerTextView = (TextView) ViewBindings.findChildViewById(view, R.id.select_winner_TV);
                                            if (selectWinnerTextView != null) {
                                                // Arguments follow the constructor's parameter
                                                // order, which matches the field order. The root is
                                                // cast to ConstraintLayout, so a different root
                                                // class throws ClassCastException after all ten
                                                // lookups pass.
                                                return new FragmentWltMatchBinding((ConstraintLayout) view, constraintLayout, instructionTextView, textInputEditText, textInputLayout, recyclerView, loadingCoverView, circularProgressIndicator, matchTextView, button, selectWinnerTextView);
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
        // Reached whenever any null check fails; the message gives the resource name for the
        // remembered id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
