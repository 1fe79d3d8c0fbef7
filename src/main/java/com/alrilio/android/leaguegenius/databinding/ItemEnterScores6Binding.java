/*
 * Wraps an item_enter_scores6 view tree in an object that holds typed references to its root and
 * to each child the layout declares. The inflate overloads inflate the layout and pass the root to
 * bind, which resolves the children once, in a fixed order, and throws at the first one it cannot
 * find. All fields are final and assigned only in the private constructor, so a binding is tied
 * for life to the tree it was made from. Six player text views, player1 through player6, are bound
 * here together with the score, line and team views.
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
 * View binding for the item_enter_scores6 layout.
 */
public final class ItemEnterScores6Binding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the view it receives to RelativeLayout, so a root of any
     * other type fails with a ClassCastException before a binding exists.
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
     * Assigned the root itself by bind rather than found by ID, so it and rootView are the same
     * view object.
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
    public final TextView player5;

    @NonNull
    public final TextView player6;

    @NonNull
    public final LinearLayout rightLine;

    @NonNull
    public final LinearLayout teamColor;

    @NonNull
    public final TextView teamName;

    /**
     * Private; only bind calls it, and only after all 15 lookups returned views, so every argument
     * is non-null.
     */
    private ItemEnterScores6Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout blackUnderline, @NonNull LinearLayout centerLine,
            @NonNull TextView editScoreDots, @NonNull EditText editScorePlayerScore,
            @NonNull RelativeLayout holeContainer, @NonNull LinearLayout itemMatchPlay,
            @NonNull LinearLayout leftLine, @NonNull TextView player1, @NonNull TextView player2,
            @NonNull TextView player3, @NonNull TextView player4, @NonNull TextView player5,
            @NonNull TextView player6, @NonNull LinearLayout rightLine,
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
        this.player5 = player5;
        this.player6 = player6;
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
     * Inflates with no parent and no attach, so the root has no parent layout params until the
     * caller adds it somewhere.
     */
    @NonNull
    public static ItemEnterScores6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses the parent only for layout params; the actual attach is done below through
     * addView when attachToParent is true, and that call needs a non-null parent.
     */
    @NonNull
    public static ItemEnterScores6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_enter_scores6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after the optional addView, so if a child is missing the exception is
        // thrown with the root already attached.
        return bind(root);
    }

    /**
     * Expects a RelativeLayout root containing all 15 child IDs; it only finds existing views and
     * creates none.
     */
    @NonNull
    public static ItemEnterScores6Binding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Labeled block acting as an early exit: any failed lookup breaks to the error code after
        // it, while a complete pass returns from inside.
        missingId: {
            // id is set ahead of every lookup, so after a break it names the view not found; with
            // edit_score_dots absent, id holds R.id.edit_score_dots.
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

            // Uses the root as is, because ViewBindings.findChildViewById looks only among the
            // root's children and their descendants and would not match the root's own ID.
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

            // The six players are checked in order from player_1; with player_2 and player_6 both
            // missing, the error names player_2.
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

            id = R.id.player_5;
            TextView player5 = ViewBindings.findChildViewById(rootView, R.id.player_5);
            if (player5 == null) {
                break missingId;
            }

            id = R.id.player_6;
            TextView player6 = ViewBindings.findChildViewById(rootView, R.id.player_6);
            if (player6 == null) {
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

            // Reached only after all 15 lookups succeed; casting rootView again yields the same
            // object stored in holeContainer.
            return new ItemEnterScores6Binding((RelativeLayout) rootView, blackUnderline, centerLine,
                    editScoreDots, editScorePlayerScore, holeContainer, itemMatchPlay, leftLine,
                    player1, player2, player3, player4, player5, player6, rightLine, teamColor,
                    teamName);
        }
        // getResourceName converts the int in id into a readable package:id/entry name, for
        // instance one ending in id/right_line when that view is the first missing.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a partly filled binding: it either returns one with every field
        // non-null or throws this NullPointerException naming the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
