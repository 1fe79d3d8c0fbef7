/*
 * Wraps the header_ggid_activity layout so its sixteen child views can be used as typed fields.
 * Both inflate methods build the view tree and pass its root to bind. bind looks up each child by
 * id and calls the private constructor only when every lookup succeeds, so no field of a built
 * instance is null. When a view is absent, bind throws a NullPointerException naming the first id
 * it could not find. getRoot returns the outer LinearLayout, which the caller places on screen.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * Immutable holder: every field is set once in the constructor and never reassigned, so the same
 * view references stay valid for the life of the instance.
 */
public final class HeaderGgidActivityBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alert;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dots;

  @NonNull
  public final Button ggidBtnContinue;

  @NonNull
  public final EditText ggidEditInitials;

  @NonNull
  public final LinearLayout ggidLayoutFoursome;

  @NonNull
  public final LinearLayout ggidLayoutInitials;

  @NonNull
  public final TextView ggidMessage;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView menuImg;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView roundDateLabel;

  @NonNull
  public final TextView tapMessage;

  @NonNull
  public final TextView title;

  private HeaderGgidActivityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout alert,
      @NonNull TextView date, @NonNull RelativeLayout dateLayout, @NonNull TextView day,
      @NonNull TextView dots, @NonNull Button ggidBtnContinue,
      @NonNull EditText ggidEditInitials, @NonNull LinearLayout ggidLayoutFoursome,
      @NonNull LinearLayout ggidLayoutInitials, @NonNull TextView ggidMessage,
      @NonNull RelativeLayout header, @NonNull TextView menuImg, @NonNull TextView month,
      @NonNull TextView roundDateLabel, @NonNull TextView tapMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.alert = alert;
    this.date = date;
    this.dateLayout = dateLayout;
    this.day = day;
    this.dots = dots;
    this.ggidBtnContinue = ggidBtnContinue;
    this.ggidEditInitials = ggidEditInitials;
    this.ggidLayoutFoursome = ggidLayoutFoursome;
    this.ggidLayoutInitials = ggidLayoutInitials;
    this.ggidMessage = ggidMessage;
    this.header = header;
    this.menuImg = menuImg;
    this.month = month;
    this.roundDateLabel = roundDateLabel;
    this.tapMessage = tapMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a
   * container; use the three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static HeaderGgidActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGgidActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the inflater build LayoutParams suited to
    // that parent, and the root view itself is still returned rather than the parent.
    View root = inflater.inflate(R.layout.header_ggid_activity, parent, false);
    // Attaching here instead of inside inflate means bind always receives the layout's own root. A
    // true flag with a null parent makes addView fail with a NullPointerException, so the flag
    // needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGgidActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error message can name the exact view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below, skipping
    // every later lookup and the constructor.
    missingId: {
      // Lookups run in this fixed order, which decides the error message: if both date and title
      // are absent, the exception names date, because date is checked first.
      id = R.id.alert;
      RelativeLayout alert = ViewBindings.findChildViewById(rootView, R.id.alert);
      if (alert == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, R.id.dateLayout);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, R.id.day);
      if (day == null) {
        break missingId;
      }

      id = R.id.dots;
      TextView dots = ViewBindings.findChildViewById(rootView, R.id.dots);
      if (dots == null) {
        break missingId;
      }

      id = R.id.ggidBtnContinue;
      Button ggidBtnContinue = ViewBindings.findChildViewById(rootView, R.id.ggidBtnContinue);
      if (ggidBtnContinue == null) {
        break missingId;
      }

      id = R.id.ggidEditInitials;
      EditText ggidEditInitials = ViewBindings.findChildViewById(rootView, R.id.ggidEditInitials);
      if (ggidEditInitials == null) {
        break missingId;
      }

      id = R.id.ggidLayoutFoursome;
      LinearLayout ggidLayoutFoursome = ViewBindings.findChildViewById(rootView, R.id.ggidLayoutFoursome);
      if (ggidLayoutFoursome == null) {
        break missingId;
      }

      id = R.id.ggidLayoutInitials;
      LinearLayout ggidLayoutInitials = ViewBindings.findChildViewById(rootView, R.id.ggidLayoutInitials);
      if (ggidLayoutInitials == null) {
        break missingId;
      }

      id = R.id.ggidMessage;
      TextView ggidMessage = ViewBindings.findChildViewById(rootView, R.id.ggidMessage);
      if (ggidMessage == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.menuImg;
      TextView menuImg = ViewBindings.findChildViewById(rootView, R.id.menuImg);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, R.id.month);
      if (month == null) {
        break missingId;
      }

      id = R.id.roundDateLabel;
      TextView roundDateLabel = ViewBindings.findChildViewById(rootView, R.id.roundDateLabel);
      if (roundDateLabel == null) {
        break missingId;
      }

      id = R.id.tapMessage;
      TextView tapMessage = ViewBindings.findChildViewById(rootView, R.id.tapMessage);
      if (tapMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup has succeeded.
      return new HeaderGgidActivityBinding((LinearLayout) rootView, alert, date, dateLayout, day,
          dots, ggidBtnContinue, ggidEditInitials, ggidLayoutFoursome, ggidLayoutInitials,
          ggidMessage, header, menuImg, month, roundDateLabel, tapMessage, title);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
