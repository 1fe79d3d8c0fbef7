package com.alrilio.android.leaguegenius.model;

import G7.b_2;

/**
 * Holds only the HandicapInfo read from the "result" key.
 */
public class HandicapCalculatorData {

    @b_2("result")
    private HandicapInfo result;

    public HandicapInfo getResult() {
        return result;
    }

    public void setResult(HandicapInfo result) {
        this.result = result;
    }
}
