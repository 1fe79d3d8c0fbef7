package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * A view binding class for the layout {@code fragment_bottom_action_bar.xml}.
 */
public final class FragmentBottomActionBarBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentBottomActionBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding instance from the R.layout.fragment_bottom_action_bar layout
   * resource value.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return A new view binding instance for the view.
   */
  @NonNull
  public static FragmentBottomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding instance from the R.layout.fragment_bottom_action_bar layout
   * resource value.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent The parent to attach the inflated view to.
   * @param attachToParent Whether or not the inflated view is attached to {@code parent}.
   * @return A new view binding instance for the view.
   */
  @NonNull
  public static FragmentBottomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_action_bar, parent, false);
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
  public static FragmentBottomActionBarBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so null is rejected here with an explicit exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root is bound and no child lookups are made. Any view passes, but a root that is
    // not a LinearLayout throws ClassCastException.
    return new FragmentBottomActionBarBinding((LinearLayout) rootView);
  }
}
