package com.alrilio.android.leaguegenius.live_scoring_rn

import android.content.SharedPreferences
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactRootView
import com.alrilio.android.leaguegenius.client.GeniusApi

class ClubRN : ReactActivity() {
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

        // The JavaScript side gets these props nested under "flowProps", next to the "flowType"
        // tag. Absent string extras are stored as null.
        override fun getLaunchOptions(): Bundle {

            // Holds one bundle with the session cookie's name and value.
            val cookies = getCookie()

            val newIntent = Bundle()
            val props = Bundle()
            val directories = intent.getParcelableArrayListExtra<Bundle>("directories")
            props.putString("leagueID", intent.getStringExtra("leagueID"))
            props.putString("directoryID", intent.getStringExtra("directoryID"))
            props.putString("pageID", intent.getStringExtra("pageID"))
            props.putString("buttonType", intent.getStringExtra("buttonType"))
            props.putParcelableArrayList("directories",directories)
            props.putString("directoryTitle", intent.getStringExtra("directoryTitle"))
            // Read from user_prefs each time the launch options are built.
            props.putBoolean("newClubAppDesign", isNewClubAppDesign)
            props.putParcelableArrayList("cookies", cookies)
            newIntent.putBundle("flowProps", props)
            newIntent.putString("flowType", "ClubApp")
            return newIntent
        }
        // Back presses are not handed to the React Native screen.
        override fun onBackPressed(): Boolean {
            return false

        }
    }

    /**
     * Only the first name=value pair before ";" is used. For example, "sid=abc; Path=/" gives name
     * "sid" and value "abc".
     */
    private fun getCookie() : ArrayList<Bundle> {
        val prefs: SharedPreferences = getSharedPreferences("user_prefs", 0)
        // A stored UK_LOGIN_COOKIE takes precedence. The recent session cookie is still fetched as
        // the default argument, even when the stored value exists.
        val cookie: String = prefs.getString(
            "UK_LOGIN_COOKIE",
            GeniusApi.getRecentSessionCookie(this)
        ) ?: ""
        val key = cookie.split(";".toRegex()).dropLastWhile { it.isEmpty() }
            .firstOrNull().orEmpty().split("=".toRegex()).dropLastWhile { it.isEmpty() }
            .getOrElse(0) { "" }
        val value = cookie.split(";".toRegex()).dropLastWhile { it.isEmpty() }
            .firstOrNull().orEmpty().split("=".toRegex()).dropLastWhile { it.isEmpty() }
            .getOrElse(1) { "" }
        val bundle = Bundle()
        bundle.putString("name", key)
        bundle.putString("value", value)
        return arrayListOf(bundle)
    }

    /**
     * No backing field, so every read queries preferences, defaulting to false.
     */
    private val isNewClubAppDesign: Boolean
        get() {
            val prefs: SharedPreferences = getSharedPreferences("user_prefs", 0)
            return prefs.getBoolean("new_club_app_design", false)
        }
    // The saved instance state is deliberately not passed on.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

}
