/*
 * Gson-mapped scorecard data for one player, whose score_array holds one encoded string per hole.
 * In that encoding, null and "-1" mean no score, "-2" shows as "X", a value -(n + 100) shows as
 * "nX", and other strings are plain numbers. getScoreToDisplay and getValueOfDisplayedScore
 * convert between the stored and shown forms. getOut and getIn decode and sum holes 0-8 and 9-17,
 * updateScore writes edits back, and isLocked depends only on disposition.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.annotations.SerializedName;

import app.input.InputUtils;

import java.io.Serializable;
import java.util.List;

public class PlayerModel implements Serializable {

    private String disposition;
    @SerializedName("scoring_regime_array")
    private List<String> scoring_regime_array;
    @SerializedName("player_verified")
    private boolean player_verified;
    @SerializedName("strokes")
    private List<String> strokes;
    @SerializedName("first_name")
    private String first_name;
    @SerializedName("name")
    private String name;
    @SerializedName("notes_score_array")
    private List<String> notes_score_array;
    /**
     * Encoded per-hole scores; getScore treats a null entry as "-1".
     */
    @SerializedName("score_array")
    private List<String> score_array;
    @SerializedName("id")
    private String id;
    @SerializedName("last_name")
    private String last_name;
    @SerializedName("team_name")
    private String team_name;
    @SerializedName("position")
    private int position;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("team_color")
    private String team_color;
    @SerializedName("previous_score")
    private String previous_score;
    @SerializedName("par")
    private List<String> par;
    @SerializedName("usga_index")
    private String usga_index;
    @SerializedName("course_handicap")
    private String course_handicap;
    @SerializedName("player_ggid")
    private String player_ggid;
    @SerializedName("dots_by_hole")
    private List<String> dots_by_hole;
    @SerializedName("combined_dots_by_hole")
    private List<String> combined_dots_by_hole;
    @SerializedName("extra_scores")
    private List<String> extra_scores;
    @SerializedName("half_handicap_by_hole")
    private List<String> half_handicap_by_hole;

    @SerializedName("digital_scorecard_markers")
    private DigitalScorecardMarker digital_scorecard_markers;


    public void updateScore(int index, String score) {
        // Replaces one entry in place; the index must be inside the list and the list must support
        // set.
        score_array.set(index, score);
    }
    public void updateScore(List<String> arrayList) {
        // Swaps in the given list itself, so later reads and edits go to it.
        score_array = arrayList;
    }

    public List<String> getCombinedDotsByHole() {
        return combined_dots_by_hole;
    }

    public DigitalScorecardMarker getDigitalScorecardMarkers() {
        return digital_scorecard_markers;
    }

    public String getFirstInitial() {
        // First character only; throws if first_name is null or empty.
        return first_name.substring(0, 1);
    }

    public String getFirstName() {
        return first_name;
    }

    public String getId() {
        return id;
    }

    // Scores -1 and -2 are skipped; other negative scores encode -(strokes + 100)
    public Integer getIn(List<String> scores) {
        Integer sum = 0;
        for (int i = 9; i < 18; i++) {
            // Null entries are skipped too; a list shorter than 18 throws, and non-numeric text
            // throws NumberFormatException.
            if (scores.get(i) != null && !scores.get(i).equals("-1") && !scores.get(i).equals("-2")) {
                Integer holeScore = Integer.valueOf(scores.get(i));
                if (holeScore.intValue() < 0) {
                    holeScore = Integer.valueOf(((Integer.valueOf(holeScore.intValue()).intValue() * -1) - 100));
                }
                sum += holeScore.intValue();
            }
        }
        return sum;
    }

    public String getLastName() {
        return last_name;
    }

    public String getName() {
        return name;
    }

    public List<String> getNotesScoreArray() {
        return notes_score_array;
    }

    /**
     * Same decoding as getIn over holes 0-8: for "4", "-105", "-1" and six "3"s, the sum is 4 + 5
     * + 18 = 27. Needs at least nine entries.
     */
    public Integer getOut(List<String> scores) {
        Integer sum = 0;
        for (int i = 0; i < 9; i++) {
            if (scores.get(i) != null && !scores.get(i).equals("-1") && !scores.get(i).equals("-2")) {
                Integer holeScore = Integer.valueOf(scores.get(i));
                if (holeScore.intValue() < 0) {
                    holeScore = Integer.valueOf(((Integer.valueOf(holeScore.intValue()).intValue() * -1) - 100));
                }
                sum += holeScore.intValue();
            }
        }
        return sum;
    }

    public List<String> getPar() {
        return par;
    }

    public String getPreviousScore() {
        return previous_score;
    }

    public String getScore(int position) {
        // A null entry reads as "-1", which getScoreToDisplay turns into a blank cell.
        return score_array.get(position) == null ? "-1" : score_array.get(position);
    }

    public String getScoreToDisplay(String score) {
        if (score == null || score.equals("-1")) {
            return "";
        }
        // Both "-2" and "0" display as "X", and getValueOfDisplayedScore reads "X" back as "-2",
        // so a stored "0" does not survive a display round trip.
        if (score.equals("-2") || score.equals("0")) {
            return "X";
        }
        // Reached only by negatives other than -1 and -2, which are decoded as -(n + 100).
        if (score.contains("-")) {
            int integerValue = Integer.valueOf(score).intValue();
            // "-105" gives 105 - 100 = 5, which is joined with "X".
            score = InputUtils.newBuilder(String.valueOf(Integer.valueOf(integerValue).intValue() * -1 - 100)).append("X").toString();
        }
        return score;
    }

    public List<String> getScores() {
        return score_array;
    }

    public int getScoresSize() {
        return score_array.size();
    }

    public List<String> getScoringRegimeArray() {
        return scoring_regime_array;
    }

    public List<String> getStrokes() {
        return strokes;
    }

    public String getTeamName() {
        return team_name;
    }

    public String getUsgaIndex() {
        return this.usga_index;
    }

    /**
     * Inverse of getScoreToDisplay: "" gives "-1", "X" gives "-2", and "5X" gives -100 - 5 =
     * "-105"; plain text comes back unchanged and unchecked. A null argument throws.
     */
    public String getValueOfDisplayedScore(String displayedScore) {
        if (displayedScore.equals("")) {
            return "-1";
        }
        if (displayedScore.equals("X")) {
            return "-2";
        }
        // replace strips every "X", so "X5" and "5X" both give "-105".
        if (displayedScore.contains("X")) {
            return String.valueOf((-100) - Integer.valueOf(displayedScore.replace("X", "")));
        }
        return displayedScore;
    }

    public boolean isLocked() {
        // Any non-null disposition locks the player, the empty string included.
        return disposition != null;
    }

    public boolean isPlayerVerified() {
        return player_verified;
    }

    public void setDigitalScorecardMarkers(DigitalScorecardMarker digitalScorecardMarkers) {
        this.digital_scorecard_markers = digitalScorecardMarkers;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
    }

    public void setFirstName(String firstName) {
        this.first_name = firstName;
    }

    public void setLastName(String lastName) {
        this.last_name = lastName;
    }

    public void setNotesScoreArray(List<String> notesScoreArray) {
        this.notes_score_array = notesScoreArray;
    }

    public void setPlayerVerified(boolean isVerified) {
        this.player_verified = isVerified;
    }

    public void setUsgaIndex(String usgaIndex) {
        this.usga_index = usgaIndex;
    }
}
