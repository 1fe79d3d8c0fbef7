/*
 * Binds the page_scorecard layout to final, typed references for its header, back and edit-scores
 * texts, round name, empty text, menuImg text, a Spinner and the scorecardFrame FrameLayout.
 * Either inflate overload builds the tree and passes the root to bind. bind resolves the eight
 * views by id in a fixed order and builds the binding only when all exist. No public field points
 * at the root; callers reach it through getRoot().
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class PageScorecardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backImage;

  @NonNull
  public final TextView editScores;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView menuImg;

  @NonNull
  public final TextView roundName;

  /**
   * Only the frame itself is held; whatever other code places inside it is not bound here.
   */
  @NonNull
  public final FrameLayout scorecardFrame;

  @NonNull
  public final Spinner spinner;

  private PageScorecardBinding(@NonNull RelativeLayout rootView, @NonNull TextView backImage,
      @NonNull TextView editScores, @NonNull TextView empty, @NonNull RelativeLayout header,
      @NonNull TextView menuImg, @NonNull TextView roundName, @NonNull FrameLayout scorecardFrame,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.editScores = editScores;
    this.empty = empty;
    this.header = header;
    this.menuImg = menuImg;
    this.roundName = roundName;
    this.scorecardFrame = scorecardFrame;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left detached with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done by the addView below only when asked, and then
    // parent must be non-null; the parent still lets layout attributes resolve for its type.
    View root = inflater.inflate(R.layout.page_scorecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageScorecardBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves it on the first missing view. If
    // editScores is absent, backImage passes, the break happens with id equal to R.id.editScores,
    // and that name is reported.
    missingId: {
      id = R.id.backImage;
      TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.editScores;
      TextView editScores = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScores == null) {
        break missingId;
      }

      // empty uses the platform's android.R id, not the app's R.
      id = android.R.id.empty;
      TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.menuImg;
      TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.roundName;
      TextView roundName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundName == null) {
        break missingId;
      }

      id = R.id.scorecardFrame;
      FrameLayout scorecardFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scorecardFrame == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root is cast here, so a
      // non-RelativeLayout root fails with ClassCastException.
      return new PageScorecardBinding((RelativeLayout) rootView, backImage, editScores, empty,
          header, menuImg, roundName, scorecardFrame, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
