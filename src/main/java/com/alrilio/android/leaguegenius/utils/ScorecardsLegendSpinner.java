/*
 * A spinner that reports its drop-down opening from performClick and its closing from the window
 * regaining focus. mOpenInitiated ties the two events together.
 */
package com.alrilio.android.leaguegenius.utils;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The scorecard's legend spinner: it tells a listener when its drop-down opens and when it closes.
 */
public class ScorecardsLegendSpinner extends AppCompatSpinner {

	public interface OnSpinnerEventsListener {
		void onSpinnerOpened(Spinner spin);

		void onSpinnerClosed(Spinner spin);
	}

	private OnSpinnerEventsListener mListener;
	/**
	 * Set on click and cleared at the next focus gain, so a focus gain with no click before it
	 * reports nothing.
	 */
	private boolean mOpenInitiated = false;

	/**
	 * @param label the view that opens this spinner when tapped; the spinner sits under it
	 */
	public ScorecardsLegendSpinner(Context context, View label) {
		super(context);
	}

	public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
		mListener = listener;
	}

	@Override
	public boolean performClick() {
		mOpenInitiated = true;
		if (mListener != null) {
			mListener.onSpinnerOpened(this);
		}
		return super.performClick();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The drop-down takes window focus while it is shown, so focus coming back to this window
		// marks it closed.
		if (mOpenInitiated && hasFocus) {
			mOpenInitiated = false;
			if (mListener != null) {
				mListener.onSpinnerClosed(this);
			}
		}
	}
}
