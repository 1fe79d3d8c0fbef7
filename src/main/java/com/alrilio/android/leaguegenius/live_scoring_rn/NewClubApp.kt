package com.alrilio.android.leaguegenius.live_scoring_rn

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactRootView

/**
 * Same GG_RN root component as ClubRN. Only the flowType tag and props differ.
 */
class NewClubApp : ReactActivity() {
    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    override fun getMainComponentName(): String = "GG_RN"

    /**
     * Returns the instance of the [ReactActivityDelegate]. There the RootView is created and
     * you can specify the renderer you wish to use - the new renderer (Fabric) or the old renderer
     * (Paper).
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
        MainActivityDelegate(this, mainComponentName)

    inner class MainActivityDelegate(activity: ReactActivity?, mainComponentName: String?) :
        ReactActivityDelegate(activity, mainComponentName) {
        override fun createRootView(): ReactRootView {
            val reactRootView = ReactRootView(context)
            // Always use the Fabric renderer.
            reactRootView.setIsFabric(true)
            return reactRootView
        }
        // All four extras are forwarded unchanged as strings. A missing extra becomes a null entry
        // in flowProps.
        override fun getLaunchOptions(): Bundle {
            val newIntent = Bundle()
            val props = Bundle()
            props.putString("server_URL", intent.getStringExtra("server_URL"))
            props.putString("loginResp", intent.getStringExtra("loginResp"))
            props.putString("selectedClubId", intent.getStringExtra("selectedClubId"))
            props.putString("gg_staging_session", intent.getStringExtra("gg_staging_session"))
            newIntent.putBundle("flowProps", props)
            // This tag picks the flow on the JavaScript side. ClubRN sends "ClubApp".
            newIntent.putString("flowType", "NewClubApp")
            return newIntent
        }
        // Back presses are not handed to the React Native screen.
        override fun onBackPressed(): Boolean {
            return false
        }
    }

    // The saved instance state is deliberately not passed on.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

    }
}
