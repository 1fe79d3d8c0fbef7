/*
 * Wraps the menu_separator layout, whose root is a lone TextView, exposing it both as the root and
 * as the text field.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class MenuSeparatorBinding {

    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView text;

    @NonNull
    public static MenuSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent; the caller adds getRoot() where it is needed.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    @NonNull
    public static MenuSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public TextView getRootView() {
        return rootView;
    }

    private MenuSeparatorBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static MenuSeparatorBinding bind(@NonNull View rootView) {
        // This check is done by hand because bind does no id lookups that would fail first. A null
        // view gets the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as the root; a view that is not a TextView fails this cast.
        TextView text = (TextView) rootView;

        return new MenuSeparatorBinding((TextView) rootView, text);
    }
}
