/*
 * Callback reporting whether a spinner gained or lost focus.
 */
package com.alrilio.android.leaguegenius.interfaces;

public interface SpinnerFocusChangeInterface {
    void onFocusChange(boolean hasFocus);
}
