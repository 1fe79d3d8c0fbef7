package com.alrilio.android.leaguegenius.model;

import G7.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs the per-hole data from "hole_data" with the Hole results from "scores". hole_type stays a
 * raw string.
 */
public class ScoreData implements Serializable {

    @b_2("hole_type")
    private String holeType;

    @b_2("hole_data")
    private Holes holes;

    @b_2("scores")
    private List<Hole> scores;

    public String getHoleType() {
        return holeType;
    }

    public Holes getHoles() {
        return holes;
    }

    public List<Hole> getScores() {
        return scores;
    }

    public void setHoleType(String holeType) {
        this.holeType = holeType;
    }

    public void setHoles(Holes holes) {
        this.holes = holes;
    }

    public void setScores(List<Hole> holes) {
        this.scores = holes;
    }
}
