/*
 * Kotlin one-argument callback that delivers loaded results to five receivers: a course response,
 * a league list, a sign-scores response and two foursome lists. The variant fixes both the
 * receiver class and the result type. The casts run only inside invoke, so a mismatch surfaces
 * when the result arrives.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.model.CourseResponse;
import com.alrilio.android.leaguegenius.model.digital_scorecards.SignScoresResponse;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsPopUp;
import com.alrilio.android.leaguegenius.ui.record_driving_distance.FoursomesFragment;
import com.alrilio.android.leaguegenius.ui.score_verification.VerificationScoresActivity;

public final class ListResultRouter implements kotlin.jvm.functions.Function1 {

    public final int variant;
    /**
     * Typed as Object because the receivers include activities, a pop-up and a fragment.
     */
    public final Object target;

    public ListResultRouter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Only variant 0 returns Unit itself; the others return the handler's own result. Variant
        // 3 needs an ArrayList, while 1 and the default accept any List.
        switch (variant) {
            case 0:
                ((CourseSelectionActivity) target).onCoursesLoaded((CourseResponse) value);
                return kotlin.Unit.INSTANCE;
            case 1:
                return DigitalScorecardsDescriptionActivity.onLeaguesLoaded((DigitalScorecardsDescriptionActivity) target, (java.util.List) value);
            case 2:
                return DigitalScorecardsPopUp.handleSignScoresResponse((DigitalScorecardsPopUp) target, (SignScoresResponse) value);
            case 3:
                return FoursomesFragment.onFoursomesLoaded((FoursomesFragment) target, (java.util.ArrayList) value);
            default:
                return VerificationScoresActivity.onFoursomesLoaded((VerificationScoresActivity) target, (java.util.List) value);
        }
    }
}
