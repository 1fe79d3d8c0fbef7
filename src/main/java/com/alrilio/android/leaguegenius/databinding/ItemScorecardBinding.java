/*
 * Binds the views of the item_scorecard layout to typed fields: a HorizontalScrollView root
 * holding a TableLayout and a TableRow of column labels. Both inflate overloads pass the new root
 * to bind. bind looks up each required child and either builds the binding or throws. The
 * constructor is private, so every instance comes from bind.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemScorecardBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final TableRow scorecardItemColumnLabels;

    @NonNull
    public final TableLayout scorecardItemTable;

    private ItemScorecardBinding(@NonNull HorizontalScrollView rootView, @NonNull TableRow scorecardItemColumnLabels, @NonNull TableLayout scorecardItemTable) {
        this.rootView = rootView;
        this.scorecardItemColumnLabels = scorecardItemColumnLabels;
        this.scorecardItemTable = scorecardItemTable;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemScorecardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false here lets the inflater build the root's layout params from
        // parent without adding it; the root is added separately below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_scorecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScorecardBinding bind(@NonNull View rootView) {
        // id always holds the view being sought, so a failed lookup names the first missing view;
        // e.g. labels found but table absent leaves id at scorecard_item_table.
        int id = R.id.scorecard_item_column_labels;
        TableRow scorecardColumnLabels = (TableRow) ViewBindings.findChildViewById(rootView, R.id.scorecard_item_column_labels);
        if (scorecardColumnLabels != null) {
            id = R.id.scorecard_item_table;
            TableLayout scorecardTableLayout = (TableLayout) ViewBindings.findChildViewById(rootView, R.id.scorecard_item_table);
            if (scorecardTableLayout != null) {
                // If the layout root is not a HorizontalScrollView, this cast throws
                // ClassCastException instead of the NullPointerException below.
                return new ItemScorecardBinding((HorizontalScrollView) rootView, scorecardColumnLabels, scorecardTableLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
