package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.view.KeyEvent;

import com.alrilio.android.leaguegenius.model.HandicapInfo;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;


import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The target is held as KeyEvent.Callback, and each branch casts it to the exact type it needs.
 */
public final class ResultMapper implements Function1 {
    // Selects which handler this mapper forwards to
    public final int kind;
    public final KeyEvent.Callback target;

    public ResultMapper(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object target = this.target;
        // Kind 0 expects a List and kind 1 a HandicapInfo. The input must match, or the cast throws.
        // Other kinds were react-native-screens internals merged into this class; they stay in that library.
        switch (this.kind) {
            case 0:
                return PlayerChoiceActivity.onFoursomesLoaded((PlayerChoiceActivity) target, (List) value);
            case 1:
                return HandicapCalculatorActivity.onHandicapInfoLoaded((HandicapCalculatorActivity) target, (HandicapInfo) value);
            default:
                return null;
        }
    }
}
