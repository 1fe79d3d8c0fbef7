/*
 * Wraps an item_enter_scores3 view tree in an object holding typed references to its root and to
 * each child the layout declares. Either inflate overload builds the tree and hands it to bind,
 * which looks up every child in a fixed order and stops at the first one it cannot find. The
 * fields are final and assigned once in the private constructor, so a binding always matches the
 * single tree it was made from. Three player text views are bound here, player1 through player3.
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
 * View binding for the item_enter_scores3 layout.
 */
public final class ItemEnterScores3Binding implements ViewBinding {
    /**
     * Root of the bound tree; because bind casts it to RelativeLayout, a root of another type
     * fails with a ClassCastException before any binding exists.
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
     * Holds the root itself, not a separate child, so it and rootView are two names for one view.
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

    /**
     * Bound like the other player views; a layout without a player_3 child makes bind throw
     * instead of leaving this field null.
     */
    @NonNull
    public final TextView player3;

    @NonNull
    public final LinearLayout rightLine;

    @NonNull
    public final LinearLayout teamColor;

    @NonNull
    public final TextView teamName;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null here.
     */
    private ItemEnterScores3Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout blackUnderline, @NonNull LinearLayout centerLine,
            @NonNull TextView editScoreDots, @NonNull EditText editScorePlayerScore,
            @NonNull RelativeLayout holeContainer, @NonNull LinearLayout itemMatchPlay,
            @NonNull LinearLayout leftLine, @NonNull TextView player1, @NonNull TextView player2,
            @NonNull TextView player3, @NonNull LinearLayout rightLine,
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
     * Delegates with a null parent and no attach, leaving the caller to add the returned root to a
     * parent later.
     */
    @NonNull
    public static ItemEnterScores3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation and for the optional addView;
     * attachToParent set to true needs a non-null parent, as addView is called on it.
     */
    @NonNull
    public static ItemEnterScores3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_enter_scores3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so if a child is missing the root is already
        // attached when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any existing view tree, for example one reused by a list adapter; it needs a
     * RelativeLayout root with all 12 child IDs present.
     */
    @NonNull
    public static ItemEnterScores3Binding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Each failed lookup breaks to the error code after this block; a complete run returns
        // from inside, so the error path is reached only on failure.
        missingId: {
            // id is updated before each lookup so it names the view that was not found; a missing
            // black_underline leaves id at R.id.black_underline.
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

            // Taken straight from the root, because ViewBindings.findChildViewById searches only
            // below the root and would not match the root's own ID.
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

            // Player views are checked in number order, so if player_2 and player_3 are both
            // missing, the error names player_2, the first one tried.
            id = R.id.player_3;
            TextView player3 = ViewBindings.findChildViewById(rootView, R.id.player_3);
            if (player3 == null) {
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

            id = R.id.team_name;
            TextView teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
            if (teamName == null) {
                break missingId;
            }

            // Reached only after all 12 child lookups succeed; the second cast yields the same
            // object stored in holeContainer.
            return new ItemEnterScores3Binding((RelativeLayout) rootView, blackUnderline,
                    centerLine, editScoreDots, editScorePlayerScore, holeContainer, itemMatchPlay,
                    leftLine, player1, player2, player3, rightLine, teamColor, teamName);
        }
        // getResourceName gives a readable package:id/entry name for the last ID tried, for
        // example one ending in id/player_3.
        String missingId = rootView.getResources().getResourceName(id);
        // Ends the bind with a NullPointerException naming that view; no binding with a null field
        // is ever created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
