/*
 * Routes dialog button clicks to one of two static activity handlers chosen by index. It passes
 * the stored activity and an extra Serializable value alongside the dialog and button. The extra
 * is cast per case, so its runtime type has to match the index.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/* Forwards dialog button clicks, with an extra argument, to the handler selected by index. */
public final class SerializableDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final GeniusActivity target;
    /**
     * Index 0 needs a String here, and any other index needs an AtomicBoolean. Only the reference
     * is stored, so the handler works on the same AtomicBoolean object the creator passed in.
     */
    public final Serializable extra;

    public SerializableDialogClickListener(GeniusActivity geniusActivity, Serializable serializable, int index) {
        this.index = index;
        this.target = geniusActivity;
        this.extra = serializable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                EnterScoresActivity.onStringDialogClick((EnterScoresActivity) this.target, (String) this.extra, dialogInterface, i);
                return;
            default:
                EnterScoresMatchPlayActivity.onFlagDialogClick((EnterScoresMatchPlayActivity) this.target, (AtomicBoolean) this.extra, dialogInterface, i);
                return;
        }
    }
}
