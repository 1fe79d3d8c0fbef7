/*
 * Adapts five different callbacks to one Kotlin single-argument function type. The constructor
 * fixes a selector and a receiver object. Each invoke casts the receiver and the argument to the
 * types that selector expects, then forwards to the matching handler.
 */
package com.alrilio.android.leaguegenius.application;

import com.alrilio.android.leaguegenius.model.MobileVersion;
import com.alrilio.android.leaguegenius.ui.WltMatchFragment;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment;
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback that dispatches to one of several handlers, chosen by {@code selector}.
 */
public final class SwitchInvoker implements Function1<Object, Object> {
    public final int selector;
    public final Object target;

    public SwitchInvoker(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // Selectors 0 to 3 each pick a static handler that takes the target as its first argument.
        // Every other value, negative ones included, falls to the default branch. The selector and
        // the target's type must therefore be paired at construction, or the cast throws
        // ClassCastException.
        switch (selector) {
            
            case 0: {
                return GolfGeniusApplication.handleMobileVersion((GolfGeniusApplication) target, (MobileVersion) p1);
            }
            case 1: {
                String str = (String) p1;
                return WltMatchFragment.onSaveResponse((WltMatchFragment) target, str);
            }
            case 2: {
                List list = (List) p1;
                return DigitalScorecardsDescriptionActivity.onFoursomesLoaded((DigitalScorecardsDescriptionActivity) target, list);
            }
            case 3: {
                ArrayList arrayList = (ArrayList) p1;
                return EnterRecordingsFragment.onFoursomesLoaded((EnterRecordingsFragment) target, arrayList);
            }
            default: {
                // Unboxing means a null argument throws NullPointerException here and never
                // reaches the view model's callback.
                int intValue = (Integer) p1;
                return ((RulesOfficialViewModel) target).getOnSelectedItemChanged().invoke(intValue);
            }
        }
    }
}
