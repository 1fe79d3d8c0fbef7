/*
 * When the mobile banner page finishes loading, swaps the placeholder gif for the banner WebView
 * and sets the banner background colour.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alrilio.android.leaguegenius.R

class MobileBannerWebViewClient(private val activity: DigitalScorecardsEnterScoresActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        val handler = Handler(Looper.getMainLooper())
        // The swap runs 150 ms later on the main thread, and activeMobilePage is read at that
        // moment, so if it has become true in the meantime the gif stays on screen.
        handler.postDelayed({
                // show the loaded banner in place of the placeholder gif
                if (!activity.activeMobilePage) {
                    activity.mobileBannerWebView.visibility = View.VISIBLE
                    activity.mobileBannerRelativeLayout.setBackgroundColor(activity.getColor(R.color.mobile_banner_background))
                    activity.gifImageView.visibility = View.GONE
                }
            }, 150)
    }
}
