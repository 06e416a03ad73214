/*
 * Drives the tab switcher from a real HomeActivity. Tabs are read from the home view model. The
 * switcher is opened by clicking the tabs button and building the activity home asked to start.
 * The first test covers grid titles and selection marks, the refresh on a written snapshot,
 * selecting, closing the last tab while home is stopped, adding, going back and clearing data. The
 * second sends traffic through a recording proxy to see which favicon addresses are fetched.
 */
package com.dradelix.mijisou.browser.tabs.ui

import android.os.FileObserver
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradelix.mijisou.R
import com.dradelix.mijisou.home.HomeActivity
import com.dradelix.mijisou.waitFor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TabSwitcherActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup()
    private val home = controller.get()
    /**
     * Re-read on every access, so it follows the view model's latest value; an unset value reads
     * as empty.
     */
    private val tabs get() = home.viewModel.tabs.value.orEmpty()

    /**
     * Wraps the shared waitFor, prefixing the message with "no" and passing a 10 ms Duration.
     */
    private fun waitFor(what: String, done: () -> Boolean) = waitFor("no $what", Duration.ofMillis(10), done)

    private fun openSwitcher(): Pair<TabSwitcherActivity, List<View>> {
        home.findViewById<View>(R.id.ivNavTabs).performClick()
        // nextStartedActivity takes the intent the click produced, so each call builds a fresh
        // switcher from it.
        val switcher = Robolectric.buildActivity(TabSwitcherActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val grid = switcher.findViewById<RecyclerView>(R.id.tabsRecycler)
        // Returns once the grid has one child per tab, giving the switcher and its cells in grid
        // order.
        waitFor("grid") { grid.childCount == tabs.size }
        return switcher to (0 until grid.childCount).map { grid.getChildAt(it) }
    }

    @Test
    fun gridShowsTheTabsAndSelectsClosesAddsAndSweeps() {
        waitFor("first tab") { tabs.size == 1 }
        // A second intent with an address opens a second tab. The wait also needs the current
        // tab's url to be set.
        controller.newIntent(HomeActivity.createIntent(app, "example.com"))
        waitFor("second tab") { tabs.size == 2 && home.viewModel.currentTab.value?.url != null }

        var (switcher, cells) = openSwitcher()
        assertEquals(listOf(app.getString(R.string.homeTab), "example.com"), cells.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // Only the second, current tab shows its selected background.
        assertEquals(listOf(false, true), cells.map { it.findViewById<View>(R.id.tabSelectedBackground).isShown })
        var refreshes = 0
        // Counts full onChanged notifications, so the snapshot event below can be seen to refresh
        // the grid exactly once.
        switcher.findViewById<RecyclerView>(R.id.tabsRecycler).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { refreshes++ }
        })
        // Robolectric's FileObserver never reports CLOSE_WRITE: the event is delivered as the platform does once a snapshot is written
        val watcher = TabSwitcherActivity::class.java.getDeclaredField("snapshotWatcher\$delegate").apply { isAccessible = true }
        ((watcher.get(switcher) as Lazy<*>).value as FileObserver).onEvent(FileObserver.CLOSE_WRITE, "${tabs[0].tabId}.jpg")
        assertEquals(1, refreshes)

        // Clicking a cell must finish the switcher and make that tab current.
        cells[0].performClick()
        assertTrue(switcher.isFinishing)
        waitFor("first tab selected") { home.viewModel.currentTab.value?.tabId == tabs[0].tabId }

        openSwitcher().let { switcher = it.first; cells = it.second }
        // Closing one of two tabs keeps the switcher open with a single cell left.
        cells[1].findViewById<View>(R.id.close).performClick()
        waitFor("one tab left") { tabs.size == 1 && switcher.findViewById<RecyclerView>(R.id.tabsRecycler).childCount == 1 }
        assertFalse(switcher.isFinishing)
        val last = tabs.single().tabId
        // The last tab is closed while home is stopped. On restart, home must end up with exactly
        // one tab whose id differs from the closed one.
        controller.pause().stop()
        switcher.findViewById<RecyclerView>(R.id.tabsRecycler).getChildAt(0).findViewById<View>(R.id.close).performClick()
        assertTrue(switcher.isFinishing)
        controller.restart().start().resume()
        waitFor("fresh tab") { tabs.singleOrNull()?.tabId.let { it != null && it != last } }
        // the emptied list, seen again before the fresh tab is listed, adds no second tab
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tabs.size)

        val fresh = tabs.single().tabId
        openSwitcher().first.let {
            // The add button finishes the switcher and opens a tab that becomes current, different
            // from the fresh one.
            it.findViewById<View>(R.id.bottomAddButton).performClick()
            assertTrue(it.isFinishing)
        }
        waitFor("added tab") { tabs.size == 2 && home.viewModel.currentTab.value?.tabId.let { it != null && it != fresh } }
        // The back button only finishes the switcher.
        openSwitcher().first.let { it.findViewById<View>(R.id.bottomBackButton).performClick(); assertTrue(it.isFinishing) }
        openSwitcher().first.let {
            // The sweep button finishes the switcher asynchronously and shows a toast with the
            // dataCleared string.
            it.findViewById<View>(R.id.bottomSweepButton).performClick()
            waitFor("data cleared") { it.isFinishing }
            assertEquals(app.getString(R.string.dataCleared), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun eachTabsIconIsFetchedFromItsSitesFaviconAddress() {
        // the sites are reached through a proxy that records what is asked of them
        val proxy = MockWebServer().apply { setDispatcher(object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404) }) }
        proxy.start()
        // These properties route the JVM's plain-http connections through the server. They are
        // cleared in finally so later tests connect directly.
        System.setProperty("http.proxyHost", proxy.hostName)
        System.setProperty("http.proxyPort", proxy.port.toString())
        try {
            controller.newIntent(HomeActivity.createIntent(app, "example.com/shop"))
            // Waits for the second tab and for the tabs button before opening the switcher.
            waitFor("the shop's tab") { tabs.size == 2 && home.findViewById<View?>(R.id.ivNavTabs) != null }
            openSwitcher()
            val asked = mutableListOf<String>()
            // Drains recorded requests, waiting up to 10 ms each time, until the root favicon of
            // example.com has been asked for. The tab's address is example.com/shop, but the icon
            // is requested at /favicon.ico on the host.
            waitFor("the shop's icon asked for") {
                proxy.takeRequest(10, TimeUnit.MILLISECONDS)?.let { asked += it.requestLine }
                "GET http://example.com/favicon.ico HTTP/1.1" in asked
            }
            // Every request seen by then must be for a /favicon.ico path.
            assertTrue(asked.all { it.endsWith("/favicon.ico HTTP/1.1") })
        } finally {
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            proxy.shutdown()
        }
    }
}
