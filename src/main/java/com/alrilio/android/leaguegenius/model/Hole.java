package com.alrilio.android.leaguegenius.model;

import G7.b_2;

/**
 * One entry of the ScoreData "scores" list.
 */
public class Hole {

    @b_2("fairway_hit")
    private String fairwayHit;
    @b_2("green_in_regulation")
    private String greenInRegulation;
    /**
     * hole is a boxed java.lang.Integer, so it stays null until set, and unboxing it then throws
     * NullPointerException.
     */
    @b_2("hole")
    private java.lang.Integer hole;
    @b_2("score")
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
