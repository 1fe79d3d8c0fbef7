// Stand-in for ActionBar-PullToRefresh's PullToRefreshLayout (the library is not served: Maven
// Central holds only its 0.5 apklib, which has no PullToRefreshLayout). A downward drag of a
// third of the layout's height starts a refresh and calls the listener; setRefreshComplete ends it.
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class PullToRefreshLayout extends FrameLayout {

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // This starts a refresh whether or not the child is scrolled to its top, while the
                // library first asks the pullable view whether it is ready for a pull.
                if (downY >= 0 && !refreshing && event.getY() - downY > getHeight() / 3f) {
                    refreshing = true;
                    downY = -1;
                    if (listener != null) {
                        listener.onRefreshStarted(this);
                    }
                }
                break;
            default:
                downY = -1;
                break;
        }
        return false;
    }
}
