/*
 * Decides whether onboarding is needed by comparing the onboarding version stored in a private
 * SharedPreferences file against CURRENT_VERSION. A missing value reads as 0, so on first run 0 <
 * 1 and onboarding is needed; once markOnboardingShown stores 1 it is not.
 */
package com.dradelix.mijisou.onboarding.store

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

class OnboardingPreferences @Inject constructor(
        private val context: Context
) : OnboardingStatus {

    companion object {
        private const val PREFS_NAME = "com.dradelix.app.brian.onboarding.settings"
        private const val ONBOARDING_VERSION = "com.dradelix.app.brian.onboarding.currentVersion"
        /**
         * Raising this makes every stored version lower again, so onboarding is needed once more.
         */
        private const val CURRENT_VERSION = 1
    }

    override fun isOnboardingNeeded(): Boolean {
        return getPreferences().getInt(ONBOARDING_VERSION, 0) < CURRENT_VERSION
    }

    override fun markOnboardingShown() {
        // The edit extension applies asynchronously by default.
        getPreferences().edit {
            putInt(ONBOARDING_VERSION, CURRENT_VERSION)
        }
    }

    private fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
