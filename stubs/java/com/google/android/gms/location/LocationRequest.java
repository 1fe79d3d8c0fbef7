// Stands in for com.google.android.gms.location.LocationRequest (see LocationServices here).
package com.google.android.gms.location;

public final class LocationRequest {
    private long interval = 3600000L;
    private int priority = 102;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        // Takes any value, whereas the library's setInterval rejects a negative interval.
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }
}
