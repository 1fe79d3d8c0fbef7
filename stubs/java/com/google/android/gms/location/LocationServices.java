// Stands in for com.google.android.gms.location (play-services-location): its fused client only
// answers through Google Play services, which is not on a Robolectric host. This client reads the
// platform LocationManager instead (Robolectric's ShadowLocationManager can feed it locations).
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
