/*
 * Focus listener that forwards the view and its new focus state, together with a captured extra,
 * to a static handler on the scores summary or the table fragment.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.model.TableCellModel;
import com.alrilio.android.leaguegenius.ui.score_verification.TableFragment;

public final class FocusChangeRouter implements android.view.View.OnFocusChangeListener {

    public final int variant;
    public final Object target;
    /**
     * Cast according to the variant: a View for variant 0, and a TableCellModel for every other
     * value.
     */
    public final Object extra;

    public FocusChangeRouter(Object target, int variant, Object extra) {
        this.variant = variant;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean z) {
        // z is true when the view gains focus and false when it loses it; both transitions are
        // forwarded unchanged.
        switch (variant) {
            case 0:
                EnterScoresSummary.onCellFocusChange((EnterScoresSummary) target, (android.view.View) extra, view, z);
                return;
            default:
                TableFragment.dispatchFocusChange((TableFragment) target, (TableCellModel) extra, view, z);
                return;
        }
    }
}
