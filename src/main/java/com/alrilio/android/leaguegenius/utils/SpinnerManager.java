package com.alrilio.android.leaguegenius.utils;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Utility to manage Spinner state for values and labels.
 */
public class SpinnerManager implements AdapterView.OnItemSelectedListener {

  /**
   * Callback for listening to Spinner updates.
   */
  public static interface OnSpinnerChangedListener {
    /**
     * Event raised when Spinner selection changes.
     * 
     * @param spinner
     *          The spinner that has changed.
     * @param position
     *          The newly selected position.
     * @param value
     *          The newly value for the selected position.
     */
    public void onSpinnerChanged(Spinner spinner, int position, String value);
  }

  /** The adapter for the spinner. */
  private ArrayAdapter<CharSequence> mAdapter;
  /** An optional default value in the spinner. */
  private String                     mDefaultLabel;
  /** Boolean indicator if the default value is present. */
  private boolean                    mIncludesDefaultItem;
  /** The optional listener. */
  private OnSpinnerChangedListener   mListener;
  /** Whether the initial spinner selection event has already been skipped. */
  private boolean                    mSkippedInitialUpdateEvent;
  /** Cached reference to Spinner passed into constructor. */
  private Spinner                    mSpinner;
  /** The values of each Spinner element passed into constructor. */
  private String[]                   mValues;

  /**
   * Creates a SpinnerManager with the specified string resources.
   * 
   * @param spinner
   *          The spinner to manage.
   * @param labelsResId
   *          The entries array resource id.
   * @param valuesResId
   *          The values array resource id.
   * @param defaultLabelResId
   *          The optional default label resource id.
   */
  public SpinnerManager(final Spinner spinner, final int labelsResId, final int valuesResId, final int defaultLabelResId) {
    // Uses the platform's plain spinner item layout for the closed spinner.
    this(spinner, android.R.layout.simple_spinner_item, labelsResId, valuesResId, defaultLabelResId);
  }

  /**
   * Creates a SpinnerManager with the specified string resources.
   * 
   * @param spinner
   *          The spinner to manage.
   * @param layoutResId
   *          The layout resource id.
   * @param labelsResId
   *          The entries array resource id.
   * @param valuesResId
   *          The values array resource id.
   * @param defaultLabelResId
   *          The optional default label resource id.
   */
  public SpinnerManager(final Spinner spinner, final int layoutResId, final int labelsResId, final int valuesResId, final int defaultLabelResId) {
    final Resources resources = spinner.getContext().getResources();
    // A resource id of 0 or less means none. A missing default label becomes empty, which disables
    // the default row.
    final String[] labels = (labelsResId > 0 ? resources.getStringArray(labelsResId) : new String[0]);
    final String[] values = (valuesResId > 0 ? resources.getStringArray(valuesResId) : new String[0]);
    final String defaultLabel = (defaultLabelResId > 0 ? resources.getString(defaultLabelResId) : new String());
    init(spinner, layoutResId, labels, values, defaultLabel);
  }

  /**
   * Creates a SpinnerManager with the specified string arrays.
   * 
   * @param spinner
   *          The spinner to manage.
   * @param labels
   *          The entries array.
   * @param values
   *          The values array.
   * @param defaultLabel
   *          The optional default label.
   */
  public SpinnerManager(final Spinner spinner, final String[] labels, final String[] values, final String defaultLabel) {
    this(spinner, android.R.layout.simple_spinner_item, labels, values, defaultLabel);
  }

  /**
   * Creates a SpinnerManager with the specified string arrays.
   * 
   * @param spinner
   *          The spinner to manage.
   * @param layoutResId
   *          The layout resource id.
   * @param labels
   *          The entries array.
   * @param values
   *          The values array.
   * @param defaultLabel
   *          The optional default label.
   */
  public SpinnerManager(final Spinner spinner, final int layoutResId, final String[] labels, final String[] values, final String defaultLabel) {
    init(spinner, layoutResId, labels, values, defaultLabel);
  }

  /**
   * Initializes object.
   * 
   * @param spinner
   *          The spinner to manage.
   * @param layoutResId
   *          The layout resource id.
   * @param labels
   *          The entries array.
   * @param values
   *          The values array.
   * @param defaultLabel
   *          The optional default label.
   */
  private void init(final Spinner spinner, final int layoutResId, final String[] labels, final String[] values, final String defaultLabel) {
    // caches the spinner attributes
    mSpinner = spinner;

    // saves a reference to adapter for updating content
    mAdapter = new ArrayAdapter<CharSequence>(mSpinner.getContext(), layoutResId);
    // The drop-down layout is always the platform one, whatever layoutResId is.
    mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mSpinner.setAdapter(mAdapter);

    // adds self as a listener to raise update events
    mSpinner.setOnItemSelectedListener(this);

    // updates content
    setDefaultLabel(defaultLabel);
    // Must come after setDefaultLabel, because updateSpinner reads mIncludesDefaultItem to decide
    // whether to add the default row.
    updateSpinner(labels, values);
  }

