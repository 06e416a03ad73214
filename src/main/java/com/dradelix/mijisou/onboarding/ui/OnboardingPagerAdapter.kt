/*
 * Supplies onboarding pages to a ViewPager by asking OnboardingViewModel for both the page total
 * and each page, so the adapter keeps no page list of its own.
 */
package com.dradelix.mijisou.onboarding.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnboardingPagerAdapter(fragmentManager: FragmentManager, private val viewModel: OnboardingViewModel) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return pageAt(position)
    }

    override fun getCount(): Int {
        return viewModel.getPageCount()
    }

    /**
     * Returns the concrete OnboardingPageFragment type, which getItem widens to Fragment; each
     * call builds a new fragment.
     */
    fun pageAt(position: Int): OnboardingPageFragment {
        return viewModel.createPage(position)
    }
}
