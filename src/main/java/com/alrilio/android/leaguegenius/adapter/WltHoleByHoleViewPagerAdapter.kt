/*
 * Serves a fixed two pages from fragments added in advance, and gives a ResultsFragment the
 * hosting activity each time it is fetched.
 */
package com.alrilio.android.leaguegenius.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alrilio.android.leaguegenius.ui.ResultsFragment
import com.alrilio.android.leaguegenius.ui.WltActivity

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page is resumed, and the other
 * stays at most started.
 */
class WltHoleByHoleViewPagerAdapter(val bundle: Bundle,
                                    manager: FragmentManager,
                                    private val activity: WltActivity
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList = ArrayList<Fragment>()

    override fun getCount(): Int {
        // The count is fixed at 2, so addFragment must have added at least two fragments before
        // the pager asks for them, or getItem throws IndexOutOfBoundsException.
        return 2
    }

    override fun getItem(pos: Int): Fragment {
        val selectedFragment: Fragment = mFragmentList[pos]
        if (selectedFragment is ResultsFragment) {
            // Set on every fetch, not only the first one, so a reused fragment still gets the
            // activity.
            selectedFragment.setActivity(activity)
        }
        return selectedFragment
    }

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }
}
