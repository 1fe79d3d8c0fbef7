/*
 * Declares the view handles and bindable values for the fragment_description layout, plus static
 * factories that inflate or bind that layout. The constructor fills each view field once. Each
 * value has a getter that returns a protected field and an abstract setter, which a subclass
 * implements to store the field and schedule a rebind. The shorter inflate and bind overloads fall
 * through to deprecated versions that take a binding component and pass
 * R.layout.fragment_description to ViewDataBinding, so every entry point ties this class to that
 * one layout.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.record_driving_distance.DescriptionFragment;

/**
 * Holds references and last-set values only; a getter returns null, or 0 for mLeagueColor, until
 * its setter has run.
 */
public abstract class FragmentDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline barrier;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView courseNameField;

  @NonNull
  public final TextView courseNameValue;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView logOutArrow;

  @NonNull
  public final TextView roundDateField;

  @NonNull
  public final TextView roundDateValue;

  @NonNull
  public final TextView scoringStation;

  @NonNull
  public final TextView scoringStationValue;

  @Bindable
  protected Typeface mAwesomeFont;

  @Bindable
  protected String mCourseName;

  @Bindable
  protected String mDrivingDistanceStation;

  @Bindable
  protected DescriptionFragment mFragment;

  @Bindable
  protected int mLeagueColor;

  @Bindable
  protected Typeface mProximaNovaFont;

  @Bindable
  protected String mRoundDate;

  @Bindable
  protected String mStationName;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the views are
   * stored exactly as passed.
   */
  public FragmentDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline barrier, Button btnContinue, TextView courseNameField, TextView courseNameValue,
      TextView leagueName, TextView logOut, TextView logOutArrow, TextView roundDateField,
      TextView roundDateValue, TextView scoringStation, TextView scoringStationValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnContinue = btnContinue;
    this.courseNameField = courseNameField;
    this.courseNameValue = courseNameValue;
    this.leagueName = leagueName;
    this.logOut = logOut;
    this.logOutArrow = logOutArrow;
    this.roundDateField = roundDateField;
    this.roundDateValue = roundDateValue;
    this.scoringStation = scoringStation;
    this.scoringStationValue = scoringStationValue;
  }

  public abstract void setAwesomeFont(@Nullable Typeface awesomeFont);

  @Nullable
  public Typeface getAwesomeFont() {
    return mAwesomeFont;
  }

  public abstract void setCourseName(@Nullable String courseName);

  @Nullable
  public String getCourseName() {
    return mCourseName;
  }

  public abstract void setDrivingDistanceStation(@Nullable String drivingDistanceStation);

  @Nullable
  public String getDrivingDistanceStation() {
    return mDrivingDistanceStation;
  }

  public abstract void setFragment(@Nullable DescriptionFragment fragment);

  @Nullable
  public DescriptionFragment getFragment() {
    return mFragment;
  }

  public abstract void setLeagueColor(int leagueColor);

  public int getLeagueColor() {
    return mLeagueColor;
  }

  public abstract void setProximaNovaFont(@Nullable Typeface proximaNovaFont);

  @Nullable
  public Typeface getProximaNovaFont() {
    return mProximaNovaFont;
  }

  public abstract void setRoundDate(@Nullable String roundDate);

  @Nullable
  public String getRoundDate() {
    return mRoundDate;
  }

  public abstract void setStationName(@Nullable String stationName);

  @Nullable
  public String getStationName() {
    return mStationName;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a fragment_description layout for the cast in the component overload
   * to hold.
   */
  @NonNull
  public static FragmentDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id in these calls
    // decides what is inflated.
    return ViewDataBinding.<FragmentDescriptionBinding>inflateInternal(inflater, R.layout.fragment_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the caller to attach the returned root view.
    return ViewDataBinding.<FragmentDescriptionBinding>inflateInternal(inflater, R.layout.fragment_description, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDescriptionBinding)bind(component, view, R.layout.fragment_description);
  }
}
