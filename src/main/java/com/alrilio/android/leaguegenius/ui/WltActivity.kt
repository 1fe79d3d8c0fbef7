/*
 * Hosts a two-page swipeable screen, a match or hole-by-hole scoring page followed by a results
 * page, with a tab strip kept in step with the pager. In the default flow onCreate first asks
 * WLTViewModel to find the user, and the views are built only once foundUser delivers a usable
 * user. When the intent's is_north_america_flow extra is true, the views are built at once. Both
 * pages share one Bundle holding ids and the league colour read from the league_colors
 * preferences.
 */
package com.alrilio.android.leaguegenius.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.adapter.WltHoleByHoleViewPagerAdapter
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.ActivityWltHoleByHoleBinding
import com.alrilio.android.leaguegenius.interfaces.ResultsViewPagerInterface
import com.alrilio.android.leaguegenius.model.WLTUser
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.view.ResultsViewpager
import com.alrilio.android.leaguegenius.viewmodel.WLTViewModel
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class WltActivity : GeniusActivity(), ResultsViewPagerInterface {

    private lateinit var binding: ActivityWltHoleByHoleBinding
    private lateinit var wltViewPager: ResultsViewpager
    private lateinit var mLeagueColors: SharedPreferences
    /**
     * Provided by Koin; its foundUser LiveData decides when the views get built in the default
     * flow.
     */
    private val wltViewModel: WLTViewModel by viewModel()

    /**
     * Builds the league colour from three decimal strings stored under red_code, green_code and
     * blue_code; for example "0", "128" and "255" give an opaque rgb(0, 128, 255). A missing value
     * fails on !! and a non-number fails in parseInt, and either case lands in the catch, which
     * picks a fallback colour resource based on the package name.
     */
    private fun getColor(): Int {
        mLeagueColors = getSharedPreferences("league_colors", MODE_PRIVATE)
        return try {
            red_code = mLeagueColors.getString("red_code", null)
            blue_code = mLeagueColors.getString("blue_code", null)
            green_code = mLeagueColors.getString("green_code", null)
            Color.rgb(
                Integer.parseInt(red_code!!), Integer.parseInt(green_code!!),
                Integer.parseInt(blue_code!!)
            )
        } catch (e: Exception) {
            if (packageName == "com.golfgenius.android.usgatm") {
                getColor(R.color.colorUsgaTmWlt)
            } else {
                getColor(R.color.colorWlt)
            }
        }
    }

    //Init

    private fun initMenuIcon() {
        val menuIconTypeFace = ResourcesCompat.getFont(this, R.font.fontastic_regular)
        val menuImageTv = binding.menuImageTV

        with(menuImageTv){
            typeface = menuIconTypeFace
            text = context.getString(R.string.fontastic_list_menu)
            textSize = 30f
            setTextColor(Color.BLACK)
            setOnClickListener(::onMenuIconClicked)
        }
    }

    private fun initObservable(){
        // Observation starts only after findUser has been requested, and the observer is tied to
        // this activity's lifecycle.
        wltViewModel.foundUser.observe(this, ResultForwarder(0, this)::invoke)
    }

    private fun initTabLayout() {
        val scoringAndLeaderboardTabLayout = binding.scoringAndLeaderboardTL
        scoringAndLeaderboardTabLayout.setSelectedTabIndicatorColor(getColor())
        scoringAndLeaderboardTabLayout.getTabAt(0)?.text =
            TranslationsStringsProvider.getString("edit_score_title", scoringAndLeaderboardTabLayout.context)
        scoringAndLeaderboardTabLayout.getTabAt(1)?.text =
            TranslationsStringsProvider.getString("results", scoringAndLeaderboardTabLayout.context)

        // Handles the tab-to-pager direction of the sync, and the page listener in initViewpager
        // handles the reverse. Each side only moves the other to the same index, so a change
        // started from either side ends with both on one position.
        scoringAndLeaderboardTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                binding.fragmentContainerHost.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun initViewpager(){
        val isNorthAmericaFlow = intent.getBooleanExtra("is_north_america_flow", false)
        val viewPagerBundle = setupViewPagerBundle(isNorthAmericaFlow)
        val eventType = intent.extras?.getString("event_type")

        val viewPagerAdapter  =
            WltHoleByHoleViewPagerAdapter(
                viewPagerBundle,
                supportFragmentManager,
                this
            )

        val resultFragment =
            if (isNorthAmericaFlow) {
                // The event_type extra must equal "match_hbh" exactly. A different case or a
                // missing extra (null compares as not equal) selects the match fragment instead.
                if (eventType.equals("match_hbh", false)) {
                    WltHoleByHoleGGIdFragment()
                } else {
                    WltGGIdMatchFragment()
                }

            } else {
                if (eventType.equals("match_hbh", false)) {
                    WltHoleByHoleFragment()
                } else {
                    WltMatchFragment()
                }
            }

        // Added first, so it becomes page 0 under the scoring tab; ResultsFragment follows as page
        // 1, which goToResultsPage relies on.
        with(resultFragment) {
            arguments = viewPagerBundle
            viewPagerAdapter.addFragment(this)
        }

        val resultsFragment = ResultsFragment()
        with(resultsFragment) {
            arguments = viewPagerBundle
            viewPagerAdapter.addFragment(this)
        }

        binding.fragmentContainerHost.adapter = viewPagerAdapter
        binding.fragmentContainerHost.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                focusTab(position)
            }

        })

        binding.fragmentContainerHost.isSaveEnabled = false
    }

    /**
     * Runs menu icon, then pager, then tabs, so the tab listener is attached after the pager
     * already has its adapter.
     */
    private fun initViews() {
        initMenuIcon()
        initViewpager()
        initTabLayout()
    }

    //Functions
    private fun setSharedPreferences(fromReact: Boolean = false) {
        // Always sets comes_from_uk; this method runs only from the menu click outside the North
        // America flow.
        val enterScoresPreferences = getSharedPreferences("enter_scores_prefs", MODE_PRIVATE)
        val enterScoresEditor = enterScoresPreferences.edit()
        enterScoresEditor.putBoolean("comes_from_uk", true)
        enterScoresEditor.apply()

        val clubPreferences: SharedPreferences = getSharedPreferences("react_club_app_data", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = clubPreferences.edit()
        // Throws if the intent has no extras at all, while a missing selectedClubId key just
        // stores null.
        editor.putString("selectedClubId", intent.extras!!.getString("selectedClubId"))
        editor.putBoolean("comes_from_react", fromReact)
        editor.apply()
    }

    private fun setupViewPagerBundle(isNorthAmericaFlow: Boolean): Bundle {
        // The same Bundle instance becomes the arguments of both pages and is also handed to the
        // adapter.
        val bundle = Bundle()
        bundle.putInt("leagueColor", getColor())
        // The North America flow identifies the round by foursome_id and round_id, and the other
        // flow by event_id and member_id. A launching intent without extras throws on !! here.
        if (isNorthAmericaFlow) {
            bundle.putString("foursome_id", intent.extras!!.getString("foursome_id"))
            bundle.putString("round_id", intent.extras!!.getString("round_id"))
        } else {
            bundle.putString("event_id", intent.extras!!.getString("event_id"))
            bundle.putString("member_id", intent.extras!!.getString("member_id"))
        }

        bundle.putBoolean("is_north_america_flow", isNorthAmericaFlow)

        return bundle
    }

    /**
     * Called from the pager's page listener; passing true makes the tab indicator move along with
     * the selection.
     */
    fun focusTab(position: Int) {
        val tabLayout = binding.scoringAndLeaderboardTL
        tabLayout.selectTab(tabLayout.getTabAt(position), true)
    }

    override fun getServiceClientTag(): String {
        return "WLTActivity"
    }

    fun goToResultsPage() {
        binding.fragmentContainerHost.currentItem = 1
    }

//overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWltHoleByHoleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        wltViewPager = binding.fragmentContainerHost

        val isNorthAmericaFlow = intent.getBooleanExtra("is_north_america_flow", false)
        if (!isNorthAmericaFlow) {
            val ggId = intent.getStringExtra("ggid") ?: ""
            val sessionCookie = GeniusApi.getRecentSessionCookie(this)
            wltViewModel.findUser(ggId, sessionCookie)
            initObservable()
        }else{
            initViews()
        }
    }

    /**
     * Part of ResultsViewPagerInterface; turns swiping between the two pages on or off through the
     * pager's setPagingEnabled.
     */
    override fun setViewPagerStatus(status: Boolean) {
        wltViewPager.setPagingEnabled(status)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter once the activity is destroyed, so the pager no longer refers to
        // it.
        binding.fragmentContainerHost.adapter = null
    }

