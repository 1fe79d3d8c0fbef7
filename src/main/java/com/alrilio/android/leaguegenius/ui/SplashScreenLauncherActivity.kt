package com.alrilio.android.leaguegenius.ui

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactRootView
import com.facebook.react.defaults.DefaultReactActivityDelegate

class SplashScreenLauncherActivity : ReactActivity() {

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    override fun getMainComponentName(): String {
        return "GG_RN"
    }

    /**
     * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
     * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
        MainActivityDelegate(this, mainComponentName)

    inner class MainActivityDelegate(activity: ReactActivity, mainComponentName: String) :
        DefaultReactActivityDelegate(activity, mainComponentName, true) {

        protected override fun createRootView(): ReactRootView? {
            // The Fabric flag on the root view matches the fabricEnabled value of true passed to
            // the delegate.
            return ReactRootView(context).apply { setIsFabric(true) }
        }

        protected override fun getLaunchOptions(): Bundle? {
            val flowProps = Bundle()

            // The JavaScript component receives these as its initial props. flowProps is always
            // sent empty.
            val launchOptions = Bundle()
            launchOptions.putBundle("flowProps", flowProps)
            launchOptions.putString("flowType", "GetTranslations")

            return launchOptions
        }

        // Reporting the back press as unhandled skips the JavaScript back handler and falls
        // through to the activity's default back behaviour.
        override fun onBackPressed(): Boolean {
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means no saved view or fragment state is
        // restored into the fresh React root after recreation.
        super.onCreate(null)
        supportActionBar?.hide()
    }
}
