// Stand-in for React Native's com.facebook.react.ReactActivity (react-android): a plain activity that
// shows its delegate's root view and keeps the launch options its delegate built, so tests can read them.
// React Native can't start under Robolectric (its .so files are bionic builds) and its JS bundle isn't in
// this repository.
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * Unlike React Native's ReactActivity, this one passes only create, resume, pause and back presses
 * to its delegate. It has no onDestroy, onNewIntent or key handling, and it is not a
 * PermissionAwareActivity.
 */
public abstract class ReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    private final ReactActivityDelegate mDelegate;

    protected ReactActivity() {
        mDelegate = createReactActivityDelegate();
    }

    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    protected final ReactActivityDelegate getReactActivityDelegate() {
        return mDelegate;
    }

    /** The launch options the delegate built when the activity was created. */
    public final Bundle getLaunchOptions() {
        return mDelegate.getStartedLaunchOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onBackPressed() {
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
