package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.android.leaguegenius.R;

/**
 * A view binding class for the layout {@code item_foursome_scoring_stations.xml}.
 */
public final class ItemFoursomeScoringStationsBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view used to display the foursome item last names.
   */
  @NonNull
  public final TextView foursomeItemLastNames;

  /**
   * The image view of the item.
   */
  @NonNull
  public final ImageView imageView2;

  private ItemFoursomeScoringStationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView foursomeItemLastNames, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.foursomeItemLastNames = foursomeItemLastNames;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding instance from the R.layout.item_foursome_scoring_stations layout
   * resource value.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return A new view binding instance for the view.
   */
  @NonNull
  public static ItemFoursomeScoringStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding instance from the R.layout.item_foursome_scoring_stations layout
   * resource value.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent The parent to attach the inflated view to.
   * @param attachToParent Whether or not the inflated view is attached to {@code parent}.
   * @return A new view binding instance for the view.
   */
  @NonNull
  public static ItemFoursomeScoringStationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is done by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_foursome_scoring_stations, parent, false);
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
  public static ItemFoursomeScoringStationsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break can report which view was missing.
    int id;
    // Leaving this block by break always ends in the throw below. The lookup order decides which
    // missing view is named when several are absent.
    missingId: {
      id = R.id.foursome_item_last_names;
      TextView foursomeItemLastNames = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.foursome_item_last_names);
      if (foursomeItemLastNames == null) {
        break missingId;
      }

      // id is updated before the lookup so the error names imageView2 and not the earlier view.
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the child types must match their casts, or
      // ClassCastException is thrown.
      return new ItemFoursomeScoringStationsBinding((LinearLayout) rootView, foursomeItemLastNames,
          imageView2);
    }
    // Reached only by a break, so id holds the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
