/*
 * Kotlin one-argument callback that hands an async result to one of two receivers; the variant
 * decides both the expected result type and the receiver class.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.model.AttesterResponse;
import com.alrilio.android.leaguegenius.model.WLTCurrentResultData;

public final class CourseOrWltRouter implements kotlin.jvm.functions.Function1 {

    public final int variant;
    public final Object target;

    public CourseOrWltRouter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            // Variant 0 calls an instance method with no result, so Unit is returned to satisfy
            // Function1. The default case passes back whatever the fragment's handler returns.
            case 0:
                ((CourseSelectionActivity) target).onAttestersLoaded((AttesterResponse) value);
                return kotlin.Unit.INSTANCE;
            default:
                return WltHoleByHoleFragment.onResultsSaved((WltHoleByHoleFragment) target, (WLTCurrentResultData) value);
        }
    }
}
