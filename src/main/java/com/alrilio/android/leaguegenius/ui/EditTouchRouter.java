/*
 * Touch listener whose target is typed as KeyEvent.Callback, which both views and activities
 * implement, so one class can route touches for an EditText, a RelativeLayout row or whole
 * screens.
 */
package com.alrilio.android.leaguegenius.ui;

public final class EditTouchRouter implements android.view.View.OnTouchListener {

    public final int variant;
    public final android.view.KeyEvent.Callback target;

    public EditTouchRouter(android.view.KeyEvent.Callback target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        // Variants 0 and 1 pass a view as target, while 2 and the default pass an activity. The
        // handler's boolean is returned, and true tells Android the touch was consumed.
        switch (variant) {
            case 0:
                return EnterScoresSummary.onCellTouch((android.widget.EditText) target, view, motionEvent);
            case 1:
                return GgidActivity.PlayerAdapter.highlightOnTouch((android.widget.RelativeLayout) target, view, motionEvent);
            case 2:
                return PageListActivity.dispatchBackTouch((PageListActivity) target, view, motionEvent);
            default:
                return UploadPhotoActivity.onGalleryButtonTouch((UploadPhotoActivity) target, view, motionEvent);
        }
    }
}
