/*
 * Takes the finished status Future for one named device and reads its status text. If that text is
 * "Playing", it puts a check icon next to the device on the activity. Whenever a status was read,
 * it stores that status and the current time in the activity's static deviceStatusHash under the
 * device name.
 */
package com.alrilio.android.leaguegenius.utils;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.service.DeviceStatus;
import com.alrilio.android.leaguegenius.ui.LaunchShowsActivity;

import java.util.Date;
import java.util.concurrent.Future;

import p7.b_2;

import s7.d_2;

public class FireTvStatusListener implements b_2.b_3 {

    private String name;
    private LaunchShowsActivity act;

    public FireTvStatusListener(String name, LaunchShowsActivity act)
    {
        this.name = name;
        this.act = act;
    }

    @Override
    public void futureIsNow(Future future) {
        String val = null;
        try {
            // get() waits until the result is ready. Any exception here is swallowed, so a failed
            // get or cast leaves val null and nothing is stored.
            d_2 status = (d_2) future.get();
            val = status.a.toString();
            if(val.equals("Playing")) {
                act.setStatusIcon(name, R.drawable.sign_check, true);
            }
        } catch (Exception e) {
        }
        // Remember the last reported status of this device
        if(val != null) {
            Date now = new Date();
            DeviceStatus ds = new DeviceStatus(name, val, now);
            LaunchShowsActivity.deviceStatusHash.put(name, ds);
        }
    }

}
