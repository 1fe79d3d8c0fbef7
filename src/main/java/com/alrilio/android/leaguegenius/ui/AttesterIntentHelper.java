/*
 * Reads the Attester parcelled under "selected_attester", giving null when the intent carries no
 * such extra.
 */
package com.alrilio.android.leaguegenius.ui;

public final class AttesterIntentHelper {

    public static com.alrilio.android.leaguegenius.model.Attester readSelectedAttester(android.content.Intent intent) {
        return intent.getParcelableExtra("selected_attester", com.alrilio.android.leaguegenius.model.Attester.class);
    }
}
