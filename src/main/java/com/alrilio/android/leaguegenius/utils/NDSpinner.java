/*
 * A spinner that calls its item-selected listener even when setSelection picks the row already
 * selected, a case the base AdapterView does not report.
 */
package com.alrilio.android.leaguegenius.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that tells its listener about a selection even when the same row is chosen again.
 */
public class NDSpinner extends AppCompatSpinner {

	public NDSpinner(Context context) {
		super(context);
	}

	public NDSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NDSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setSelection(int position) {
		// The position is read before super changes it, since afterwards it would always match.
		// The listener is called only in the same-row case, so a new row is not reported twice.
		boolean sameSelected = position == getSelectedItemPosition();
		super.setSelection(position);
		if (sameSelected && getOnItemSelectedListener() != null) {
			getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
		}
	}
}
