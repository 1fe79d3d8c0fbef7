/*
 * Holds one process-wide SetLeagueInterface that other code can set, read and clear; the volatile
 * field makes each write visible to readers on other threads.
 */
package com.alrilio.android.leaguegenius.react_packages;

import com.alrilio.android.leaguegenius.ui.uk.SetLeagueInterface;

public class LeagueInterfaceRegistry {
    private static volatile SetLeagueInterface current;

    public static void set(SetLeagueInterface sli) {
        current = sli;
    }

    public static SetLeagueInterface get() {
        return current;
    }

    public static void clear() {
        current = null;
    }
}
