/*
 * Wraps the HandicapInfo that Gson maps from the JSON key "result"; no other key is read.
 */
package com.alrilio.android.leaguegenius.model;

import com.google.gson.annotations.SerializedName;

public class HandicapCalculatorData {

    @SerializedName("result")
    private HandicapInfo result;

    public HandicapInfo getResult() {
        return result;
    }

    public void setResult(HandicapInfo result) {
        this.result = result;
    }
}
