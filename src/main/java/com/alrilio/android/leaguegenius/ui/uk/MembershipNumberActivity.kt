/*
 * Collects a WHS membership number for the club passed in the intent and sends it to the server
 * with the current session cookie. When the server returns an "ok" status, it stores the number
 * locally and moves on. onCreate binds the views, reads the club, tints the Done button from the
 * club's colour codes and attaches the listeners. Done validates the input and then posts it,
 * while Skip moves on without posting. Moving on opens either HomeActivity or, for clubs flagged
 * for the new design, NewClubApp, with the login data the intent carried.
 */
package com.alrilio.android.leaguegenius.ui.uk

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.live_scoring_rn.NewClubApp
import com.alrilio.android.leaguegenius.model.Club
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MembershipNumberActivity : GeniusActivity() {
    private lateinit var progressBar: ProgressBar
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var btnDone: Button
    private lateinit var tvSkip: TextView
    private lateinit var ivUpButton: ImageView
    private lateinit var etMembershipNumber: EditText
    /**
     * Starts at 0 and is only set by setLeagueColor, where it is used to tint the Done button.
     */
    private var leagueColor: Int = 0
    private lateinit var serverAPI: NetworkInstance
    /**
     * Filled in by initData and read by setLeagueColor, putCdhNumber and startHomeActivity, so
     * initData must run before any of them.
     */
    private lateinit var selectedClub: Club

    private fun initData() {
        serverAPI = NetworkInstance.getNetworkInstance()
        // The cast throws if the extra is absent or is not a Club, so the activity cannot start
        // without one.
        selectedClub = intent.getSerializableExtra(SELECTED_CLUB) as Club
    }

    private fun insertCdhNumber() {
        val membershipNumber = etMembershipNumber.text.toString()

        // Input such as "   " shows the hint text as a toast and sends nothing. Otherwise the
        // untrimmed text is sent, so " 123 " goes with its spaces.
        if (membershipNumber.trim().isEmpty()) {
            Toast.makeText(
                this@MembershipNumberActivity,
                TranslationsStringsProvider.getString("whs_membership_number_hint", this),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            putCdhNumber(membershipNumber)
        }
    }

    private fun putCdhNumber(cdhNumber: String) {
        val session = GeniusApi.getRecentSessionCookie(this@MembershipNumberActivity)

        // The dialog is shown before the call is queued, and both callbacks dismiss it, so every
        // outcome closes it.
        loadingDialog.startLoadingDialog()

        serverAPI.getServerAPI().insertMembershipNumber(
            session,
            selectedClub.member.id,
            cdhNumber
        ).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                loadingDialog.dismiss()
                // A non-2xx response is only logged, and the user stays on this screen with no
                // message and can tap Done again.
                if (!response.isSuccessful) {
                    Log.d( CLIENT_TAG,"WHS Membership Number request not successful")
                    // Crashlytics breadcrumbs are written only when the running package equals
                    // PACKAGE_NAME_GOLF_GENIUS, while the logcat line is always written.
                    if (packageName == PACKAGE_NAME_GOLF_GENIUS) FirebaseCrashlytics.getInstance()
                        .log("WHS Membership Number request not successful")
                    return
                }

                // A null body skips both branches, so nothing is logged and the screen stays as it
                // is.
                val responseBody = response.body()
                if (responseBody != null) {
                    // Only a status of exactly "ok" saves the number under
                    // "member_handicap_network_id" in "user_prefs" and leaves the screen.
                    if (responseBody.get("status").asString == "ok") {
                        val sharedPreferences = getSharedPreferences("user_prefs", MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putString("member_handicap_network_id", cdhNumber)
                        editor.apply()
                        Log.d(CLIENT_TAG,"WHS Membership Number request successful")
                        if (packageName == PACKAGE_NAME_GOLF_GENIUS) FirebaseCrashlytics.getInstance()
                            .log("WHS Membership Number request successful")
                        startHomeActivity()
                    } else {
                        Log.d(CLIENT_TAG,"WHS Membership Number status error")
                        if (packageName == PACKAGE_NAME_GOLF_GENIUS) FirebaseCrashlytics.getInstance()
                            .log("WHS Membership Number status error")
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                loadingDialog.dismiss()
                // Falls back to toString when the throwable carries no message, so the log line is
                // never null.
                Log.d(CLIENT_TAG,t.message ?: t.toString())
                if (packageName == PACKAGE_NAME_GOLF_GENIUS) FirebaseCrashlytics.getInstance().log(t.message ?: t.toString())
            }
        })
    }

    private fun initViews() {
        supportActionBar?.hide()
        setStatusBar(R.color.white, true)
        progressBar = findViewById(R.id.progress_bar)
        btnDone = findViewById(R.id.done_button)
        tvSkip = findViewById(R.id.skip_tv)
        ivUpButton = findViewById(R.id.up_button_iv)
        etMembershipNumber = findViewById(R.id.membership_number_et)

        etMembershipNumber.hint = TranslationsStringsProvider.getString("whs_membership_number_hint", this)
        findViewById<TextView>(R.id.membership_number_tv).text =
            TranslationsStringsProvider.getString("whs_membership_number", this)
        btnDone.text = TranslationsStringsProvider.getString("done", this)
        tvSkip.text = TranslationsStringsProvider.getString("skip_for_now", this)
        // The dialog is created here, so initViews must run before the Done listener can be
        // tapped.
        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading", this)!!)
        // Fills the step indicator to 100, which is full at the default maximum.
        progressBar.progress = 100
    }

    private fun setLeagueColor() {
        val redCode = selectedClub.redCode
        val greenCode = selectedClub.greenCode
        val blueCode = selectedClub.blueCode
        // All three codes must be present. For example, 0, 128 and 255 give Color.rgb(0, 128,
        // 255), and if any one code is null the button uses genius_orange instead.
        leagueColor = if (redCode != null && greenCode != null && blueCode != null) {
            Color.rgb(redCode.toInt(), greenCode.toInt(), blueCode.toInt())
        } else {
            ContextCompat.getColor(this, R.color.genius_orange)
        }
        btnDone.backgroundTintList = ColorStateList.valueOf(leagueColor)
    }

    private fun initListeners() {
        btnDone.setOnClickListener { insertCdhNumber() }
        tvSkip.setOnClickListener { startHomeActivity() }
        // Routes through onBackPressed, which calls finish and so plays the reverse slide
        // animation.
        ivUpButton.setOnClickListener { onBackPressed() }
    }

    /**
     * This activity is not finished here, so going back from the next screen returns to this one.
     */
    private fun startHomeActivity() {
        if (selectedClub.isNewClubAppDesign) {
            startNewClubApp()
        } else {
            val intentHomeActivity = Intent(this, HomeActivity::class.java)
            startActivity(intentHomeActivity)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    private fun startNewClubApp() {
        // clear WebView cookies for the base URL and its host
        CookieManager.getInstance().setCookie(GeniusApi.URL_BASE, null)
        // The host-only form is cleared as well as the full base URL.
        val domain = Uri.parse(GeniusApi.URL_BASE).host
        CookieManager.getInstance().setCookie(domain, null)

        // Any extra the launching activity did not supply is null, and it is saved and forwarded
        // as null.
        val serverURL = intent.getStringExtra(SERVER_URL)
        val loginResp = intent.getStringExtra(LOGIN_RESP)
        val selectedClubId = intent.getStringExtra(SELECTED_CLUB_ID)

        // Writes the same three values to "react_club_app_data" before launching, so they are kept
        // in preferences as well as passed as extras.
        saveNewClubAppData(selectedClubId, loginResp, serverURL)

        val leagueIntent = Intent(this, NewClubApp::class.java)
        leagueIntent.putExtra(SERVER_URL, serverURL)
        leagueIntent.putExtra(LOGIN_RESP, loginResp)
        leagueIntent.putExtra(SELECTED_CLUB_ID, selectedClubId)
        val hostCookie = GeniusApi.getRecentSessionCookie(this).toString()
        // The current session cookie is forwarded under the "gg_staging_session" extra key.
        leagueIntent.putExtra("gg_staging_session", hostCookie)

        startActivity(leagueIntent)
    }

    private fun saveNewClubAppData(selectedClubId: String?, loginResp: String?, serverURL: String?) {
        val sharedPreferences = getSharedPreferences("react_club_app_data", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(LOGIN_RESP, loginResp)
        editor.putString(SERVER_URL, serverURL)
        editor.putString(SELECTED_CLUB_ID, selectedClubId)
        // apply writes asynchronously, but NewClubApp does not depend on this write finishing
        // because it receives the same values as extras.
        editor.apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership_number)

        // initViews must come before setLeagueColor because setLeagueColor tints btnDone, and
        // initData must also precede it because it reads selectedClub.
        initViews()
        initData()
        setLeagueColor()
        initListeners()
    }

    override fun getServiceClientTag(): String {
        return CLIENT_TAG
    }

    /**
     * Every close of this activity, including Back and the up button, slides in from the left, the
     * reverse of the transition used when opening HomeActivity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onBackPressed() {
        finish()
    }


    companion object {
        const val CLIENT_TAG = "membership_number"
        /**
         * These extra keys must match the keys used by whichever activity starts this one, and
         * SERVER_URL, LOGIN_RESP and SELECTED_CLUB_ID are reused for the NewClubApp extras and the
         * preference keys.
         */
        private const val SELECTED_CLUB = "SELECTED_CLUB"
        private const val SERVER_URL = "server_URL"
        private const val LOGIN_RESP = "loginResp"
        private const val SELECTED_CLUB_ID = "selectedClubId"
        private const val PACKAGE_NAME_GOLF_GENIUS = "com.golfgenius.android.leaguegenius"
    }
}
