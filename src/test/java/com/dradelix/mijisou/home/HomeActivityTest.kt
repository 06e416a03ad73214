/*
 * Checks HomeActivity's launch chain, its incoming intents and its back press. The launch test
 * follows each started activity's next intent from the launcher entry until none is left, idling
 * the main looper after each one. The intent test starts home while another thread holds a
 * database transaction. It then sends shared text, a viewed page, a new-search intent and an
 * assist intent, expecting one tab each. The back test expects the exit toast on the first press
 * and finishing on the second.
 */
package com.dradelix.mijisou.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.dradelix.mijisou.BuildConfig
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.global.db.AppDatabase
import com.dradelix.mijisou.browser.migration.Migration
import com.dradelix.mijisou.global.DradelixApplication
import com.dradelix.mijisou.home.ui.home.BrowserTabFragmentNew
import com.dradelix.mijisou.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Keeps only the tab fragments, filtered by type from all fragments the activity holds.
     */
    private fun HomeActivity.tabFragments() = supportFragmentManager.fragments.filterIsInstance<BrowserTabFragmentNew>()

    @Test
    fun launchGoesThroughTheSplashToHomeWithOneTabOnTheSearchHome() {
        // Starts from the launcher intent aimed at LaunchActivity. Each activity's
        // nextStartedActivity becomes the next one to build, until an activity starts nothing.
        var next: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(BuildConfig.APPLICATION_ID, LaunchActivity::class.java.name)
        val started = mutableListOf<Activity>()
        while (next != null) {
            // The class is resolved from the intent's component, so the chain follows whatever
            // activities the code starts.
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, next).setup().get()
            // 1600 ms of looper time lets starts posted with a delay fire before
            // nextStartedActivity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
            started += activity
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(LaunchActivity::class.java, SplashActivity::class.java, HomeActivity::class.java), started.map { it.javaClass })
        // Launch and splash must both finish themselves.
        assertTrue(started[0].isFinishing && started[1].isFinishing)

        val home = started[2] as HomeActivity
        waitFor("no tab view") { home.tabFragments().singleOrNull()?.view != null }
        assertEquals(1, home.viewModel.tabs.value!!.size)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.searchHomeLayout).visibility)
    }

    @Test
    fun sharedTextAndDataOpenAsQueriesAndNewSearchOrAssistOpenANewTab() {
        // a database write is in progress as the activity starts, as the start-up migration's can be
        val app = RuntimeEnvironment.getApplication() as DradelixApplication
        // Reads Migration's private database field by reflection, so the transaction runs on the
        // same AppDatabase instance the app uses.
        val db = Migration::class.java.getDeclaredField("database").apply { isAccessible = true }.get(app.migration) as AppDatabase
        val writing = CountDownLatch(1)
        // The latch opens once the transaction has begun, and the transaction then holds for 300
        // ms, so the activity is built while it is still open. join waits for it to end before
        // polling.
        val writer = thread { db.runInTransaction { writing.countDown(); Thread.sleep(300) } }
        writing.await()
        val controller = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "kotlin tabs")).setup()
        val home = controller.get()
        writer.join()
        fun urls() = home.viewModel.tabs.value.orEmpty().map { it.url }
        waitFor("no tab for the shared text") { urls().isNotEmpty() }
        waitFor("no tab fragment") { home.tabFragments().isNotEmpty() }
        // Shared text becomes a search query on the services URL with the space encoded: "kotlin
        // tabs" gives search?q=kotlin%20tabs.
        assertEquals(listOf("${BuildConfig.SERVICES_URL}search?q=kotlin%20tabs"), urls())

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page")))
        waitFor("no tab for the viewed page") { urls().size == 2 }
        // newSearch = true and ACTION_ASSIST must each open a tab with no url, as the list check
        // below shows.
        controller.newIntent(HomeActivity.createIntent(home, newSearch = true))
        waitFor("no new-search tab") { urls().size == 3 }
        controller.newIntent(Intent(Intent.ACTION_ASSIST))
        waitFor("no assist tab") { urls().size == 4 }
        assertEquals(listOf("https://example.com/page", null, null), urls().drop(1))
        // Four tabs must end up with four tab fragments.
        waitFor("not four tab fragments") { home.tabFragments().size == 4 }
    }

    @Test
    fun backShowsTheExitToastFirstAndLeavesOnASecondPress() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("no tab view") { home.tabFragments().singleOrNull()?.view != null }

        home.onBackPressed()
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
