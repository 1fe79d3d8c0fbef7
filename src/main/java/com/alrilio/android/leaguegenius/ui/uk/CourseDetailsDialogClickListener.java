/*
 * Routes a dialog button click to one of two static handlers, chosen by a selector fixed at
 * construction, and passes the dialog and clicked button index through unchanged.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsTotalScoreActivity;

public final class CourseDetailsDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * 0 selects the CourseDetailsActivity handler; any other value selects the
     * CourseDetailsTotalScoreActivity handler.
     */
    public final int selector;

    public CourseDetailsDialogClickListener(int selector)
    {
        this.selector = selector;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        switch(this.selector)
        {
            case 0:
                CourseDetailsActivity.noOpDialogClick(dialogInterface, i);
                return;
            default:
                CourseDetailsTotalScoreActivity.onDialogClick(dialogInterface, i);
                return;
        }
    }
}
