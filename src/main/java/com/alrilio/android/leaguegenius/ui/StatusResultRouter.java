/*
 * Kotlin callback that reports a status back to either course selection or score verification; the
 * variant fixes both the receiver and the status type.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.model.RequestStatus;
import com.alrilio.android.leaguegenius.ui.score_verification.VerificationScoresActivity;

public final class StatusResultRouter implements kotlin.jvm.functions.Function1 {

    public final int variant;
    public final GeniusActivity target;

    public StatusResultRouter(GeniusActivity target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 expects a RequestStatus and returns Unit. Any other value expects a Boolean
        // and returns the verification handler's own result.
        switch (variant) {
            case 0:
                ((CourseSelectionActivity) target).onUserFormStatus((RequestStatus) value);
                return kotlin.Unit.INSTANCE;
            default:
                return VerificationScoresActivity.onDqStatusChanged((VerificationScoresActivity) target, (Boolean) value);
        }
    }
}
