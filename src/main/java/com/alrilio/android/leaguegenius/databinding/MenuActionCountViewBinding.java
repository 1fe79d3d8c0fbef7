/*
 * Wraps the menu_action_count_view layout, whose root is itself the single TextView. bind
 * therefore does no child lookups: it checks the given view for null and casts it.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class MenuActionCountViewBinding {

    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView text;

    @NonNull
    public static MenuActionCountViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    @NonNull
    public static MenuActionCountViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root goes straight through bind, so the layout's root must be a TextView.
        View root = inflater.inflate(R.layout.menu_action_count_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public TextView getRootView() {
        return rootView;
    }

    private MenuActionCountViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static MenuActionCountViewBinding bind(@NonNull View rootView) {
        // A null argument fails here, with the message "rootView", before the cast below is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The text field and the root are the same TextView. A root of any other type fails this
        // cast with ClassCastException.
        TextView text = (TextView) rootView;

        return new MenuActionCountViewBinding((TextView) rootView, text);
    }
}
