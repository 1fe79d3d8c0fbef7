/*
 * Click listener whose target is typed only as a context-menu creator, so each variant casts it to
 * a concrete screen, fragment or AlertDialog before calling that class's static handler with the
 * clicked view.
 */
package com.alrilio.android.leaguegenius.ui;

public final class ContextMenuClickRouter implements android.view.View.OnClickListener {

    public final int variant;
    public final android.view.View.OnCreateContextMenuListener target;

    public ContextMenuClickRouter(android.view.View.OnCreateContextMenuListener target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Variant 2 is the only case whose target is a dialog rather than a screen. Values of 3
        // and above, and negatives, all reach the hole-by-hole GGId fragment.
        switch (variant) {
            case 0:
                FoursomesActivity.onBackArrowClick((FoursomesActivity) target, view);
                return;
            case 1:
                MemberPortalActivity.openDashboard((MemberPortalActivity) target, view);
                return;
            case 2:
                WltHoleByHoleFragment.dismissDialog((android.app.AlertDialog) target, view);
                return;
            default:
                WltHoleByHoleGGIdFragment.onNextHoleClick((WltHoleByHoleGGIdFragment) target, view);
                return;
        }
    }
}
