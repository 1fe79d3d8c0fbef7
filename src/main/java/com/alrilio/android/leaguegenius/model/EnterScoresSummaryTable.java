/*
 * Holds a score-entry table as parallel per-game lists (scoring regimes and scores), along with
 * hole labels, pars, handicaps and distances that are set through setters. updateOriginalScores
 * walks one row layout per game and reads each cell's EditText. It turns the text into an integer
 * code and replaces scores as a whole; isEmpty then asks whether any cell holds a real entry. The
 * codes are -1 for a cell whose regime is "x", 0 for a blank cell, -2 for "X", -(n + 100) for an
 * X-tagged number, and the number itself otherwise. scoringRegimes must be set before
 * updateOriginalScores runs.
 */
package com.alrilio.android.leaguegenius.model;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alrilio.android.leaguegenius.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterScoresSummaryTable implements Serializable {

    private List<String> distances;

    private List<String> fixedColumn;

    private List<List<Integer>> handicapBullets;

    private List<String> handicaps;

    private List<String> holeLabels;

    private boolean isNineHole;

    private List<String> pars;

    /**
     * One inner list per game, with one code per cell in the order of the row layout's children.
     */
    private List<List<Integer>> scores;

    /**
     * Indexed like scores; a lowercase "x" entry makes that cell -1 whatever the EditText holds.
     */
    private List<List<String>> scoringRegimes;

    // "X" alone maps to -2; other entries containing "X" are stored as -(number + 100)
    private int getScoreValueFromString(String enteredScore) {
        if (enteredScore.equals("X")) {
            return -2;
        } else if (enteredScore.contains("X")) {
            // The tag must lead: "X7" gives substring "7" and so -107, while a non-numeric
            // remainder throws NumberFormatException.
            return (-100 - Integer.parseInt(enteredScore.substring(1)));
        } else {
            return Integer.parseInt(enteredScore);
        }
    }

    public List<String> getDistances() {
        return distances;
    }

    public List<String> getFixedColumn() {
        return fixedColumn;
    }

    public List<List<Integer>> getHandicapBullets() {
        return handicapBullets;
    }

    public List<String> getHandicaps() {
        return handicaps;
    }

    public List<String> getHoleLabels() {
        return holeLabels;
    }

    public List<String> getPars() {
        return pars;
    }

    public List<List<Integer>> getScores() {
        return scores;
    }

    public List<List<String>> getScoringRegimes() {
        return scoringRegimes;
    }

    /**
     * True when every code is 0 (blank) or -1 (regime "x"), and also when scores has no games; a
     * -2 "X" counts as an entry. Needs scores set first.
     */
    public boolean isEmpty() {
        for (List list : scores) {
            for (Object obj : list) {
                if (((Integer) obj).intValue() != 0 && ((Integer) obj).intValue() != -1) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isNineHole() {
        return this.isNineHole;
    }

    public void setDistances(List<String> list) {
        this.distances = list;
    }

    public void setFixedColumn(List<String> list) {
        this.fixedColumn = list;
    }

    public void setHandicapBullets(List<List<Integer>> list) {
        this.handicapBullets = list;
    }

    public void setHandicaps(List<String> list) {
        this.handicaps = list;
    }

    public void setHoleLabels(List<String> list) {
        this.holeLabels = list;
    }

    public void setNineHole(boolean isNineHole) {
        this.isNineHole = isNineHole;
    }

    public void setPars(List<String> list) {
        this.pars = list;
    }

    public void setScores(List<List<Integer>> list) {
        this.scores = list;
    }

    public void setScoringRegimes(List<List<String>> list) {
        this.scoringRegimes = list;
    }

    public void updateOriginalScores(List<LinearLayout> rawScoreRowsLayouts) {
        List completeScores = new ArrayList();
        for (int game = 0; game < rawScoreRowsLayouts.size(); game++) {
            List rawScores = new ArrayList();
            LinearLayout rawScoreRow = rawScoreRowsLayouts.get(game);
            for (int score = 0; score < rawScoreRow.getChildCount(); score++) {
                String enteredScore;
                EditText et_score = (EditText) rawScoreRow.getChildAt(score).findViewById(R.id.et_hole_score);
                // The regime check comes first, so a cell marked "x" becomes -1 even if text was
                // typed; scoringRegimes needs at least as many games and cells as the layouts.
                if (((String) ((List) this.scoringRegimes.get(game)).get(score)).equals("x")) {
                    enteredScore = "-1";
                } else if (TextUtils.isEmpty(et_score.getText().toString())) {
                    enteredScore = "0";
                } else {
                    enteredScore = et_score.getText().toString();
                }

                rawScores.add(getScoreValueFromString(enteredScore));
            }

            completeScores.add(rawScores);
        }

        this.scores = completeScores;
    }
}
