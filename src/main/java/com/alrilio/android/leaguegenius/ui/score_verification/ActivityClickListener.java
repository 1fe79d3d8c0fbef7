package com.alrilio.android.leaguegenius.ui.score_verification;

import android.view.View;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.MenuActivity;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

/**
 * One listener serves several screens; kind fixes both the handler and the type target is cast to,
 * so they must be passed as a matching pair.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object object = this.target;
        switch(this.kind) {
            case 0: {
                FoursomeListScoringVerificationActivity.onViewClicked(((FoursomeListScoringVerificationActivity)object), view);
                return;
            }
            case 1: {
                EnterScoresMatchPlayExtraHolesActivity.onViewClicked(((EnterScoresMatchPlayExtraHolesActivity)object), view);
                return;
            }
            case 2: {
                EnterScoresScoringStationsActivityV2.onViewClicked(((EnterScoresScoringStationsActivityV2)object), view);
                return;
            }
            case 3: {
                CourseDetailsActivity.onViewClicked(((CourseDetailsActivity)object), view);
                return;
            }
            case 4: {
                MenuActivity.onViewClicked(((MenuActivity)object), view);
                return;
            }
            case 5: {
                ArticleFragment.r(((ArticleFragment)object), view);
                return;
            }
            // Every kind outside 0 to 5 lands here and casts target to yet another type, so an
            // unexpected kind throws ClassCastException.
            default: {
                com.swmansion.rnscreens.f_2.a(((com.swmansion.rnscreens.f_2)object));
            }
        }
    }
}
