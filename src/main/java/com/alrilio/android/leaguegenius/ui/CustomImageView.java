/*
 * Adds no behaviour to AppCompatImageView; the two constructors cover creating the view from code
 * and inflating it from XML with the layout's attribute set.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The thumbnail view of the league and album rows; the image fetcher loads the logo into it.
 */
public class CustomImageView extends AppCompatImageView {
    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
