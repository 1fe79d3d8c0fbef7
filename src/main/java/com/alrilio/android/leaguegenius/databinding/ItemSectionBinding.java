package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.android.leaguegenius.R;

/**
 * A view binding class for the layout {@code item_section.xml}.
 */
public final class ItemSectionBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view used to display the section item name.
   */
  @NonNull
  public final TextView sectionItemName;

  private ItemSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionItemName) {
    this.rootView = rootView;
    this.sectionItemName = sectionItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding instance from the R.layout.item_section layout resource value.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return A new view binding instance for the view.
   */
  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are ignored.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding instance from the R.layout.item_section layout resource value.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent The parent to attach the inflated view to.
   * @param attachToParent Whether or not the inflated view is attached to {@code parent}.
   * @return A new view binding instance for the view.
   */
  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params. Attaching is done by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_section, parent, false);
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
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed, and the ID is named directly in
    // the error.
    TextView sectionItemName = (TextView) ViewBindings.findChildViewById(rootView,
        R.id.section_item_name);
    if (sectionItemName == null) {
      // Converts the numeric ID to its resource name so the exception names the missing view.
      String missingId = rootView.getResources().getResourceName(R.id.section_item_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout. Any other root type throws ClassCastException even when the
    // child was found.
    return new ItemSectionBinding((LinearLayout) rootView, sectionItemName);
  }
}
