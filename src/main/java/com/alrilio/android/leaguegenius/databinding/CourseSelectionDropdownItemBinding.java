package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * A view binding class for the layout {@code course_selection_dropdown_item.xml}.
 */
public final class CourseSelectionDropdownItemBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final TextView rootView;

    /**
     * The view used to display text.
     */
    @NonNull
    public final TextView textView;

    private CourseSelectionDropdownItemBinding(@NonNull TextView rootView,
                                               @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view binding instance from the R.layout.course_selection_dropdown_item layout
     * resource value.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new view binding instance for the view.
     */
    @NonNull
    public static CourseSelectionDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the root element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view binding instance from the R.layout.course_selection_dropdown_item layout
     * resource value.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent to attach the inflated view to.
     * @param attachToParent Whether or not the inflated view is attached to {@code parent}.
     * @return A new view binding instance for the view.
     */
    @NonNull
    public static CourseSelectionDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's XML layout params are resolved against it, but it is
        // attached by hand. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.course_selection_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view binding instance from a view root.
     *
     * @param rootView The view root.
     * @return A view binding instance for the view.
     */
    @NonNull
    public static CourseSelectionDropdownItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with an explicit
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root is itself the text view, so rootView and textView are the same object.
        // A root that is not a TextView fails here with ClassCastException.
        TextView textView = (TextView) rootView;

        return new CourseSelectionDropdownItemBinding((TextView) rootView, textView);
    }
}
