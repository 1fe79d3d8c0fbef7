// Stand-in for React Native's com.facebook.react.ReactRootView (react-android): an empty frame, since no
// JS renders into it here. React Native can't start under Robolectric.
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private boolean mIsFabric;

    public ReactRootView(Context context) {
        super(context);
    }

    /**
     * Only stores the flag, which nothing here reads.
     */
    public void setIsFabric(boolean isFabric) {
        mIsFabric = isFabric;
    }
}
