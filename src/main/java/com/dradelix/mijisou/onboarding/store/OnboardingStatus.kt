package com.dradelix.mijisou.onboarding.store

// Interface for storing whether onboarding has been completed
interface OnboardingStatus {
    fun isOnboardingNeeded(): Boolean
    /**
     * Once this is called, isOnboardingNeeded should return false.
     */
    fun markOnboardingShown()
}
