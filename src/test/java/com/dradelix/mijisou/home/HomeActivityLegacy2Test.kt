/*
 * Walks HomeActivityLegacy2 through its bottom tabs, incoming intents and back handling. Pages are
 * checked through the ViewPager's current item and through visible text found by the recursive
 * shows helper. Intent extras switch between the browser and home pages and relabel the service
 * tab. A contact extra is copied to the clipboard. Back presses close the guide, then show the
 * exit toast, then finish the activity.
 */
package com.dradelix.mijisou.home

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.BrowserFragment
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

@RunWith(RobolectricTestRunner::class)
class HomeActivityLegacy2Test {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Passes a 100 ms Duration to the shared waitFor.
     */
    private fun await(what: String, done: () -> Boolean) = waitFor(what, Duration.ofMillis(100), done)

    /**
     * True when this view is shown and is a TextView with exactly that text, or when any
     * descendant matches. && binds tighter than ||, so the ViewGroup branch does not need this
     * view itself to be shown.
     */
    private fun View.shows(text: String): Boolean = isShown && (this as? TextView)?.text?.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    @Test
    fun bottomTabsSwitchPagesIntentsSwitchServiceGuideAndDoubleBackExit() {
        val controller = Robolectric.buildActivity(HomeActivityLegacy2::class.java, HomeActivityLegacy2.newIntent(app)).setup()
        val activity = controller.get()
        val pager = activity.findViewById<ViewPager>(R.id.contentView)
        // Before each click the main looper is idled for 300 ms and the thread sleeps for 300 ms,
        // so both simulated and real time move on.
        val tap = { id: Int -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(300); activity.findViewById<View>(id).performClick() }
        // Bottom tabs map to pager items: vault 1, settings 2, service 0.
        tap(R.id.bottomVaultTab)
        assertEquals(1, pager.currentItem)
        // The pager's second child must show that exact text somewhere in its tree.
        assertTrue(pager.getChildAt(1).shows("暂无书签"))
        tap(R.id.bottomSettingsTab)
        assertEquals(2, pager.currentItem)
        tap(R.id.bottomServiceTab)
        assertEquals(0, pager.currentItem)
        await("the guide on the home page") { activity.window.decorView.shows("知道了") }

        val service = activity.findViewById<TextView>(R.id.bottomServiceTab)
        // extra_query_string opens the browser page and relabels the service tab with the browse
        // string. RESET_HOME_PAGE brings back the home page and the home label.
        controller.newIntent(Intent().putExtra("extra_query_string", "abc"))
        await("the browser page") { activity.supportFragmentManager.fragments.any { it is BrowserFragment && it.isVisible } }
        assertEquals(activity.getString(R.string.browse), service.text)
        controller.newIntent(Intent().putExtra("RESET_HOME_PAGE", true))
        await("the home page") { activity.supportFragmentManager.fragments.any { it is HomePageFragment && it.isVisible } }
        assertEquals(activity.getString(R.string.home), service.text)
        controller.newIntent(Intent().putExtra("extra_share_contact_data", "alice@example.org"))
        // The extra's value must become the text of the primary clip's first item.
        assertEquals("alice@example.org", (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)

        // The first press dismisses the guide. The second shows the exit toast without finishing.
        // The third finishes the activity.
        activity.onBackPressed()
        assertFalse(activity.window.decorView.shows("知道了"))
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
