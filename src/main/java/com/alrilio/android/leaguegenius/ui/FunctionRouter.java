/*
 * Kotlin one-argument callback that sends loaded lists or summaries to one of four receivers
 * chosen by variant. The callback returns whatever the receiver returns, except variant 0, which
 * returns Unit.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.model.WLTFoursomeSummary;

import java.util.ArrayList;

public final class FunctionRouter implements kotlin.jvm.functions.Function1 {

    public final int variant;
    public final Object target;

    public FunctionRouter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 1 and the default both take an ArrayList but belong to different fragments, so
        // swapping the variants would cast the target to the wrong class. Variant 2 expects a
        // WLTFoursomeSummary.
        switch (variant) {
            case 0:
                ((AttesterSelectionPopUpActivity) target).handleCachedAttesters((java.util.List) value);
                return kotlin.Unit.INSTANCE;
            case 1:
                return WltGGIdMatchFragment.onPairsLoaded((WltGGIdMatchFragment) target, (java.util.ArrayList) value);
            case 2:
                return WltHoleByHoleFragment.onCourseSummaryChanged((WltHoleByHoleFragment) target, (WLTFoursomeSummary) value);
            default:
                return WltHoleByHoleGGIdFragment.onResultsSaved((WltHoleByHoleGGIdFragment) target, (ArrayList) value);
        }
    }
}
