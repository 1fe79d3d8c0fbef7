/*
 * Declares the view handles and bindable values for the fragment_enter_recordings layout. The
 * views are ten digit-named buttons, C, X, clear-scores and save buttons, a scores RecyclerView,
 * and text views for title, current hole and back image. Five values (two fonts, a league color, a
 * hole number string and the EnterRecordingsFragment) each have a getter over a protected field
 * and an abstract setter for a subclass to store the value and schedule a rebind. The static
 * inflate and bind overloads all end in ViewDataBinding calls that name
 * R.layout.fragment_enter_recordings.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment;

/**
 * Holds references only; getters return null, or 0 for mLeagueColor, until the matching setter has
 * run.
 */
public abstract class FragmentEnterRecordingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView backImage;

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
  public final Button btnC;

  @NonNull
  public final Button btnClearScores;

  @NonNull
  public final Button btnX;

  @NonNull
  public final TextView currentHole;

  @NonNull
  public final Button save;

  @NonNull
  public final RecyclerView scores;

  @NonNull
  public final TextView title;

  @Bindable
  protected Typeface mAwesomeFont;

  @Bindable
  protected EnterRecordingsFragment mFragment;

  @Bindable
  protected String mHoleNumber;

  @Bindable
  protected int mLeagueColor;

  @Bindable
  protected Typeface mProximaNovaFont;

  /**
   * _localFieldCount reserves observable slots in the base class; the eighteen views are stored in
   * argument order, so callers must pass them in exactly this sequence.
   */
  public FragmentEnterRecordingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backImage, Button btn0, Button btn1, Button btn2, Button btn3,
      Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btnC,
      Button btnClearScores, Button btnX, TextView currentHole, Button save,
      RecyclerView scores, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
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
    this.btnC = btnC;
    this.btnClearScores = btnClearScores;
    this.btnX = btnX;
    this.currentHole = currentHole;
    this.save = save;
    this.scores = scores;
    this.title = title;
  }

  public abstract void setAwesomeFont(@Nullable Typeface awesomeFont);

  @Nullable
  public Typeface getAwesomeFont() {
    return mAwesomeFont;
  }

  public abstract void setFragment(@Nullable EnterRecordingsFragment fragment);

  @Nullable
  public EnterRecordingsFragment getFragment() {
    return mFragment;
  }

  public abstract void setHoleNumber(@Nullable String holeNumber);

  @Nullable
  public String getHoleNumber() {
    return mHoleNumber;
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

  /**
   * Attaches to root only when attachToRoot is true; otherwise root only supplies layout
   * parameters. It uses DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentEnterRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEnterRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must already be the root of an inflated fragment_enter_recordings layout.
   */
  @NonNull
  public static FragmentEnterRecordingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, so the layout id in these two
    // calls decides what is inflated.
    return ViewDataBinding.<FragmentEnterRecordingsBinding>inflateInternal(inflater, R.layout.fragment_enter_recordings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEnterRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterRecordingsBinding>inflateInternal(inflater, R.layout.fragment_enter_recordings, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEnterRecordingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind and casts the result; the cast holds only for a view from
    // this layout.
    return (FragmentEnterRecordingsBinding)bind(component, view, R.layout.fragment_enter_recordings);
  }
}
