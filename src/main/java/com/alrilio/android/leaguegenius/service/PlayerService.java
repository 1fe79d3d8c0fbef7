/*
 * Device service that returns no binder, hands out a fresh Player as its implementation, and
 * reports the package string as its player id.
 */
package com.alrilio.android.leaguegenius.service;

import android.content.Intent;
import android.os.IBinder;

import s7.DeviceService;
import s7.ServiceImplementation;

public class PlayerService extends DeviceService {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public ServiceImplementation createServiceImplementation() {
        return new Player();
    }

    @Override
    public String getPlayerId() {
        return "com.alrilio.android.leaguegenius";
    }
}
