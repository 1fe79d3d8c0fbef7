/*
 * Binds the fire_stick_adapter layout, a LinearLayout row with a device name text and two images,
 * to typed fields. inflate delegates to bind, which resolves the three children in order and
 * throws on the first one that is absent.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class FireStickAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView signCheck;

  @NonNull
  public final ImageView yellowQuestion;

  private FireStickAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceName,
      @NonNull ImageView signCheck, @NonNull ImageView yellowQuestion) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.signCheck = signCheck;
    this.yellowQuestion = yellowQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FireStickAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireStickAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is this row. addView follows only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fire_stick_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FireStickAdapterBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id is set and the block is left by break, skipping construction. The
    // code after the block therefore runs only for a missing view.
    missingId: {
      TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.deviceName);
      if (deviceName == null) {
        id = R.id.deviceName;
        break missingId;
      }

      ImageView signCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sign_check);
      if (signCheck == null) {
        id = R.id.sign_check;
        break missingId;
      }

      ImageView yellowQuestion = (ImageView) ViewBindings.findChildViewById(rootView, R.id.yellow_question);
      if (yellowQuestion == null) {
        id = R.id.yellow_question;
        break missingId;
      }

      // All three views are non-null at this point, matching the @NonNull fields. The root must be
      // a LinearLayout or the cast throws.
      return new FireStickAdapterBinding((LinearLayout) rootView, deviceName, signCheck,
          yellowQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
