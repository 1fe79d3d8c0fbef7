/*
 * Supplies a new, empty, raw-typed ArrayList each time get is called.
 */
package com.alrilio.android.leaguegenius.ui;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ArrayListSupplier implements Supplier {
    @Override
    public final Object get() {
        return new ArrayList();
    }
}
