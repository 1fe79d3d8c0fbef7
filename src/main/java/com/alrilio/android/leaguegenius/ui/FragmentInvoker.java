/*
 * Adapts a fragment to a one-argument function. Type 0 passes a Boolean to the
 * WltGGIdMatchFragment handler, and every other type passes a hole-by-hole result to the
 * WltMatchFragment handler, returning whatever that handler returns. The fragment must be of the
 * class its type expects.
 */
package com.alrilio.android.leaguegenius.ui;

import androidx.fragment.app.Fragment;

import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult;

import kotlin.jvm.functions.Function1;

public final class FragmentInvoker implements Function1<Object, Object> {
    public final int type;
    public final Fragment fragment;

    public FragmentInvoker(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                return WltGGIdMatchFragment.handleBooleanResult((WltGGIdMatchFragment) fragment, (Boolean) value);
            default:
                return WltMatchFragment.handleHoleByHoleResult((WltMatchFragment) fragment, (WLTHoleByHoleResult) value);
        }
    }
}
