/*
 * Wraps a layout whose root is a LinearLayout and has no child views to look up, so the binding
 * holds only that root. inflate builds the view and passes it to bind, which checks it and wraps
 * it.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alrilio.android.leaguegenius.R;

public final class ActionRefreshProgressBinding {
    private final LinearLayout rootView;

    private ActionRefreshProgressBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is never attached.
     */
    public static ActionRefreshProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionRefreshProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_refresh_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws NullPointerException with the message "rootView". A root that is not a
     * LinearLayout fails the cast with ClassCastException.
     */
    public static ActionRefreshProgressBinding bind(View rootView) {
        if (rootView != null) {
            return new ActionRefreshProgressBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
