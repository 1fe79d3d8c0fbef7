// Stand-in for React Native's com.facebook.react.ReactActivityDelegate (react-android): builds the root
// view and the launch options, shows the view and tells the host when the activity resumes or pauses.
// React Native can't start under Robolectric and its JS bundle isn't in this repository.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class ReactActivityDelegate {
    private final Activity mActivity;
    private final String mMainComponentName;
    private Bundle mLaunchOptions;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(getContext());
    }

    protected Context getContext() {
        return mActivity;
    }

    public String getMainComponentName() {
        return mMainComponentName;
    }

    Bundle getStartedLaunchOptions() {
        return mLaunchOptions;
    }

    private ReactHost getReactHost() {
        return ((ReactApplication) mActivity.getApplication()).getReactHost();
    }

    /**
     * Starts no component in the view, unlike React Native's delegate.
     */
    public void onCreate(Bundle savedInstanceState) {
        mLaunchOptions = getLaunchOptions();
        mActivity.setContentView(createRootView());
    }

    public void onResume() {
        ReactHost host = getReactHost();
        if (host != null) {
            host.onHostResume(mActivity, (ReactActivity) mActivity);
        }
    }

    public void onPause() {
        ReactHost host = getReactHost();
        if (host != null) {
            host.onHostPause(mActivity);
        }
    }

    /**
     * Always false, so the activity takes its default back action. React Native's delegate lets
     * the React host take the press first.
     */
    public boolean onBackPressed() {
        return false;
    }
}
