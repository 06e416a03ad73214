/*
 * Chooses the launch screen once, when the view model is built: Default while onboarding is still
 * needed, otherwise Home.
 */
package com.dradelix.mijisou.home

import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.browser.global.SingleEventLiveData
import com.dradelix.mijisou.onboarding.store.OnboardingStatus

class LaunchViewModel(onboardingStore: OnboardingStatus) : ViewModel() {

    val state = SingleEventLiveData<HomeState>()

    /**
     * Runs only at construction, so later onboarding changes do not update state.
     */
    init {
        if (onboardingStore.isOnboardingNeeded()) {
            state.value = HomeState.Default
        } else {
            state.value = HomeState.Home(false)
        }
    }

    sealed class HomeState {

        object Default : HomeState()
        data class Home(val replaceExistingSearch: Boolean = false) : HomeState()

    }
}
