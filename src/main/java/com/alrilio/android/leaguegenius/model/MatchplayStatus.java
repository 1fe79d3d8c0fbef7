/*
 * Holds the two side names, the current leader, the score, the progress and the completion flag of
 * one match. Every field is set once in the constructor and is only read through getters. No
 * argument is checked, so any of the strings may be null.
 */
package com.alrilio.android.leaguegenius.model;

/**
 * One match of the rotating match-play leaderboard, as match_play_status returns it.
 */
public class MatchplayStatus {

    private final String leftName;
    private final String rightName;
    private final String winning;
    private final String score;
    private final String thru;
    private final boolean complete;

    public MatchplayStatus(String leftName, String rightName, String winning, String score, String thru, boolean complete) {
        this.leftName = leftName;
        this.rightName = rightName;
        this.winning = winning;
        this.score = score;
        this.thru = thru;
        this.complete = complete;
    }

    public String getLeftName() {
        return leftName;
    }

    public String getRightName() {
        return rightName;
    }

    public String getWinning() {
        return winning;
    }

    public String getScore() {
        return score;
    }

    public String getThru() {
        return thru;
    }

    public boolean isComplete() {
        return complete;
    }
}
