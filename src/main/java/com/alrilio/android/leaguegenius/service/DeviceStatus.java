/*
 * Holds one report in three final fields that are set by the constructor and returned unchanged by
 * the getters. The class carries the values and has no other behaviour.
 */
package com.alrilio.android.leaguegenius.service;

import java.util.Date;

/**
 * The last status a Fire TV device reported, and when it arrived.
 */
public class DeviceStatus {

    private final String name;
    private final String status;
    private final Date statusDate;

    public DeviceStatus(String name, String status, Date statusDate) {
        this.name = name;
        this.status = status;
        this.statusDate = statusDate;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public Date getStatusDate() {
        return statusDate;
    }
}
