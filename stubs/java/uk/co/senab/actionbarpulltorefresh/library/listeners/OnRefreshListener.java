// Stand-in for ActionBar-PullToRefresh's OnRefreshListener (the library is not served: Maven
// Central holds only its 0.5 apklib, which has no PullToRefreshLayout).
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

public interface OnRefreshListener {
    void onRefreshStarted(View view);
}
