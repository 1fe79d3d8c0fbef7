// Stands in for com.google.android.gms.location.LocationCallback (see LocationServices here).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
