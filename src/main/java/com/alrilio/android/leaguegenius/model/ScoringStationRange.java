/*
 * Holds an inclusive hole range whose end can move after creation while the start stays fixed.
 * toString builds a new Gson on each call. For example, a range from 1 to 9 gives
 * {"from":1,"to":9}.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The holes a scoring station covers, from and to inclusive. toString gives the JSON that is read
 * back with Gson (the ranges travel between screens as strings).
 */
public class ScoringStationRange implements Serializable {

    private int from;
    private int to;

    public ScoringStationRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
