/*
 * Binds the dcp_foursome_list layout to typed view references under a ConstraintLayout root.
 * inflate creates the view tree and passes it to bind, which resolves eleven descendant views by
 * ID and keeps them, with the root, in final fields. The children are eight TextViews plus one
 * RecyclerView, one SearchView and one SwipeRefreshLayout. Each is cast to its field's class, so
 * the layout must declare a matching widget class for each ID. A missing child makes bind throw
 * rather than return a partly filled binding.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrilio.android.leaguegenius.R;

public final class DcpFoursomeListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backImage;

    @NonNull
    public final TextView ptrSeparator;

    @NonNull
    public final TextView pullToRefreshText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView refreshDate;

    @NonNull
    public final TextView resultsTv;

    @NonNull
    public final SearchView searchFoursome;

    @NonNull
    public final TextView separator;

    @NonNull
    public final TextView separatorLine;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument list at the end of bind.
     */
    private DcpFoursomeListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView backImage,
                                   @NonNull TextView ptrSeparator,
                                   @NonNull TextView pullToRefreshText,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull TextView refreshDate,
                                   @NonNull TextView resultsTv,
                                   @NonNull SearchView searchFoursome,
                                   @NonNull TextView separator,
                                   @NonNull TextView separatorLine,
                                   @NonNull SwipeRefreshLayout swipeToRefresh,
                                   @NonNull TextView title) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.ptrSeparator = ptrSeparator;
        this.pullToRefreshText = pullToRefreshText;
        this.recyclerView = recyclerView;
        this.refreshDate = refreshDate;
        this.resultsTv = resultsTv;
        this.searchFoursome = searchFoursome;
        this.separator = separator;
        this.separatorLine = separatorLine;
        this.swipeToRefresh = swipeToRefresh;
        this.title = title;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static DcpFoursomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DcpFoursomeListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Giving LayoutInflater the parent while passing false lets it build layout params suited
        // to that parent without adding the view. Adding happens only on the next line, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dcp_foursome_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DcpFoursomeListBinding.bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches below rootView and never returns
     * rootView itself, so every listed ID must belong to a descendant. rootView itself is only
     * cast to ConstraintLayout at the end, and that cast throws ClassCastException for any other
     * root class.
     */
    @NonNull
    public static DcpFoursomeListBinding bind(@NonNull View rootView) {
        int id;
        // Inside this labelled block every null result breaks out with id still holding the ID
        // just searched, so only the first missing view in this order is reported. For example, if
        // both refresh_date and title are absent, the error names refresh_date and title is never
        // searched.
        missingId: {
            id = R.id.back_image;
            TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.ptr_separator;
            TextView ptrSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ptrSeparator == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_text;
            TextView pullToRefreshText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // If a view with this ID has another class, the cast fails here with
            // ClassCastException rather than reaching the missing-view NullPointerException below.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_date;
            TextView refreshDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (refreshDate == null) {
                break missingId;
            }

            id = R.id.resultsTv;
            TextView resultsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resultsTv == null) {
                break missingId;
            }

            id = R.id.searchFoursome;
            SearchView searchFoursome = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchFoursome == null) {
                break missingId;
            }

            id = R.id.separator;
            TextView separator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.separatorLine;
            TextView separatorLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views. The argument order
            // mirrors the private constructor.
            return new DcpFoursomeListBinding((ConstraintLayout) rootView, backImage, ptrSeparator,
                    pullToRefreshText, recyclerView, refreshDate, resultsTv, searchFoursome, separator,
                    separatorLine, swipeToRefresh, title);
        }
        // Only a break leads here. getResourceName turns the numeric id back into its
        // package:id/name form, so a missing swipe_to_refresh produces a message ending in
        // id/swipe_to_refresh.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
