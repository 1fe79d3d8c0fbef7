/*
 * Binds the sixteen views of the handicap_keyboard layout: buttons btn0 through btn9, backspace,
 * dot and plus, the leftWhitespace and rightWhitespace buttons, and the root. inflate creates the
 * layout and passes its root to bind. bind finds each button by id under that root, in the order
 * btn0 through rightWhitespace, and throws a NullPointerException naming the first one not found.
 * Fields are public and final, so callers work with the buttons directly through this object,
 * while the set of views it refers to never changes.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class HandicapKeyboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn0 to btn9 are separate fields, not an array, so code that maps a digit to its button has to
   * name each field.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnBackspace;

  @NonNull
  public final Button btnDot;

  @NonNull
  public final Button btnPlus;

  /**
   * Assigned from rootView in bind, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout handicapKeyboardRoot;

  /**
   * leftWhitespace and rightWhitespace are Buttons too; bind fails if either id is missing or
   * belongs to a view that is not a Button.
   */
  @NonNull
  public final Button leftWhitespace;

  @NonNull
  public final Button rightWhitespace;

  /**
   * Argument order must match the call in bind; every argument after the root is a Button except
   * handicapKeyboardRoot, so a swap among them would compile and bind the wrong button.
   */
  private HandicapKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnBackspace, @NonNull Button btnDot,
      @NonNull Button btnPlus, @NonNull ConstraintLayout handicapKeyboardRoot,
      @NonNull Button leftWhitespace, @NonNull Button rightWhitespace) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBackspace = btnBackspace;
    this.btnDot = btnDot;
    this.btnPlus = btnPlus;
    this.handicapKeyboardRoot = handicapKeyboardRoot;
    this.leftWhitespace = leftWhitespace;
    this.rightWhitespace = rightWhitespace;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandicapKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandicapKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the keyboard's own root, which
    // bind needs to cast; attaching, if asked, is done by addView below.
    View root = inflater.inflate(R.layout.handicap_keyboard, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The Button casts also accept any Button subclass, so subclassed buttons under these ids bind
   * normally.
   */
  @NonNull
  public static HandicapKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id being looked up, which is what the message after the block reports
    // when a lookup returns null.
    missingId: {
      id = R.id.btn0;
      Button btn0 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn0);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn1);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn2);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn3);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn4);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn5);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn6);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn7);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn8);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn9);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnBackspace;
      Button btnBackspace = (Button) ViewBindings.findChildViewById(rootView, R.id.btnBackspace);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btnDot;
      Button btnDot = (Button) ViewBindings.findChildViewById(rootView, R.id.btnDot);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      Button btnPlus = (Button) ViewBindings.findChildViewById(rootView, R.id.btnPlus);
      if (btnPlus == null) {
        break missingId;
      }

      // The root cast sits after btnPlus, so a root that is not a ConstraintLayout is only
      // reported once the first thirteen buttons have been found.
      ConstraintLayout handicapKeyboardRoot = (ConstraintLayout) rootView;

      id = R.id.leftWhitespace;
      Button leftWhitespace = (Button) ViewBindings.findChildViewById(rootView, R.id.leftWhitespace);
      if (leftWhitespace == null) {
        break missingId;
      }

      id = R.id.rightWhitespace;
      Button rightWhitespace = (Button) ViewBindings.findChildViewById(rootView, R.id.rightWhitespace);
      if (rightWhitespace == null) {
        break missingId;
      }

      // All sixteen references are now non-null; handicapKeyboardRoot and rootView are the same
      // object.
      return new HandicapKeyboardBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnBackspace, btnDot, btnPlus, handicapKeyboardRoot,
          leftWhitespace, rightWhitespace);
    }
    // Only one missing id is reported per call, even if several buttons are absent, because the
    // block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
