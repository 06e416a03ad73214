/*
 * Holds onboarding logic for the pager: it fixes how many pages exist, builds the fragment for
 * each index and records completion through the onboarding store. The adapter reads getPageCount
 * as its total and calls createPage once per position, so both must agree on the index range.
 */
package com.dradelix.mijisou.onboarding.ui

import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.browser.statistics.BrowserEventSource
import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserCapability
import com.dradelix.mijisou.onboarding.store.OnboardingStatus

class OnboardingViewModel(
    private val onboardingStore: OnboardingStatus,
    private val defaultWebBrowserCapability: DefaultBrowserCapability,
    private val eventSource: BrowserEventSource) : ViewModel() {

    /**
     * Records through OnboardingStatus that onboarding has been shown.
     */
    fun completeOnboarding() = onboardingStore.markOnboardingShown()
    fun getPageCount() = 3
    /**
     * Maps a zero-based index to a new fragment instance; any index outside the listed cases falls
     * to the else branch, e.g. -1 or 7 yields a VpimPageFragment.
     */
    fun createPage(pageIndex: Int): OnboardingPageFragment {
        return when (pageIndex) {
            0 -> OnboardingPageFragment.FireBrowserPageFragment()
            1 -> OnboardingPageFragment.AutoLoginPageFragment()
            2 -> OnboardingPageFragment.BindPageFragment()
            3 -> OnboardingPageFragment.VpimPageFragment()
            else -> {
                OnboardingPageFragment.VpimPageFragment()
            }
        }
    }
}
