/*
 * A ShapeDrawable rectangle filled with one colour, with a text drawn centred over it. It is
 * configured through a fluent Builder whose settings are copied into the drawable when buildRect
 * creates it. The text size is fixed by fontSize or, when left at -1, recomputed on every draw
 * from the current bounds.
 */
package com.alrilio.android.leaguegenius.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * A rectangle in one colour with a text drawn centred on it (the round and page list logos).
 */
public class TextDrawable extends ShapeDrawable {
	private final Paint textPaint;
	private final String text;
	private final int fontSize;

	private TextDrawable(Builder builder, String text, int color) {
		super(new RectShape());
		// Upper-casing happens once, here, using the default locale.
		this.text = builder.toUpperCase ? text.toUpperCase() : text;
		this.fontSize = builder.fontSize;
		getPaint().setColor(color);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(builder.textColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		if (builder.font != null) {
			textPaint.setTypeface(builder.font);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		Rect r = getBounds();
		// Example: bounds of 80 by 60 with no fontSize give a text size of 30, half the shorter
		// side.
		int size = fontSize < 0 ? Math.min(r.width(), r.height()) / 2 : fontSize;
		textPaint.setTextSize(size);
		// ascent is negative and descent positive, so subtracting their mean moves the baseline
		// down until the glyphs are centred vertically instead of sitting on the centre line.
		canvas.drawText(text, r.centerX(), r.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		/**
		 * Opaque white unless textColor is called.
		 */
		private int textColor = 0xffffffff;
		private Typeface font;
		private int fontSize = -1;
		private boolean toUpperCase = false;

		/**
		 * beginConfig and endConfig return the builder unchanged; they only shape the call chain.
		 */
		public Builder beginConfig() {
			return this;
		}

		public Builder textColor(int color) {
			textColor = color;
			return this;
		}

		public Builder useFont(Typeface font) {
			this.font = font;
			return this;
		}

		public Builder fontSize(int size) {
			fontSize = size;
			return this;
		}

		public Builder toUpperCase() {
			toUpperCase = true;
			return this;
		}

		public Builder endConfig() {
			return this;
		}

		public TextDrawable buildRect(String text, int color) {
			return new TextDrawable(this, text, color);
		}
	}
}