  /**
   * Clears the listener.
   */
  public void clearOnSpinnerChangedListener() {
    mListener = null;
  }

  /**
   * Gets the currently selected label.
   * 
   * @return The currently selected label.
   */
  public String getSelectedLabel() {
    // With a default row, position 0 returns the default label text.
    return mAdapter.getItem(mSpinner.getSelectedItemPosition()).toString();
  }

  /**
   * Gets the value of the currently selected item in the list.
   * 
   * @return The value of the currently selected item.
   */
  public String getSelectedValue() {

    // gets the currently selected positions
    int position = mSpinner.getSelectedItemPosition();

    // accounts for default item
    if (mIncludesDefaultItem) {
      // Adapter rows are shifted by one when the default row is present. With values {"a","b"},
      // position 2 maps to mValues[1] = "b", and position 0 gives -1 and so null.
      position--;
    }

    // returns the selected value
    return (position < 0 ? null : mValues[position]);

  }

  /*
   * (non-Javadoc)
   * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
   */
  @Override
  public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {

    // checks if we should skip the event
    if (mSkippedInitialUpdateEvent) {

      // invokes the listener
      if (mListener != null) {
        // After the first swallowed callback, every selection change notifies the listener.
        // Because updateSpinner and setSelectionFromValue also notify directly, one change can
        // reach the listener twice.
        mListener.onSpinnerChanged(mSpinner, position, getSelectedValue());
      }
    }
    else {
      // marks that we've skipped the initial event
      mSkippedInitialUpdateEvent = true;
    }
  }

  /*
   * (non-Javadoc)
   * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
   */
  @Override
  public void onNothingSelected(final AdapterView<?> arg0) {
  }

  /**
   * Sets the default label for this Spinner manager. A null value or an empty string value disables the default label.
   * 
   * @param label
   *          The new label.
   */
  public void setDefaultLabel(final String label) {

    // caches the default label
    mDefaultLabel = label;

    // includes the default item only for a non-empty label
    mIncludesDefaultItem = !TextUtils.isEmpty(label);
  }

  /**
   * Sets an OnSpinnerChangedListener to listen for Spinner update events.
   * 
   * @param listener
   *          The OnSpinnerChangedListener to be called when events are raised.
   */
  public void setOnSpinnerChangedListener(final OnSpinnerChangedListener listener) {
    mListener = listener;
  }

  /**
   * Selects the row from the spinner given a value.
   * 
   * @param value
   *          The value to be selected.
   * @return True if value is matched and selected; false otherwise.
   */
  public boolean setSelectionFromValue(final String value) {

    // checks the value
    if (TextUtils.isEmpty(value)) {

      // selects the default value
      mSpinner.setSelection(0);

      // invokes the listener
      if (mListener != null) {
        // Row 0 is the default row when one exists, so the reported value is then null. Otherwise
        // it is the first value.
        mListener.onSpinnerChanged(mSpinner, 0, getSelectedValue());
      }
    }
    else if (mValues != null) {

      // iterates over values to find index
      for (int i = 0; i < mValues.length; i++) {

        // checks for a hit
        if (value.equals(mValues[i])) {

          // considers the default item
          int position = i;
          // Shift past the default row so value index i maps to adapter row i + 1.
          if (mIncludesDefaultItem) {
            position++;
          }

          // updates the selection and notifies listener
          mSpinner.setSelection(position);
          if (mListener != null) {
            mListener.onSpinnerChanged(mSpinner, position, value);
          }

          // indicates that we've found a match
          return true;
        }
      }
    }

    // indicates that we were unable to find a match
    return false;
  }

  /**
   * Informs this manager if the initial update events should be skipped.
   * 
   * @param skip
   *          If the first event should be skipped.
   */
  public void setSkipInitialUpdateEvent(final boolean skip) {
    // The flag records whether the skip is already done, so skip=true clears it and the next
    // onItemSelected is swallowed.
    mSkippedInitialUpdateEvent = !skip;
  }

  /**
   * Updates the content of the spinner.
   * 
   * @param labels
   *          The updated labels.
   * @param values
   *          The updated values.
   */
  public void updateSpinner(final String[] labels, final String[] values) {

    // clears any existing values in the Spinner
    mAdapter.clear();

    // possibly adds default label
    if (mIncludesDefaultItem) {
      // The default label is always row 0, ahead of all labels.
      mAdapter.add(mDefaultLabel);
    }

    // adds the labels to the Spinner adapter
    if (labels != null) {
      for (final String label : labels) {
        mAdapter.add(label);
      }
    }

    // caches the values
    mValues = values;

    // updates to the first row in the spinner
    mSpinner.setSelection(0);

    // notifies any attached listener
    if (mListener != null) {
      // Labels and values must align by index after the default row, or getSelectedValue returns
      // the wrong value or runs past mValues.
      mListener.onSpinnerChanged(mSpinner, 0, getSelectedValue());
    }
  }
}
