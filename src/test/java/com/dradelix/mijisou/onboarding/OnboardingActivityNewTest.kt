/*
 * Checks that OnboardingActivityNew ignores back while its images are appearing. After five
 * seconds of main-looper time, the last image must be fully opaque and a continue button must
 * show. Tapping it finishes the activity and records that onboarding is no longer needed.
 */
package com.dradelix.mijisou.onboarding

import android.content.Intent
import android.os.Looper
import android.view.View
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityNewTest {

    @Test
    fun imagesFadeInThenContinueAppearsAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OnboardingActivityNew::class.java, Intent(app, OnboardingActivityNew::class.java)).setup().get()
        val continueButton = activity.findViewById<View>(R.id.btnContinue)
        assertFalse(continueButton.isShown)
        // Back is ignored while the continue button is still hidden.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // Advancing simulated time runs the fade animations to their end without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1f, activity.findViewById<View>(R.id.ivOnboarding4).alpha)
        assertTrue(continueButton.isShown)
        continueButton.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(OnboardingPreferences(app).isOnboardingNeeded())
    }
}
