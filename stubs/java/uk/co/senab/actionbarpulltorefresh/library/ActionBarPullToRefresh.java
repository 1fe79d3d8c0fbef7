// Stand-in for ActionBar-PullToRefresh's ActionBarPullToRefresh setup wizard (the library is not
// served: Maven Central holds only its 0.5 apklib, which has no PullToRefreshLayout).
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public final class ActionBarPullToRefresh {

    private ActionBarPullToRefresh() {
    }

    /**
     * Ignores the activity, which the library uses to show its action-bar header.
     */
    public static SetupWizard from(Activity activity) {
        return new SetupWizard();
    }

    public static final class SetupWizard {
        private OnRefreshListener listener;

        public SetupWizard listener(OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        public void setup(PullToRefreshLayout layout) {
            layout.setOnRefreshListener(listener);
        }
    }
}
