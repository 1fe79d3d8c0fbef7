/*
 * A WebView built from code or from a layout that holds a reference to a Fragment set through
 * setFragment; it adds no other behaviour.
 */
package com.alrilio.android.leaguegenius.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * The results screen's WebView; it knows the fragment that shows it.
 */
public class ResultsWebView extends WebView {
	private Fragment mFragment;

	public ResultsWebView(Context context) {
		super(context);
	}

	public ResultsWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFragment(Fragment fragment) {
		mFragment = fragment;
	}
}
