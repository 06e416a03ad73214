/*
 * Runs the app's Room database, built through DatabaseModule with DAOs from DaoModule, to check
 * bookmark, tab-selection, privacy-list and configuration storage. Writes and synchronous reads go
 * through a single-thread executor via onIo. LiveData queries are kept active with observeForever
 * and polled with await until their value matches. Every test gets its own database and executor
 * from the field initialisers, and tearDown shuts the executor down before closing the database.
 */
package com.dradelix.mijisou.browser.global.db

import android.app.Application
import androidx.lifecycle.LiveData
import com.dradelix.mijisou.browser.di.DaoModule
import com.dradelix.mijisou.browser.di.DatabaseModule
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDomain
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardEntry
import com.dradelix.mijisou.browser.privacy.db.SiteVisitedEntity
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.TabSelectionEntity
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerEntry
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkEntity
import com.dradelix.mijisou.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * JUnit creates a new instance for each test method, so each test works on a fresh database.
     */
    private val db = DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication())
    private val daos = DaoModule()
    /**
     * With one worker thread, blocks passed to onIo run one after another in submission order.
     */
    private val io = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        io.shutdown()
        db.close()
    }

    /** Room refuses queries on the main thread, as the app's callers know. */
    private fun <T> onIo(block: () -> T): T = io.submit(Callable { block() }).get()

    /**
     * observeForever with an empty observer keeps the LiveData active, so Room's query runs and
     * value follows each write. The observer is never removed within a test.
     */
    private fun <T> LiveData<T>.observed(): LiveData<T> = apply { observeForever { } }

    /**
     * Polls through waitFor until matches accepts the current value, then returns that value, and
     * the failure message carries the last value seen. The predicate takes a nullable value
     * because LiveData.value is null before the first emission.
     */
    private fun <T> LiveData<T>.await(matches: (T?) -> Boolean): T? {
        waitFor("still $value") { matches(value) }
        return value
    }

    @Test
    fun bookmarksAreInsertedObservedUpdatedAndDeleted() {
        val dao = daos.provideBookmarkDao(db)
        val live = dao.observeAll().observed()
        // Waiting for the empty list first makes sure the query has delivered once before any
        // insert. The later size checks then see the change rather than the initial load.
        live.await { it != null && it.isEmpty() }

        onIo { dao.insert(BookmarkEntity(title = "Example", url = "https://example.com")) }
        // The entity is inserted without an id. The id is read back from the observed row, and
        // findById with it must return an equal entity.
        val stored = live.await { it?.size == 1 }!!.single()
        assertEquals(BookmarkEntity(stored.id, "Example", "https://example.com"), onIo { dao.findById(stored.id) })

        // Setting title to null checks that the column accepts null. The await also requires size
        // 1, because singleOrNull on an empty list would give a null title as well.
        onIo { dao.update(stored.copy(title = null)) }
        live.await { it?.singleOrNull()?.title == null && it?.size == 1 }
        assertEquals(listOf(stored.copy(title = null)), onIo { dao.getAll() })

        onIo { dao.delete(stored) }
        live.await { it?.isEmpty() == true }
        assertNull(onIo { dao.findById(stored.id) })
    }

    @Test
    fun selectionRowIsKeptWithNullTabWhenItsTabIsDeleted() {
        val dao = daos.provideTabDao(db)
        val tabs = dao.liveTabs().observed()
        val selected = dao.liveSelectedTab().observed()
        val first = Tab("1", "https://one.example/", "One")
        val second = Tab("2", null, null)

        // All four writes run in one block on the worker, so the selection row points at tab 2
        // before its url and title are set.
        onIo {
            dao.insertTab(first)
            dao.insertTab(second)
            dao.insertTabSelection(TabSelectionEntity(tabId = "2"))
            dao.updateUrlAndTitle("2", "https://two.example/", "Two")
        }
        val two = Tab("2", "https://two.example/", "Two")
        // Tabs are expected in insertion order. The title check on the second element waits past
        // any emission where tab 2 still has no title.
        assertEquals(listOf(first, two), tabs.await { it?.size == 2 && it[1].title != null })
        assertEquals(two, selected.await { it != null && it.title != null })

        // Deleting the selected tab makes liveSelectedTab emit null. The raw query below shows
        // that the tab_selection row survives, with a null tabId.
        onIo { dao.deleteTab(two) }
        assertNull(selected.await { it == null })
        onIo {
            // db.query reads the table directly, bypassing the DAOs, and runs on the worker like
            // the other queries.
            db.query("SELECT tabId FROM tab_selection", null).use { cursor ->
                assertTrue(cursor.moveToFirst())
                assertTrue(cursor.isNull(0))
            }
        }

        onIo { dao.deleteAllTabs() }
        tabs.await { it?.isEmpty() == true }
    }

    @Test
    fun privacyListsAreStoredFoundAndCounted() {
        val https = daos.provideHttpsUpgradeDao(db)
        val trackers = daos.provideDisconnectTrackerDao(db)
        val leaderboard = daos.provideNetworkLeaderboardDao(db)
        // getAll is compared with the whole entry, so all four values must round-trip unchanged.
        val tracker = TrackerEntry("tracker.example", "Analytics", "Tracker Co", "https://tracker.example")

        onIo {
            https.insertAll(listOf(HttpsUpgradeDomain("secure.example"), HttpsUpgradeDomain("other.example")))
            trackers.insertAll(listOf(tracker))
            // These three inserts must leave count at 2, so the repeated Tracker Co / news.example
            // pair must not raise it. The visited-site row is counted only by sitesVisitedCount.
            leaderboard.insert(NetworkLeaderboardEntry("Tracker Co", "news.example"))
            leaderboard.insert(NetworkLeaderboardEntry("Tracker Co", "news.example"))
            leaderboard.insert(NetworkLeaderboardEntry("Tracker Co", "shop.example"))
            leaderboard.insert(SiteVisitedEntity("news.example"))
        }
        // The checks run in a second onIo block, queued after the writes on the same thread.
        onIo {
            assertTrue(https.contains("secure.example"))
            assertFalse(https.contains("plain.example"))
            assertEquals(2, https.count())
            assertEquals(listOf(tracker), trackers.getAll())
            assertEquals(1, trackers.count())
            assertEquals(2, leaderboard.count())
            assertEquals(1, leaderboard.sitesVisitedCount())
        }

        // Only the HTTPS-upgrade and tracker lists are cleared and rechecked; the leaderboard is
        // left as it is.
        onIo {
            https.deleteAll()
            trackers.deleteAll()
            assertEquals(0, https.count())
            assertEquals(0, trackers.count())
        }
    }

    @Test
    fun configurationDownloadedFlagIsStoredAndRead() {
        val dao = daos.provideAppConfigurationDao(db)
        val live = dao.getAppConfiguration().observed()

        // Both inserts set only the flag. The final await needs the observed entity to follow the
        // latest insert, true and then false.
        onIo { dao.insert(AppConfigurationEntity(appConfigurationDownloaded = true)) }
        assertTrue(live.await { it != null }!!.appConfigurationDownloaded)

        onIo { dao.insert(AppConfigurationEntity(appConfigurationDownloaded = false)) }
        live.await { it?.appConfigurationDownloaded == false }
    }
}
