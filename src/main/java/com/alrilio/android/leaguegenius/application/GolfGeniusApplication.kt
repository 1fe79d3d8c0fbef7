/*
 * Boots the Android application and hosts React Native on the new architecture with Hermes.
 * Startup runs in a set order: native libraries, Intercom, Firebase, Koin, lifecycle callbacks, a
 * LoginViewModel, its observers, then Mixpanel. Every activity resume records the activity and
 * asks the view model for mobile versions and maintenance status. The observers answer with update
 * or maintenance popups on the last resumed activity. Intercom login state and credentials are
 * kept here for other screens to use.
 */
package com.alrilio.android.leaguegenius.application

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusEnvironment
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper
import com.alrilio.android.leaguegenius.model.MobileVersion
import com.alrilio.android.leaguegenius.modules.parentModule
import com.alrilio.android.leaguegenius.react_packages.MyAppPackage
import com.alrilio.android.leaguegenius.ui.LoginActivity
import com.alrilio.android.leaguegenius.ui.popups.ForceUpdatePopup
import com.alrilio.android.leaguegenius.ui.popups.MaintenancePopup
import com.alrilio.android.leaguegenius.viewmodel.LoginViewModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class GolfGeniusApplication : Application(), Application.ActivityLifecycleCallbacks, ReactApplication {

    /**
     * Holds the most recently created update popup; reading it before any update dialog has been
     * shown throws.
     */
    lateinit var forceUpdatePopup: ForceUpdatePopup

    lateinit var maintenancePopup: MaintenancePopup

    var isMaintenance = false

    /**
     * First is the email address, second the external user id, as destructured in the private
     * loginIntercom.
     */
    var intercomCredentials: Pair<String?, String?> = null to null

    var showContactUs = false

    var isLoggedInIntercom = false

    /**
     * The observers read this, so they rely on an activity having resumed at least once before the
     * view model emits.
     */
    private lateinit var lastResumedActivity: Activity

    /**
     * Created by the factory outside any ViewModelStore, so it lives as long as the application
     * object.
     */
    private lateinit var loginViewModel: LoginViewModel

    override val reactNativeHost: ReactNativeHost =
        object : DefaultReactNativeHost(this) {
            override fun getPackages(): List<ReactPackage> {
                // Autolinked packages come first and the app's own package is appended after them.
                val packages = PackageList(this).packages
                packages.add(MyAppPackage())
                return packages
            }

            override fun getJSMainModuleName(): String = "index"

            override fun getUseDeveloperSupport(): Boolean = false

            override val isNewArchEnabled: Boolean = true

            override val isHermesEnabled: Boolean = true
        }

    override val reactHost: ReactHost
        get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

    override fun onCreate() {
        super.onCreate()

        // SoLoader must be initialized before the new-architecture entry point loads its native
        // libraries.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        DefaultNewArchitectureEntryPoint.load()

        intercomSetup()
        with(GeniusEnvironment) { initFirebase() }

        startKoin {
            logger(AndroidLogger(Level.INFO))
            androidContext(this@GolfGeniusApplication)
            modules(parentModule)
        }

        registerActivityLifecycleCallbacks(this)
        
        loginViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(LoginViewModel::class.java)

        initObservers()
        initMixpanel()
    }

    /**
     * Updates only the custom attributes when already logged in; otherwise it does a full login
     * with the stored intercomCredentials.
     */
    fun loginIntercom(leagueId: String?, roundId: String?,
                     listener: IntercomStatusCallback) {
        if (isLoggedInIntercom) {
            updateUserAttributes(leagueId, roundId, listener)
        } else {
            loginIntercom(intercomCredentials, leagueId, roundId, listener)
        }
    }

    private fun loginIntercom(credentials: Pair<String?, String?>, leagueId: String?,
                              roundId: String?, listener: IntercomStatusCallback) {
        // Logging out first keeps a previous identity from carrying over into this registration.
        logoutIntercom()

        val (emailAddress, externalUserId) = credentials
        val attributes = createUserAttributes(leagueId, roundId)

        val registration = Registration.create().withUserAttributes(attributes)

        // The external user id wins when both are present; the email is used only when the id is
        // null.
        if (externalUserId != null) {
            registration.withUserId(externalUserId)
        } else if (emailAddress != null) {
            registration.withEmail(emailAddress)
        }

        Intercom.client().loginIdentifiedUser(registration, listener)
    }

    fun intercomPresent() {
        Intercom.client().present(IntercomSpace.Home)
    }

    fun logoutIntercom() {
        Intercom.client().logout()
        isLoggedInIntercom = false
    }

    /**
     * League and round ids are stored under the leagueID and roundID custom attribute keys, even
     * when they are null.
     */
    private fun createUserAttributes(leagueId: String?, roundId: String?): UserAttributes {
        val builder = UserAttributes.Builder()
        builder.withCustomAttribute(LEAGUE_ID, leagueId)
        builder.withCustomAttribute(ROUND_ID, roundId)
        return builder.build()
    }

    private fun updateUserAttributes(leagueId: String?, roundId: String?,
                     listener: IntercomStatusCallback) {
        val attributes = createUserAttributes(leagueId, roundId)
        Intercom.client().updateUser(attributes, listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Each resume reruns both remote checks, so the popups can appear again whenever the user
     * returns to any screen.
     */
    override fun onActivityResumed(activity: Activity) {
        lastResumedActivity = activity
        // Reaching the login screen resets the contact-us flag and ends the Intercom session.
        if (activity is LoginActivity) {
            showContactUs = false
            logoutIntercom()
        }
        loginViewModel.getMobileVersions("golf_genius")
        loginViewModel.checkIfMaintenance()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    companion object {

        private const val LEAGUE_ID = "leagueID"

        private const val ROUND_ID = "roundID"

        // The mobile-version observer. SwitchInvoker (kind 0) calls it as a function value, so it
        // returns Unit as a value.
        @JvmStatic
        fun handleMobileVersion(app: GolfGeniusApplication, version: MobileVersion?): Any = app.run {
            // A null emission throws at the !! here. A forced update is shown on whatever activity
            // resumed last, while an optional one is shown only on LoginActivity.
            if (showDialog(version!!)) {
                if (version.force_update) {
                    showUpdateDialog(lastResumedActivity, true)
                } else {
                    lastResumedActivity.let {
                        if (it is LoginActivity)
                            showUpdateDialog(it, false)
                    }
                }
            }
        }
    }

    private fun initMixpanel() {
        val token = getString(R.string.mixpanel_token)
        // The helper is initialized with the resource token before the user is identified.
        MixpanelHelper.init(this, token)
        MixpanelHelper.identifyUser()
    }

    private fun initObservers() {
        val onMobileVersion = SwitchInvoker(0, this)
        // observeForever has no lifecycle owner, so these observers stay registered for the life
        // of the process.
        loginViewModel.mobileVersion.observeForever { version -> onMobileVersion.invoke(version) }
        loginViewModel.isMaintenanceEnabled.observeForever { response ->
            isMaintenance = response.isMaintenance
            if (response.isMaintenance) {
                showMaintenanceDialog(
                    lastResumedActivity,
                    response.description
                )
            }
        }
    }

    /**
     * Called first in onCreate, so the Intercom client exists before any login, logout or present
     * call that resumed activities make.
     */
    private fun intercomSetup() {
        Intercom.initialize(this,
                "YOUR_INTERCOM_API_KEY",
                "YOUR_INTERCOM_APP_ID")
    }

    // True when the installed version is older than the published Android version.
    private fun showDialog(mobileVersion: MobileVersion): Boolean {
        var version = try {
             packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();""
        }
        // Left at 0 when parsing fails, which makes the return below false.
        var actualVersion = 0
        var currentVersion = 0

        try {
            // Dots are stripped to check that the version parses, e.g. "2.3.1" becomes 231. The
            // versions are then compared part by part. A remote version that fails to parse stays
            // 0, so the installed version is never counted as older.
            actualVersion = mobileVersion.android_version.replace(".", "").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            currentVersion = version.replace(".", "").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Example: installed "2.3.1" and published "2.4" both parse to nonzero values, and
        // isOlderVersion then finds 3 < 4 at the second part, so the result is true. An empty
        // versionName fails to parse and gives false.
        return currentVersion != 0 && actualVersion != 0 &&
            isOlderVersion(version, mobileVersion.android_version)
    }

    /**
     * Missing parts count as 0, so "2.3" and "2.3.0" are equal and give false. Any part that is
     * not a number also gives false.
     */
    private fun isOlderVersion(installed: String, published: String): Boolean {
        return try {
            val a = installed.split(".").map { it.toInt() }
            val b = published.split(".").map { it.toInt() }
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x < y
            }
            false
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun showMaintenanceDialog(providedActivity: Activity, description: String) {
        // Showing a dialog on a finishing or destroyed activity would fail, so the popup is
        // skipped.
        if (providedActivity.isFinishing || providedActivity.isDestroyed) return
        maintenancePopup = MaintenancePopup(providedActivity, description)
        // Neither the back button nor an outside touch can dismiss the maintenance popup.
        maintenancePopup.setCancelable(false)
        maintenancePopup.setCanceledOnTouchOutside(false)
        maintenancePopup.show()
    }

    private fun showUpdateDialog(providedActivity: Activity, isForceUpdate: Boolean) {
        if (providedActivity.isFinishing || providedActivity.isDestroyed) return
        forceUpdatePopup = ForceUpdatePopup(providedActivity, isForceUpdate)
        // The popup can be dismissed only when the update is optional.
        forceUpdatePopup.setCancelable(!isForceUpdate)
        forceUpdatePopup.setCanceledOnTouchOutside(!isForceUpdate)
        forceUpdatePopup.show()
    }
}
