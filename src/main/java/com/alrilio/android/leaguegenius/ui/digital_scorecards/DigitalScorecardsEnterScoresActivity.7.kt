package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.DashboardActivity
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.SwipeHintPopUp
import com.google.android.material.tabs.TabLayout
import org.json.JSONException
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class DigitalScorecardsEnterScoresActivity : GeniusActivity() {
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var leagueName: String

    private var mSelectedScorecard: Int = 0

    private var currentHole: Int = 0
    private var currentHoleBanners: String? = null
    private lateinit var holeMobileBanners: Map<Long, String>

    lateinit var gifImageView: GifImageView
    private lateinit var nextArrow: ImageView
    private lateinit var prevArrow: ImageView
    private lateinit var currentHoleNumberView: TextView
    private lateinit var prevTv: TextView
    private lateinit var nextTv: TextView
    private lateinit var currentParYardsView: TextView
    private lateinit var menuImage: TextView
    private lateinit var infoIconIv: ImageView
    private lateinit var prev: LinearLayout
    private lateinit var next: LinearLayout
    private lateinit var yourMarkerMessageView: TextView
    private lateinit var markerNotesView: LinearLayout
    private lateinit var mPlayerView: LinearLayout
    private lateinit var nextPrevHoleView: ConstraintLayout
    private lateinit var continueNextMobilePage: TextView
    var activeMobilePage: Boolean = false
    private var currentMobilePage: Int = -1
    private lateinit var mobilePageWebViewContent: ConstraintLayout
    private lateinit var enterScoresPartial: ConstraintLayout
    private lateinit var parentRelativeLayout: RelativeLayout
    private lateinit var listLinearLayout: LinearLayout
    private lateinit var editScorePageContent: RelativeLayout
    private lateinit var listNotesLayout: LinearLayout
    private lateinit var holePages: Map<Long, List<String>>
    private var currentHolePages: ArrayList<String>? = null
    private var numberOfHoles: Int = 0
    private var numberOfPages: Int = 0
    private var back9: Boolean = false
    private val nextPageExist = BooleanArray(10)
    private var leagueColor: Int = 0

    lateinit var mobileBannerRelativeLayout: RelativeLayout
    private lateinit var lbWebViewLayout: ConstraintLayout
    private lateinit var playersTv: TextView
    private lateinit var markersNotesTv: TextView
    lateinit var scoringTab: TabLayout.Tab
    lateinit var leaderboardTab: TabLayout.Tab
    private lateinit var tabLayout: TabLayout
    private lateinit var scrollView: ScrollView
    private lateinit var webView: WebView
    private lateinit var mWebView: WebView
    lateinit var mobileBannerWebView: WebView

    @SuppressLint("ClickableViewAccessibility", "SourceLockedOrientationActivity")
    private fun initViews() {
        supportActionBar?.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setStatusBar(R.color.colorPhantomWhite, true)

        listLinearLayout = findViewById(R.id.listLinearLayout)
        listNotesLayout = findViewById(R.id.listNotesLayout)
        menuImage = findViewById(R.id.menu_image)

        tabLayout = findViewById(R.id.tab_layout) as TabLayout
        // The layout must define at least two tabs, or this throws.
        scoringTab = tabLayout.getTabAt(0)!!
        leaderboardTab = tabLayout.getTabAt(1)!!

        enterScoresPartial = findViewById(R.id.include)
        currentHoleNumberView = findViewById(R.id.hole_number)
        prevTv = findViewById(R.id.prev_tv)
        nextTv = findViewById(R.id.next_tv)
        infoIconIv = findViewById(R.id.info_icon)
        lbWebViewLayout = findViewById(R.id.lb_web_view_layout)
        webView = findViewById(R.id.web_view)
        currentParYardsView = findViewById(R.id.par_and_yardage)
        yourMarkerMessageView = findViewById(R.id.your_marker_message)
        markerNotesView = findViewById(R.id.marker_notes)
        nextPrevHoleView = findViewById(R.id.next_prev_hole)
        mPlayerView = findViewById(R.id.player)
        prevArrow = findViewById(R.id.prev_arrow)
        nextArrow = findViewById(R.id.next_arrow)
        prev = findViewById(R.id.prev)
        next = findViewById(R.id.next)
        scrollView = findViewById(R.id.scrollView_main)
        mobilePageWebViewContent = findViewById(R.id.mobile_page_webview_content)
        parentRelativeLayout = findViewById(R.id.mainParentLayout)
        editScorePageContent = findViewById(R.id.editScoreParentLayout)
        playersTv = findViewById(R.id.players_title)
        markersNotesTv = findViewById(R.id.markers_notes_title)

        // Only the banner views for the current screen size are used. The other layout is hidden.
        if (isTablet) {
            mobileBannerWebView = findViewById(R.id.mobile_banner_content_tablet)
            mobileBannerRelativeLayout = findViewById(R.id.mobile_banner_content_tablet_layout)
            findViewById<RelativeLayout>(R.id.mobile_banner_content_mobile_layout).visibility = View.GONE
            gifImageView = findViewById(R.id.mobile_banner_image_tablet)
        } else {
            mobileBannerWebView = findViewById(R.id.mobile_banner_content_mobile)
            mobileBannerRelativeLayout = findViewById(R.id.mobile_banner_content_mobile_layout)
            findViewById<RelativeLayout>(R.id.mobile_banner_content_tablet_layout).visibility = View.GONE
            gifImageView = findViewById(R.id.mobile_banner_image_mobile)
        }

        nextPrevHoleView.setBackgroundColor(getColor(R.color.colorDarkGray))
        setCornersAndBackground(markerNotesView, getColor(R.color.colorGray))

        // The layout's starting visibility is kept in its tag.
        lbWebViewLayout.tag = lbWebViewLayout.visibility
        continueNextMobilePage = findViewById(R.id.continue_next_page_btn)
        continueNextMobilePage.text = TranslationsStringsProvider.getString("continue_text", this)
        // leagueColor must be set before this runs. At its default of 0 the tint is fully
        // transparent.
        continueNextMobilePage.backgroundTintList = ColorStateList.valueOf(leagueColor)

        menuImage.text = resources.getString(R.string.menu_text)
        menuImage.textSize = 30f
        menuImage.setTextColor(Color.BLACK)

        playersTv.text = TranslationsStringsProvider.getString("players", this)
        markersNotesTv.text = TranslationsStringsProvider.getString("markers_notes", this)

        tabLayout.getTabAt(0)?.setText(TranslationsStringsProvider.getString("edit_score_title", this))
        tabLayout.getTabAt(1)?.setText(TranslationsStringsProvider.getString("results", this))
    }

    private fun isFrontNine(pars: List<String>): Boolean {
        for (i in 9..17) {
            // Needs at least 18 entries. Returns true when any par at indices 9 to 17 is empty.
            if (pars[i] == "") {
                return true
            }
        }
        return false
    }

    private fun isNineHole(pars: List<String>): Boolean {
        for (par in pars) {
            // Any empty par, wherever it is, counts as nine holes.
            if (par == "") {
                return true
            }
        }
        return false
    }

    private val isTablet: Boolean
        get() {
            // Large and xlarge size classes both count as tablet.
            return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

    private fun listToString(list: List<String>): String {
        val stringBuilder = StringBuilder()
        for (element in list) {
            // An entry of "0" is written out as -2 rather than 0.
            if (element == "0") {
                stringBuilder.append("-2,")
            } else {
                stringBuilder.append(element).append(',')
            }
        }
        // The list must not be empty: with no elements the end index is -1 and substring throws.
        // Otherwise the trailing comma is cut, so ["4","0","5"] gives "4,-2,5".
        return stringBuilder.substring(0, stringBuilder.length - 1)
    }

    private fun loadMobileBanners() {
        // Hidden first, so an empty map or a hole with no banner entry returns with the banner
        // view hidden.
        mobileBannerWebView.visibility = View.GONE
        if (holeMobileBanners.isEmpty()) return

        // Same per-scorecard key as the mobile pages: hole minus 18 times the selected scorecard.
        currentHoleBanners = holeMobileBanners[(currentHole - mSelectedScorecard * 18).toLong()]
        val banner = currentHoleBanners ?: return
        if (banner.isNotEmpty()) {
            mobileBannerRelativeLayout.visibility = View.VISIBLE
            gifImageView.visibility = View.VISIBLE
            val gifFromResource = GifDrawable(resources, R.drawable.upload_animation)
            gifFromResource.addAnimationListener {
                gifFromResource.b()
            }
            gifImageView.setImageDrawable(gifFromResource)
        } else {
            clearMobileBannerWebView()
            mobileBannerWebView.loadUrl("about:blank")
            return
        }

        val bannerUrl = GeniusApi.BASE_URL + "mobile_banners/" + banner
        val urlWebView = mobileBannerWebView.url
        // This banner is already loaded, so there is no reload. It is only revealed when no mobile
        // page is active.
        if (urlWebView != null && urlWebView == bannerUrl) {
            if (!activeMobilePage) {
                mobileBannerWebView.visibility = View.VISIBLE
                gifImageView.visibility = View.GONE
            }
        } else {
            // The session cookie is set for the banner host before loading, so the request carries
            // it.
            CookieSyncManager.createInstance(this@DigitalScorecardsEnterScoresActivity)
            val host = Uri.parse(bannerUrl).host
            CookieManager.getInstance().setCookie(host, GeniusApi.getRecentSessionCookie(this@DigitalScorecardsEnterScoresActivity))
            val settings = mobileBannerWebView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(false)
            settings.setBuiltInZoomControls(false)
            mobileBannerWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            mobileBannerWebView.webChromeClient = WebChromeClient()
            mobileBannerWebView.loadUrl(bannerUrl)
            mobileBannerWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // The loading animation stays up until the page finishes, then the web view
                    // takes its place.
                    mobileBannerWebView.visibility = View.VISIBLE
                    gifImageView.visibility = View.GONE
                }
            }
        }
    }

    private fun loadMobilePages(holeNumber: Int) {
        val firstPageWebView = findViewById<WebView>(R.id.webview_mobile_page_1_content)
        val secondPageWebView = findViewById<WebView>(R.id.webview_mobile_page_2_content)

        // Both views are blanked first, so a hole with fewer pages shows nothing left over from
        // the last hole.
        firstPageWebView.loadUrl("about:blank")
        secondPageWebView.loadUrl("about:blank")
        numberOfPages = 0

        // -1 means no page has been shown yet. The first load starts at page 0, and later loads
        // keep the current page.
        if (currentMobilePage == -1) {
            currentMobilePage = 0
        }

        // Flags are cleared so a page finished for the previous hole is not counted for this one.
        for (i in nextPageExist.indices) {
            nextPageExist[i] = false
        }

        // With no pages at all, the views stay blank and numberOfPages stays 0.
        if (holePages.isEmpty()) return

        // Keys are hole numbers local to the selected scorecard, 18 holes per card: hole 22 with
        // scorecard 1 looks up key 4.
        currentHolePages = holePages[(holeNumber - mSelectedScorecard * 18).toLong()] as ArrayList<String>?
        if (currentHolePages != null) {
            numberOfPages = currentHolePages!!.size
            for (i in 0 until numberOfPages) {
                try {
                    val finalI = i
                    val pageUrl = currentHolePages!![i]
                    val url = GeniusApi.BASE_URL + "mobile_pages/" + pageUrl

                    // Pages alternate between the two web views
                    mWebView = if (finalI % 2 == 0) {
                        findViewById(R.id.webview_mobile_page_1_content)
                    } else {
                        findViewById(R.id.webview_mobile_page_2_content)
                    }

                    CookieSyncManager.createInstance(this@DigitalScorecardsEnterScoresActivity)
                    val host = Uri.parse(url).host
                    CookieManager.getInstance().setCookie(host, GeniusApi.getRecentSessionCookie(this@DigitalScorecardsEnterScoresActivity))

                    val settings = mWebView.settings
                    settings.javaScriptEnabled = true
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    settings.setSupportZoom(false)
                    settings.setBuiltInZoomControls(false)
                    mWebView.isHorizontalScrollBarEnabled = false
                    mWebView.webChromeClient = WebChromeClient()
                    mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    mWebView.loadUrl(url)
                    val iterator = finalI
                    // Each view keeps only the client set last, so a finished load marks the index
                    // of the last page assigned to that view. nextPageExist has 10 slots, so page
                    // indices must stay below 10.
                    mWebView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            nextPageExist[iterator] = true
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun numberOfHoles(): Int {
        val playerNotes = digitalScorecardFoursome.playerNotes
        for (i in 0..17) {
            if (playerNotes.getScoringRegimeArray(i + 1) == "disabled") {
                // Any disabled hole makes this a 9-hole round. back9 is true when the first
                // disabled hole is within holes 1 to 9. back9 is set here as a side effect, so it
                // is only current after this runs.
                back9 = i < 9
                return 9
            }
        }
        back9 = false
        return 18
    }

    private fun openDashboardActivity() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", leagueName)
        intent.putExtra("league_colors", leagueColor)
        startGeniusActivity(intent)
    }

    private fun openSwipeHint() {
        startActivity(Intent(this, SwipeHintPopUp::class.java))
    }
}
