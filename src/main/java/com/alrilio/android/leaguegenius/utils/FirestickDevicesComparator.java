/*
 * Sorts b_2 objects by getName() in case-sensitive String order; a null name on either side
 * throws.
 */
package com.alrilio.android.leaguegenius.utils;

import java.util.Comparator;

import p7.b_2;

public class FirestickDevicesComparator implements Comparator<b_2> {

    @Override
    public int compare(b_2 first, b_2 second) {
        String firstName = first.getName();
        String secondName = second.getName();
        return firstName.compareTo(secondName);
    }
}
