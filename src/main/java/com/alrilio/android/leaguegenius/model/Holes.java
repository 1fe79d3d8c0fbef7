/*
 * Course hole data as three integer lists read from the JSON arrays par, yardage and handicap;
 * ScoreData carries it under hole_data. The getters return the stored lists themselves.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Holes implements Serializable {

    @SerializedName("par")
    List<Integer> par;

    @SerializedName("yardage")
    List<Integer> yardage;
    @SerializedName("handicap")
    List<Integer> handicap;

    /**
     * Keeps the given lists themselves, without copying them or checking that their lengths match.
     */
    public Holes(List<Integer> par, List<Integer> yardage, List<Integer> handicap) {
        this.handicap = handicap;
        this.par = par;
        this.yardage = yardage;
    }

    public List<Integer> getHandicap() {
        return handicap;
    }

    public List<Integer> getPar() {
        return par;
    }

    public List<Integer> getYardage() {
        return yardage;
    }

    public void setHandicap(List<Integer> handicap) {
        this.handicap = handicap;
    }

    public void setPar(List<Integer> par) {
        this.par = par;
    }

    public void setYardage(List<Integer> yardage) {
        this.yardage = yardage;
    }
}
