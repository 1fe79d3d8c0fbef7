/*
 * Holds one device row: a fixed name plus a status icon resource that setPhoto can swap after the
 * row is built, so a list can change a device's icon in place.
 */
package com.alrilio.android.leaguegenius.ui;

/**
 * One row of the launch-shows device list: the device name and the status icon shown beside it
 * (0 for none).
 */
public class FirestickDevice {
    private final String name;
    private int photo;
    private int color;

    public FirestickDevice(String name, int photo) {
        this.name = name;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public int getColor() {
        return color;
    }
}
