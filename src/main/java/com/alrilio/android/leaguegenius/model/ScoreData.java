/*
 * Gson container for a hole_type string, the course's Holes data under hole_data, and a list of
 * per-hole Hole entries under scores; each setter replaces its part as a whole.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScoreData implements Serializable {

    @SerializedName("hole_type")
    private String holeType;

    @SerializedName("hole_data")
    private Holes holes;

    @SerializedName("scores")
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

    /**
     * Sets the per-hole Hole list mapped from "scores", not the Holes object.
     */
    public void setScores(List<Hole> holes) {
        this.scores = holes;
    }
}
