package com.dradelix.mijisou.settings.developer

import android.preference.PreferenceManager
import android.view.View
import com.dradelix.mijisou.R
import com.dradelix.mijisou.global.FeedUrls
import com.dradelix.mijisou.home.HomeActivityLegacy2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeveloperSettingsActivityTest {

    @Test
    fun cleanDataRemovesTheDatabaseAndPreferencesThenStartsTheSecondHome() {
        val app = RuntimeEnvironment.getApplication()
        val database = File(FeedUrls.DatabasePath.getPath(app)).apply { parentFile!!.mkdirs(); writeText("db") }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("kept", true).commit()

        val activity = Robolectric.buildActivity(DeveloperSettingsActivity::class.java, DeveloperSettingsActivity.createIntent(app)).setup().get()
        activity.findViewById<View>(R.id.cleanData).performClick()

        assertFalse(database.exists())
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("kept"))
        assertEquals(HomeActivityLegacy2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
