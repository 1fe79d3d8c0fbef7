/*
 * Holds typed references to the views of the handicap_calculator_activity layout, so callers reach
 * each input field, label, button and toolbar without looking them up by id. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or passes an
 * already inflated root to bind directly. bind looks up each required child by id in a fixed order
 * and either builds the instance from all of them or throws, naming the first id it could not
 * find. Every field is final and set only by the private constructor, which only bind calls, so an
 * instance never holds a null view and never changes which views it refers to.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads
 * finish by calling bind.
 */
public final class HandicapCalculatorActivityBinding {
  /**
   * The root exactly as bind received it; getRoot returns it, and clRootHandicapCalculator refers
   * to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button calculateButton;

  /**
   * Not a separate child view: bind assigns it the root view itself, so it and rootView are always
   * one object.
   */
  @NonNull
  public final ConstraintLayout clRootHandicapCalculator;

  /**
   * Each of the four inputs (course rating, eighteen-hole handicap index, par, slope rating) has
   * both a TextInputEditText and a TextInputLayout field, found by separate ids; bind fails if
   * either one is absent.
   */
  @NonNull
  public final TextInputEditText courseRatingEditText;

  @NonNull
  public final TextInputLayout courseRatingLayout;

  @NonNull
  public final TextView courseRatingTextView;

  @NonNull
  public final LinearLayout delimiterHandicapCalculator;

  @NonNull
  public final TextInputEditText eighteenHoleHandicapIndexEditText;

  @NonNull
  public final TextInputLayout eighteenHoleHandicapIndexLayout;

  @NonNull
  public final TextView eighteenHoleHandicapIndexTextView;

  @NonNull
  public final TextView handicapAllowanceInformation;

  @NonNull
  public final TextView handicapAllowanceSelector;

  @NonNull
  public final TextView handicapAllowanceTextView;

  @NonNull
  public final LinearLayout handicapCalculatorDelimiter;

  @NonNull
  public final Toolbar handicapCalculatorToolbar;

  @NonNull
  public final TextView handicapCalculatorToolbarTitle;

  @NonNull
  public final LinearLayout navigationHandicapCalculator;

  @NonNull
  public final TextView noteHandicapCalculator;

  @NonNull
  public final TextInputEditText parEditText;

  @NonNull
  public final TextInputLayout parLayout;

  @NonNull
  public final TextView parTextView;

  @NonNull
  public final TextView playingHandicapValueTextView;

  @NonNull
  public final TextView seeCalculationHandicapCalculator;

  @NonNull
  public final TextInputEditText slopeRatingEditText;

  @NonNull
  public final TextInputLayout slopeRatingLayout;

  @NonNull
  public final TextView slopeRatingTextView;

  @NonNull
  public final TextView yourPlayingHandicapIsTextView;

