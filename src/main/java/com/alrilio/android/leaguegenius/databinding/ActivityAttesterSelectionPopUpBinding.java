/*
 * Binds the activity_attester_selection_pop_up layout. inflate builds the view tree and hands it
 * to bind, which looks up eight required child views by id and returns an object exposing them as
 * public final fields. The lookups run in a fixed order and stop at the first one that returns
 * null, and that view's id goes into the thrown exception. The root ConstraintLayout is stored
 * twice: as rootView, behind getRoot, and as attesterSelectionRoot.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;

/**
 * Only bind can create instances, because the constructor is private. Each field is assigned once,
 * and every child-view field holds a non-null view once bind returns.
 */
public final class ActivityAttesterSelectionPopUpBinding {
    public final AppCompatButton attesterAddButton;
    public final RecyclerView attesterRecyclerView;
    public final EditText attesterSearchEditText;
    public final ConstraintLayout attesterSelectionRoot;
    public final ImageView closeImageView;
    /**
     * Typed as plain View and stored without a cast, so the layout may use any view class for this
     * id.
     */
    public final View delimiter;
    public final TextView noResultsFoundTv;
    /**
     * Refers to the same object as attesterSelectionRoot, and getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final ImageView searchImageView;
    public final TextView selectAttesterTextView;

    private ActivityAttesterSelectionPopUpBinding(ConstraintLayout rootView, AppCompatButton attesterAddButton, RecyclerView attesterRecyclerView, EditText attesterSearchEditText, ConstraintLayout attesterSelectionRoot, ImageView closeImageView, View delimiter, TextView noResultsFoundTv, ImageView searchImageView, TextView selectAttesterTextView) {
        this.rootView = rootView;
        this.attesterAddButton = attesterAddButton;
        this.attesterRecyclerView = attesterRecyclerView;
        this.attesterSearchEditText = attesterSearchEditText;
        this.attesterSelectionRoot = attesterSelectionRoot;
        this.closeImageView = closeImageView;
        this.delimiter = delimiter;
        this.noResultsFoundTv = noResultsFoundTv;
        this.searchImageView = searchImageView;
        this.selectAttesterTextView = selectAttesterTextView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAttesterSelectionPopUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent, so its root gets layout params from parent, but the
     * inflater does not attach it. Attaching happens only through addView when attachToParent is
     * true, and in that case parent must be non-null.
     */
    public static ActivityAttesterSelectionPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_attester_selection_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAttesterSelectionPopUpBinding bind(View rootView) {
        // i holds the id of the lookup in progress. Each step sets it before searching, so when a
        // search returns null, the exception after the nested checks reports the id that failed.
        int i = R.id.attester_search_add_btn;
        AppCompatButton attesterAddButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.attester_search_add_btn);
        if (attesterAddButton != null) {
            i = R.id.attester_selection_rv;
            RecyclerView attesterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.attester_selection_rv);
            if (attesterRecyclerView != null) {
                i = R.id.attester_selection_search_et;
                EditText attesterSearchEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.attester_selection_search_et);
                if (attesterSearchEditText != null) {
                    // The root itself is cast here rather than looked up. A root of another class
                    // throws ClassCastException instead of the missing-view exception, and it does
                    // so only after the first three lookups have succeeded.
                    ConstraintLayout attesterSelectionRoot = (ConstraintLayout) rootView;
                    i = R.id.attester_selection_close_iv;
                    ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.attester_selection_close_iv);
                    if (closeImageView != null) {
                        i = R.id.delimiter;
                        View delimiter = ViewBindings.findChildViewById(rootView, R.id.delimiter);
                        if (delimiter != null) {
                            i = R.id.pop_up_attester_no_results_found_tv;
                            TextView noResultsFoundTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.pop_up_attester_no_results_found_tv);
                            if (noResultsFoundTv != null) {
                                i = R.id.attester_selection_search_iv;
                                ImageView searchImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.attester_selection_search_iv);
                                if (searchImageView != null) {
                                    i = R.id.select_attester_tv;
                                    TextView selectAttesterTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_attester_tv);
                                    if (selectAttesterTextView != null) {
                                        // The root is passed twice, once for rootView and once for
                                        // attesterSelectionRoot, so both fields refer to one
                                        // object.
                                        return new ActivityAttesterSelectionPopUpBinding(attesterSelectionRoot, attesterAddButton, attesterRecyclerView, attesterSearchEditText, attesterSelectionRoot, closeImageView, delimiter, noResultsFoundTv, searchImageView, selectAttesterTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into a full name of
        // the form package:id/entry, so a missing R.id.delimiter gives a message ending in
        // ":id/delimiter".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
