/*
 * Checks OnboardingActivity's paged flow. The first child of the first page's view opens the
 * system default-apps settings. The page dots show on page index 1 but not on the last page, index
 * 2. The finish button there ends the activity and clears the onboarding-needed flag.
 */
package com.dradelix.mijisou.onboarding.ui

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.dradelix.mijisou.R
import com.dradelix.mijisou.onboarding.store.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun defaultBrowserButtonOpensSettingsAndPagesAdvanceToTheLastWhoseContinueFinishes() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, Intent(app, OnboardingActivity::class.java)).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val dots = activity.findViewById<View>(R.id.pointContainer)
        val finish = activity.findViewById<View>(R.id.finishButton)

        (activity.supportFragmentManager.fragments[0].requireView() as ViewGroup).getChildAt(0).performClick()
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Setting currentItem only changes the page. Idling the main looper lets the page-change
        // handling update the visibility of the dots and the finish button.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dots.isShown)
        // On index 1 the finish button stays hidden, so it is tapped only on index 2.
        assertFalse(finish.isShown)
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dots.isShown)
        finish.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(OnboardingPreferences(app).isOnboardingNeeded())
    }
}