  /**
   * The argument order must match the order used at the single call in bind; most arguments share
   * a type such as TextView, so swapping two would still compile and silently bind the wrong
   * views.
   */
  private HandicapCalculatorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button calculateButton, @NonNull ConstraintLayout clRootHandicapCalculator,
      @NonNull TextInputEditText courseRatingEditText,
      @NonNull TextInputLayout courseRatingLayout, @NonNull TextView courseRatingTextView,
      @NonNull LinearLayout delimiterHandicapCalculator,
      @NonNull TextInputEditText eighteenHoleHandicapIndexEditText,
      @NonNull TextInputLayout eighteenHoleHandicapIndexLayout,
      @NonNull TextView eighteenHoleHandicapIndexTextView,
      @NonNull TextView handicapAllowanceInformation,
      @NonNull TextView handicapAllowanceSelector, @NonNull TextView handicapAllowanceTextView,
      @NonNull LinearLayout handicapCalculatorDelimiter, @NonNull Toolbar handicapCalculatorToolbar,
      @NonNull TextView handicapCalculatorToolbarTitle,
      @NonNull LinearLayout navigationHandicapCalculator, @NonNull TextView noteHandicapCalculator,
      @NonNull TextInputEditText parEditText, @NonNull TextInputLayout parLayout,
      @NonNull TextView parTextView, @NonNull TextView playingHandicapValueTextView,
      @NonNull TextView seeCalculationHandicapCalculator,
      @NonNull TextInputEditText slopeRatingEditText,
      @NonNull TextInputLayout slopeRatingLayout, @NonNull TextView slopeRatingTextView,
      @NonNull TextView yourPlayingHandicapIsTextView) {
    this.rootView = rootView;
    this.calculateButton = calculateButton;
    this.clRootHandicapCalculator = clRootHandicapCalculator;
    this.courseRatingEditText = courseRatingEditText;
    this.courseRatingLayout = courseRatingLayout;
    this.courseRatingTextView = courseRatingTextView;
    this.delimiterHandicapCalculator = delimiterHandicapCalculator;
    this.eighteenHoleHandicapIndexEditText = eighteenHoleHandicapIndexEditText;
    this.eighteenHoleHandicapIndexLayout = eighteenHoleHandicapIndexLayout;
    this.eighteenHoleHandicapIndexTextView = eighteenHoleHandicapIndexTextView;
    this.handicapAllowanceInformation = handicapAllowanceInformation;
    this.handicapAllowanceSelector = handicapAllowanceSelector;
    this.handicapAllowanceTextView = handicapAllowanceTextView;
    this.handicapCalculatorDelimiter = handicapCalculatorDelimiter;
    this.handicapCalculatorToolbar = handicapCalculatorToolbar;
    this.handicapCalculatorToolbarTitle = handicapCalculatorToolbarTitle;
    this.navigationHandicapCalculator = navigationHandicapCalculator;
    this.noteHandicapCalculator = noteHandicapCalculator;
    this.parEditText = parEditText;
    this.parLayout = parLayout;
    this.parTextView = parTextView;
    this.playingHandicapValueTextView = playingHandicapValueTextView;
    this.seeCalculationHandicapCalculator = seeCalculationHandicapCalculator;
    this.slopeRatingEditText = slopeRatingEditText;
    this.slopeRatingLayout = slopeRatingLayout;
    this.slopeRatingTextView = slopeRatingTextView;
    this.yourPlayingHandicapIsTextView = yourPlayingHandicapIsTextView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the layout's top view when the
   * instance was made through inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout_ attributes are not
   * turned into LayoutParams, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static HandicapCalculatorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandicapCalculatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than parent, and bind can cast that root; a non-null parent is still used to build
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.handicap_calculator_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere; rootView must
   * itself be a ConstraintLayout, or the cast inside throws ClassCastException.
   */
  @NonNull
  public static HandicapCalculatorActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id still
    // names that view; for example, if both courseRatingEditText and parLayout are absent, only
    // courseRatingEditText's id is reported, because it is checked first.
    missingId: {
      id = R.id.calculateButton;
      // findChildViewById returns null when no view under rootView has the id; a view that has the
      // id but another type passes no null check, because the cast throws ClassCastException
      // first.
      Button calculateButton = (Button) ViewBindings.findChildViewById(rootView, R.id.calculateButton);
      if (calculateButton == null) {
        break missingId;
      }

      // Taken from rootView itself instead of a lookup; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, and it only runs after calculateButton has been found.
      ConstraintLayout clRootHandicapCalculator = (ConstraintLayout) rootView;

      id = R.id.courseRatingEditText;
      TextInputEditText courseRatingEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.courseRatingEditText);
      if (courseRatingEditText == null) {
        break missingId;
      }

      id = R.id.courseRatingLayout;
      TextInputLayout courseRatingLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.courseRatingLayout);
      if (courseRatingLayout == null) {
        break missingId;
      }

      id = R.id.courseRatingTextView;
      TextView courseRatingTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.courseRatingTextView);
      if (courseRatingTextView == null) {
        break missingId;
      }

      id = R.id.delimiterHandicapCalculator;
      LinearLayout delimiterHandicapCalculator = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.delimiterHandicapCalculator);
      if (delimiterHandicapCalculator == null) {
        break missingId;
      }

      id = R.id.eighteenHoleHandicapIndexEditText;
      TextInputEditText eighteenHoleHandicapIndexEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.eighteenHoleHandicapIndexEditText);
      if (eighteenHoleHandicapIndexEditText == null) {
        break missingId;
      }

      id = R.id.eighteenHoleHandicapIndexLayout;
      TextInputLayout eighteenHoleHandicapIndexLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.eighteenHoleHandicapIndexLayout);
      if (eighteenHoleHandicapIndexLayout == null) {
        break missingId;
      }

      id = R.id.eighteenHoleHandicapIndexTextView;
      TextView eighteenHoleHandicapIndexTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.eighteenHoleHandicapIndexTextView);
      if (eighteenHoleHandicapIndexTextView == null) {
        break missingId;
      }

      id = R.id.handicapAllowanceInformation;
      TextView handicapAllowanceInformation = (TextView) ViewBindings.findChildViewById(rootView, R.id.handicapAllowanceInformation);
      if (handicapAllowanceInformation == null) {
        break missingId;
      }

      id = R.id.handicapAllowanceSelector;
      TextView handicapAllowanceSelector = (TextView) ViewBindings.findChildViewById(rootView, R.id.handicapAllowanceSelector);
      if (handicapAllowanceSelector == null) {
        break missingId;
      }

      id = R.id.handicapAllowanceTextView;
      TextView handicapAllowanceTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.handicapAllowanceTextView);
      if (handicapAllowanceTextView == null) {
        break missingId;
      }

      // This id and delimiterHandicapCalculator are distinct; each is looked up and null-checked
      // on its own, and both must exist.
      id = R.id.handicapCalculatorDelimiter;
      LinearLayout handicapCalculatorDelimiter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.handicapCalculatorDelimiter);
      if (handicapCalculatorDelimiter == null) {
        break missingId;
      }

      id = R.id.handicapCalculatorToolbar;
      // The cast is to the androidx appcompat Toolbar, so a platform android.widget.Toolbar under
      // this id fails with ClassCastException rather than binding.
      Toolbar handicapCalculatorToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.handicapCalculatorToolbar);
      if (handicapCalculatorToolbar == null) {
        break missingId;
      }

      id = R.id.handicapCalculatorToolbarTitle;
      TextView handicapCalculatorToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.handicapCalculatorToolbarTitle);
      if (handicapCalculatorToolbarTitle == null) {
        break missingId;
      }

      id = R.id.navigationHandicapCalculator;
      LinearLayout navigationHandicapCalculator = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.navigationHandicapCalculator);
      if (navigationHandicapCalculator == null) {
        break missingId;
      }

      id = R.id.noteHandicapCalculator;
      TextView noteHandicapCalculator = (TextView) ViewBindings.findChildViewById(rootView, R.id.noteHandicapCalculator);
      if (noteHandicapCalculator == null) {
        break missingId;
      }

      id = R.id.parEditText;
      TextInputEditText parEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.parEditText);
      if (parEditText == null) {
        break missingId;
      }

      id = R.id.parLayout;
      TextInputLayout parLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.parLayout);
      if (parLayout == null) {
        break missingId;
      }

      id = R.id.parTextView;
      TextView parTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.parTextView);
      if (parTextView == null) {
        break missingId;
      }

      id = R.id.playingHandicapValueTextView;
      TextView playingHandicapValueTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.playingHandicapValueTextView);
      if (playingHandicapValueTextView == null) {
        break missingId;
      }

      id = R.id.seeCalculationHandicapCalculator;
      TextView seeCalculationHandicapCalculator = (TextView) ViewBindings.findChildViewById(rootView, R.id.seeCalculationHandicapCalculator);
      if (seeCalculationHandicapCalculator == null) {
        break missingId;
      }

      id = R.id.slopeRatingEditText;
      TextInputEditText slopeRatingEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.slopeRatingEditText);
      if (slopeRatingEditText == null) {
        break missingId;
      }

      id = R.id.slopeRatingLayout;
      TextInputLayout slopeRatingLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.slopeRatingLayout);
      if (slopeRatingLayout == null) {
        break missingId;
      }

      id = R.id.slopeRatingTextView;
      TextView slopeRatingTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.slopeRatingTextView);
      if (slopeRatingTextView == null) {
        break missingId;
      }

      // Last lookup; once this check passes, every one of the twenty-six fields has a non-null
      // view.
      id = R.id.yourPlayingHandicapIsTextView;
      TextView yourPlayingHandicapIsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.yourPlayingHandicapIsTextView);
      if (yourPlayingHandicapIsTextView == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and again through
      // clRootHandicapCalculator, so both fields point at one object.
      return new HandicapCalculatorActivityBinding((ConstraintLayout) rootView, calculateButton,
          clRootHandicapCalculator, courseRatingEditText, courseRatingLayout, courseRatingTextView,
          delimiterHandicapCalculator, eighteenHoleHandicapIndexEditText,
          eighteenHoleHandicapIndexLayout, eighteenHoleHandicapIndexTextView,
          handicapAllowanceInformation, handicapAllowanceSelector, handicapAllowanceTextView,
          handicapCalculatorDelimiter, handicapCalculatorToolbar, handicapCalculatorToolbarTitle,
          navigationHandicapCalculator, noteHandicapCalculator, parEditText, parLayout,
          parTextView, playingHandicapValueTextView, seeCalculationHandicapCalculator,
          slopeRatingEditText, slopeRatingLayout, slopeRatingTextView,
          yourPlayingHandicapIsTextView);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, for
    // example com.alrilio.android.leaguegenius:id/parLayout, so the message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout without a required view must catch
    // NullPointerException, since that is the only type thrown for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
