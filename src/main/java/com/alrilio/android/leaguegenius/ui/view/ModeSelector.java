/*
 * A LinearLayout whose children act as Buttons for mutually exclusive modes. Every addView
 * override casts the child to Button and wires its click to setSelectedMode, using the label read
 * when the child was added. setSelectedMode restyles each child as selected or default, stores the
 * label and notifies the listener. Styles are applied when a button is created and on each
 * selection, so the appearance setters should be called before addModeButton.
 */
package com.alrilio.android.leaguegenius.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class ModeSelector extends LinearLayout {

  private Context mContext;
  /**
   * The style and background fields hold resource ids. A value of zero or less means unset, and
   * that styling is skipped.
   */
  private int mDefaultTextStyle;
  private int mSelectedTextStyle;
  private String mSelectedModeLabel;
  private int mDefaultBackground;
  private int mSelectedBackground;
  private OnModeSelectedListener mListener;

  public interface OnModeSelectedListener {
    public void onModeSelected(ModeSelector view, int position, String label);
  }

  public ModeSelector(Context context) {
    super(context);
    init(context);
  }

  public ModeSelector(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
  }

  @Override
  public void addView(View child) {
    super.addView(prepareChild((Button) child));
  }

  @Override
  public void addView(View child, ViewGroup.LayoutParams params) {
    super.addView(prepareChild((Button) child), params);
  }

  @Override
  public void addView(View child, int width, int height) {
    super.addView(prepareChild((Button) child), width, height);
  }

  @Override
  public void addView(View child, int index) {
    super.addView(prepareChild((Button) child), index);
  }

  public void addModeButton(String label) {
    addModeButton(label, 0);
  }

  /**
   * Zeroes the button's own padding and uses padding as margins on all four sides. Weight 1.0
   * shares the row width among the buttons.
   */
  public void addModeButton(String label, int padding) {
    Button button = new Button(mContext);
    button.setPadding(0, 0, 0, 0);
    if (mDefaultBackground > 0) {
      button.setBackgroundResource(mDefaultBackground);
    }
    button.setText(label);
    if (mDefaultTextStyle > 0) {
      button.setTextAppearance(mContext, mDefaultTextStyle);
    }
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
    params.setMargins(padding, padding, padding, padding);
    addView(button, params);
    // A count of 1 after addView means this is the first button. It is selected at once, and the
    // listener fires.
    if (getChildCount() == 1) {
      setSelectedMode(label);
    }
  }

  private Button prepareChild(Button b) {
    // The label is read once, so a later setText on the button is not seen by its click handler.
    final String label = b.getText().toString();
    b.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setSelectedMode(label);
      }
    });
    return b;
  }

  public String getSelectedModeLabel() {
    return mSelectedModeLabel;
  }

  public void setDefaultAppearance(int textStyle, int background) {
    mDefaultBackground = background;
    mDefaultTextStyle = textStyle;
  }

  public void setOnModeSelectedListener(OnModeSelectedListener listener) {
    mListener = listener;
  }

  public void setSelectedAppearance(int textStyle, int background) {
    mSelectedTextStyle = textStyle;
    mSelectedBackground = background;
  }

  /**
   * Matches labels case-insensitively. Every matching button gets the selected style, and position
   * ends as the last match, or -1 if none match. The label is stored and the listener called even
   * when nothing matches.
   */
  public void setSelectedMode(String label) {
    Button b;
    int position = -1;
    for (int idx = 0; idx < getChildCount(); idx++) {
      b = (Button) getChildAt(idx);
      if (b.getText().toString().equalsIgnoreCase(label)) {
        if (mSelectedTextStyle > 0) {
          b.setTextAppearance(b.getContext(), mSelectedTextStyle);
        }
        if (mSelectedBackground > 0) {
          b.setBackgroundResource(mSelectedBackground);
        }
        position = idx;
      } else {
        if (mDefaultTextStyle > 0) {
          b.setTextAppearance(b.getContext(), mDefaultTextStyle);
        }
        if (mDefaultBackground > 0) {
          b.setBackgroundResource(mDefaultBackground);
        }
      }
    }
    mSelectedModeLabel = label;
    if (mListener != null) {
      mListener.onModeSelected(ModeSelector.this, position, label);
    }
  }

}