//callbacks

    @Suppress("UNUSED_PARAMETER")
    private fun onMenuIconClicked(view: View) {
        // Reads the league_id extra despite the variable's name, and it is forwarded to
        // DashboardActivity under the fully qualified extra key.
        val event_id = intent.extras?.getString("league_id")
        val comesFromReact = intent.extras?.getBoolean("comes_from_react", false)

        val intent = Intent(this@WltActivity, DashboardActivity::class.java)
        // If DashboardActivity is already in the task, the activities above it are finished
        // instead of a new instance being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(
            "com.alrilio.android.leaguegenius.extra.league_id",
            event_id
        )

        if (!this@WltActivity.intent.getBooleanExtra("is_north_america_flow", false)) {
            setSharedPreferences(comesFromReact ?: false)
        }
        startActivity(intent)
    }

    companion object {
        const val TAG = "WltActivityLOG"

        // The screen's observer, called by it and by the shared listener class that names it.
        @JvmStatic
        fun onUserLoaded(activity: WltActivity, user: WLTUser?): Any = activity.run {
            // A user equal to a freshly constructed WLTUser() counts as not found, just like null.
            // In that case only an error is logged and initViews never runs, so the pager gets no
            // adapter.
            if (user == WLTUser() || user == null) {
                Log.e(TAG, "user is null")
                return@run
            }

            initViews()
        }
    }
}
