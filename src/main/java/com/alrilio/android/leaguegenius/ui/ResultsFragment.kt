/*
 * Shows a round or event leaderboard in a WebView. Before the page loads, the app's recent session
 * cookie is copied into the WebView cookie store for the API host. The hosting WltActivity must be
 * passed in through setActivity before the view is created, because onCreateView and onViewCreated
 * both read it. The arguments supply the flow flag, the round or event id, and the league color
 * used for the loading spinner. A cover and spinner hide the page while it loads, and touch moves
 * record whether the page can still scroll left.
 */
package com.alrilio.android.leaguegenius.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.FragmentLeaderboardBinding
import com.alrilio.android.leaguegenius.viewmodel.WLTViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResultsFragment : Fragment() {

    private var _binding: FragmentLeaderboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException through the !!.
     */
    private val binding get() = _binding!!
    private var leagueColor = 0
    private val wltViewModel: WLTViewModel by viewModel()
    /**
     * This field shadows the Fragment's own activity property and stays unset until setActivity
     * runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: WltActivity
    private lateinit var parentActivity: WltActivity
    /**
     * Updated by onResultsTouch on every ACTION_MOVE event.
     */
    private var isScrollableToLeft = true

    companion object {
        const val LEAGUE_COLOR_KEY = "leagueColor"

        /**
         * Always returns false, so the touch is never consumed and the WebView still scrolls and
         * zooms on its own.
         */
        @JvmStatic
        fun onResultsTouch(fragment: ResultsFragment, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_MOVE) {
                // Remember whether the page can still scroll further to the left
                fragment.isScrollableToLeft =
                    fragment.binding.leaderboardWV.canScrollHorizontally(-1)
            }
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        // Copies the lateinit field, so setActivity must already have been called when the view is
        // inflated.
        parentActivity = activity
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning to this page marks results as
        // complete again.
        wltViewModel.changeResultsCompletionStatus(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.leaderboardWV.setFragment(this)
        val webSettings = binding.leaderboardWV.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.defaultZoom = WebSettings.ZoomDensity.FAR

        val client: WebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Page callbacks can arrive after onDestroyView has cleared the binding, so each
                // returns early instead of touching a released view.
                val b = _binding ?: return
                b.loadingCoverView.visibility = View.GONE
                b.loadingIndicatorCIP.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                val b = _binding ?: return
                b.loadingCoverView.visibility = View.VISIBLE
                b.loadingIndicatorCIP.setVisibility(View.VISIBLE)
                // leagueColor is set in onViewCreated before initWebView and loadUrl, so the very
                // first load already uses the league tint.
                b.loadingIndicatorCIP.setIndicatorColor(leagueColor)
            }
        }

        this.binding.leaderboardWV.webViewClient = client
        this.binding.leaderboardWV.webChromeClient = WebChromeClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cookieManager = CookieManager.getInstance()
        val url = GeniusApi.URL_BASE
        val baseUri = Uri.parse(url)
        val host = baseUri.host
        val sessionId = GeniusApi.getRecentSessionCookie(activity)
        // Only the host part of URL_BASE is used as the cookie URL, so the session applies to
        // pages loaded from that host.
        cookieManager.setCookie(host, sessionId)
        GeniusActivity.setLanguage()

        // A missing id is not rejected: toString on a null String? yields the text "null", which
        // then becomes part of the leaderboard URL.
        val id: String = if (requireArguments().getBoolean("is_north_america_flow"))
            (requireArguments().getString("round_id") as String?).toString()
        else
            (requireArguments().getString("event_id") as String?).toString()

        leagueColor = requireArguments().getInt(LEAGUE_COLOR_KEY)
        // Settings and the page client are installed before loadUrl so that this first load
        // already runs with JavaScript and the loading cover.
        initWebView()
        binding.leaderboardWV.loadUrl(String.format(GeniusApi.URL_ROUND_LEADERBOARD, id))
        binding.leaderboardWV.setOnTouchListener(BackTouchListener(1, this))
    }

    fun setActivity(activity: WltActivity) {
        this.activity = activity
    }

    fun setViewPager(isScrollingToLeftEnabled: Boolean) {
        parentActivity.setViewPagerStatus(isScrollingToLeftEnabled)
    }
}
