/*
 * Wraps an item_enter_scores4 view tree in an object that keeps typed references to its root and
 * to every child the layout declares. The inflate overloads build the tree and pass it on to bind,
 * which resolves the children once, in a fixed order, and throws on the first one that is absent.
 * All references are final and set in the private constructor, so one binding stays tied to one
 * tree for its lifetime. Four player text views, player1 through player4, are part of the bound
 * set.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * View binding for the item_enter_scores4 layout.
 */
public final class ItemEnterScores4Binding implements ViewBinding {
    /**
     * Root of the bound tree; bind's cast to RelativeLayout means any other root type fails with a
     * ClassCastException before a binding is built.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout blackUnderline;

    @NonNull
    public final LinearLayout centerLine;

    @NonNull
    public final TextView editScoreDots;

    @NonNull
    public final EditText editScorePlayerScore;

    /**
     * Not found by lookup: bind assigns the cast root here, so this field and rootView point to
     * the same view.
     */
    @NonNull
    public final RelativeLayout holeContainer;

    @NonNull
    public final LinearLayout itemMatchPlay;

    @NonNull
    public final LinearLayout leftLine;

    @NonNull
    public final TextView player1;

    @NonNull
    public final TextView player2;

    @NonNull
    public final TextView player3;

    @NonNull
    public final TextView player4;

    @NonNull
    public final LinearLayout rightLine;

    @NonNull
    public final LinearLayout teamColor;

    @NonNull
    public final TextView teamName;

    /**
     * Private; bind is the only caller and reaches it only after every child lookup returned a
     * view, so none of these arguments is null.
     */
    private ItemEnterScores4Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout blackUnderline, @NonNull LinearLayout centerLine,
            @NonNull TextView editScoreDots, @NonNull EditText editScorePlayerScore,
            @NonNull RelativeLayout holeContainer, @NonNull LinearLayout itemMatchPlay,
            @NonNull LinearLayout leftLine, @NonNull TextView player1, @NonNull TextView player2,
            @NonNull TextView player3, @NonNull TextView player4, @NonNull LinearLayout rightLine,
            @NonNull LinearLayout teamColor, @NonNull TextView teamName) {
        this.rootView = rootView;
        this.blackUnderline = blackUnderline;
        this.centerLine = centerLine;
        this.editScoreDots = editScoreDots;
        this.editScorePlayerScore = editScorePlayerScore;
        this.holeContainer = holeContainer;
        this.itemMatchPlay = itemMatchPlay;
        this.leftLine = leftLine;
        this.player1 = player1;
        this.player2 = player2;
        this.player3 = player3;
        this.player4 = player4;
        this.rightLine = rightLine;
        this.teamColor = teamColor;
        this.teamName = teamName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent: the root gets no parent layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemEnterScores4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and performs the attach itself via addView when
     * attachToParent is true; in that case parent must not be null, since addView is called on it.
     */
    @NonNull
    public static ItemEnterScores4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_enter_scores4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The optional addView comes before bind, so a bind failure happens after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root that holds all 13 child IDs; it can bind a tree inflated
     * elsewhere as well as one from inflate.
     */
    @NonNull
    public static ItemEnterScores4Binding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Labeled block used as an early exit: a break means a lookup failed and leads to the
        // error code below, while success returns from inside the block.
        missingId: {
            // Each lookup first stores its ID in id, so after a break id names the view that was
            // missing; if only item_match_play is absent, id is R.id.item_match_play.
            id = R.id.black_underline;
            LinearLayout blackUnderline = ViewBindings.findChildViewById(rootView, R.id.black_underline);
            if (blackUnderline == null) {
                break missingId;
            }

            id = R.id.center_line;
            LinearLayout centerLine = ViewBindings.findChildViewById(rootView, R.id.center_line);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.edit_score_dots;
            TextView editScoreDots = ViewBindings.findChildViewById(rootView, R.id.edit_score_dots);
            if (editScoreDots == null) {
                break missingId;
            }

            id = R.id.edit_score_player_score;
            EditText editScorePlayerScore = ViewBindings.findChildViewById(rootView, R.id.edit_score_player_score);
            if (editScorePlayerScore == null) {
                break missingId;
            }

            // Uses the root directly, since ViewBindings.findChildViewById looks only among the
            // root's children and their descendants and would not find the root by its own ID.
            RelativeLayout holeContainer = (RelativeLayout) rootView;

            id = R.id.item_match_play;
            LinearLayout itemMatchPlay = ViewBindings.findChildViewById(rootView, R.id.item_match_play);
            if (itemMatchPlay == null) {
                break missingId;
            }

            id = R.id.left_line;
            LinearLayout leftLine = ViewBindings.findChildViewById(rootView, R.id.left_line);
            if (leftLine == null) {
                break missingId;
            }

            // The four player views are checked from player_1 upward; with player_1 present and
            // both player_3 and player_4 missing, the error names player_3.
            id = R.id.player_1;
            TextView player1 = ViewBindings.findChildViewById(rootView, R.id.player_1);
            if (player1 == null) {
                break missingId;
            }

            id = R.id.player_2;
            TextView player2 = ViewBindings.findChildViewById(rootView, R.id.player_2);
            if (player2 == null) {
                break missingId;
            }

            id = R.id.player_3;
            TextView player3 = ViewBindings.findChildViewById(rootView, R.id.player_3);
            if (player3 == null) {
                break missingId;
            }

            id = R.id.player_4;
            TextView player4 = ViewBindings.findChildViewById(rootView, R.id.player_4);
            if (player4 == null) {
                break missingId;
            }

            id = R.id.right_line;
            LinearLayout rightLine = ViewBindings.findChildViewById(rootView, R.id.right_line);
            if (rightLine == null) {
                break missingId;
            }

            id = R.id.team_color;
            LinearLayout teamColor = ViewBindings.findChildViewById(rootView, R.id.team_color);
            if (teamColor == null) {
                break missingId;
            }

            // team_name is the last child checked, so a tree missing only this view passes every
            // other lookup before failing here.
            id = R.id.team_name;
            TextView teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
            if (teamName == null) {
                break missingId;
            }

            // Reached only after all 13 lookups succeed; casting rootView again gives the same
            // object as holeContainer.
            return new ItemEnterScores4Binding((RelativeLayout) rootView, blackUnderline, centerLine,
                    editScoreDots, editScorePlayerScore, holeContainer, itemMatchPlay, leftLine,
                    player1, player2, player3, player4, rightLine, teamColor, teamName);
        }
        // getResourceName converts the int ID held in id into a readable package:id/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails as a whole: the caller gets either a fully populated binding or this
        // NullPointerException naming the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
