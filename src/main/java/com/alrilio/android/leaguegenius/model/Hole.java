/*
 * Gson-mapped entry for one hole: its number, its score, and the fairway_hit and
 * green_in_regulation values kept as raw strings. Every field is a reference type, so a key
 * missing from the JSON leaves it null, and callers that unbox hole or score must check first.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.annotations.SerializedName;

public class Hole {

    @SerializedName("fairway_hit")
    private String fairwayHit;
    @SerializedName("green_in_regulation")
    private String greenInRegulation;
    @SerializedName("hole")
    private java.lang.Integer hole;
    @SerializedName("score")
    private Integer score;

    public String getFairwayHit() {
        return fairwayHit;
    }

    public String getGreenInRegulation() {
        return greenInRegulation;
    }

    public java.lang.Integer getHole() {
        return hole;
    }

    public Integer getScore() {
        return score;
    }

    public void setFairwayHit(String fairwayHit) {
        this.fairwayHit = fairwayHit;
    }

    public void setGreenInRegulation(String greenInRegulation) {
        this.greenInRegulation = greenInRegulation;
    }

    public void setHole(java.lang.Integer hole) {
        this.hole = hole;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
