/*
 * Binds the menu_activity layout: a LinearLayout root holding a back-to-directory row with its
 * label, an expandable list, a bottom navigation area and an included header. bind resolves each
 * child by id in turn. For the header, it finds the included root and delegates to
 * MenuHeaderBinding.bind, so this binding holds a full nested header binding rather than a plain
 * view. Any absent view stops binding with an exception that names its id.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class MenuActivityBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout backToDirectory;
    @NonNull
    public final TextView backToDirectoryTV;
    @NonNull
    public final ExpandableListView expandableListView;
    /**
     * A nested binding, so header children are reached as headerLayout.close,
     * headerLayout.currentUserName and so on.
     */
    @NonNull
    public final MenuHeaderBinding headerLayout;
    @NonNull
    public final LinearLayout navigationBottom;

    @NonNull
    public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    @NonNull
    public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. Attaching happens below when asked, and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.menu_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    private MenuActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout backToDirectory, @NonNull TextView backToDirectoryTV,
            @NonNull ExpandableListView expandableListView,
            @NonNull MenuHeaderBinding headerLayout, @NonNull LinearLayout navigationBottom) {
        this.rootView = rootView;
        this.backToDirectory = backToDirectory;
        this.backToDirectoryTV = backToDirectoryTV;
        this.expandableListView = expandableListView;
        this.headerLayout = headerLayout;
        this.navigationBottom = navigationBottom;
    }

    @NonNull
    public static MenuActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A break jumps past the return with id still set to the view that was not found. For
        // example, if only the list is missing, id is R.id.expandableListView.
        missingId: {
            id = R.id.backToDirectory;
            LinearLayout backToDirectory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backToDirectory == null) {
                break missingId;
            }

            id = R.id.backToDirectoryTV;
            TextView backToDirectoryTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backToDirectoryTV == null) {
                break missingId;
            }

            id = R.id.expandableListView;
            ExpandableListView expandableListView = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (expandableListView == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            // The include is fetched as a plain View because its typed fields come from the nested
            // binding built next.
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // This runs before navigationBottom is looked up. So a header missing one of its own
            // children throws from MenuHeaderBinding.bind, naming that child, even when
            // navigationBottom is also absent.
            MenuHeaderBinding binding_headerLayout = MenuHeaderBinding.bind(headerLayout);

            id = R.id.navigationBottom;
            LinearLayout navigationBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (navigationBottom == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new MenuActivityBinding((LinearLayout) rootView, backToDirectory,
                    backToDirectoryTV, expandableListView, binding_headerLayout, navigationBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
