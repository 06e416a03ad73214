package com.dradelix.mijisou.vault.bookmarks.ui

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dradelix.mijisou.R
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.home.HomeActivity
import com.dradelix.mijisou.home.HomeActivityLegacy2
import com.dradelix.mijisou.home.ui.home.BrowserTabNewModel
import com.dradelix.mijisou.legacy10.browser.bookmarks.BookmarksActivityLegacy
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
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookmarksTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun await(what: String, done: () -> Boolean) = waitFor(what, Duration.ofMillis(20), done)

    private fun openList() =
        Robolectric.buildActivity(BookmarksActivityLegacy::class.java, BookmarksActivityLegacy.createIntent(app)).setup().get()

    /** Stores a bookmark as the browser's add-bookmark dialog does, through the app's own graph. */
    private fun store(factory: ViewModelFactory) =
        factory.create(BrowserTabNewModel::class.java).userEnteredBookmarkData("Example", "https://example.com/")

    private fun titles(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler).let { recycler ->
        (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.bookmarkTitle).text.toString() }
    }

    private fun row(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).findViewById<View>(id)

    private fun emptyStateShown(activity: Activity) = activity.findViewById<View>(R.id.emptyBookmarks).visibility == View.VISIBLE

    @Test
    fun storedBookmarkIsListedWithItsTitleAndOpensInTheBrowser() {
        val list = openList()
        await("empty state") { emptyStateShown(list) }
        store(list.viewModelFactory)
        await("bookmark listed") { titles(list) == listOf("Example") }
        assertFalse(emptyStateShown(list))

        row(list, R.id.itemContent).performClick()
        val started = shadowOf(list).nextStartedActivity
        val browser = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        await("page loaded") { browser.findViewById<WebView?>(R.id.browserWebView)?.let { shadowOf(it).lastLoadedUrl } == "https://example.com/" }

        // the list's view model, cleared with its fragment, stops watching the stored bookmarks
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<BookmarksFragment>().single()
        val watched = BookmarksViewModel::class.java.getDeclaredField("bookmarks").apply { isAccessible = true }
            .get(ViewModelProvider(fragment, list.viewModelFactory)[BookmarksViewModel::class.java]) as LiveData<*>
        list.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertFalse(watched.hasObservers())
    }

    @Test
    fun vaultPageOfTheSecondHomeListsBookmarksAndOpensOneInItsBrowserPage() {
        val home = Robolectric.buildActivity(HomeActivityLegacy2::class.java, HomeActivityLegacy2.newIntent(app)).setup().get()
        val pager = home.findViewById<ViewPager>(R.id.contentView)
        home.findViewById<View>(R.id.bottomVaultTab).performClick()
        assertTrue(pager.adapter!!.instantiateItem(pager, pager.currentItem) is BookmarksFragment)
        store(home.viewModelFactory)
        await("bookmark listed") { titles(home) == listOf("Example") }

        row(home, R.id.itemContent).performClick()
        await("page loaded") { home.findViewById<WebView?>(R.id.browserWebView)?.let { shadowOf(it).lastLoadedUrl } == "https://example.com/" }
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun editSavesTheChangedTitleCancelKeepsItAndDeleteAfterConfirmationEmptiesTheList() {
        val list = openList()
        store(list.viewModelFactory)
        await("bookmark listed") { titles(list) == listOf("Example") }

        fun openEdit(): BookmarkEditActivity {
            row(list, R.id.editButton).performClick()
            val edit = Robolectric.buildActivity(BookmarkEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            await("bookmark loaded") { edit.findViewById<TextView>(R.id.editUrl).text.toString() == "https://example.com/" }
            return edit
        }

        var edit = openEdit()
        val done = edit.findViewById<TextView>(R.id.done)
        assertFalse(done.isEnabled)
        edit.findViewById<TextView>(R.id.editTitle).text = "Changed"
        assertTrue(done.isEnabled)
        edit.findViewById<View>(R.id.cancel).performClick()
        assertTrue(edit.isFinishing)

        edit = openEdit()
        assertEquals("Example", edit.findViewById<TextView>(R.id.editTitle).text.toString())
        edit.findViewById<TextView>(R.id.editTitle).text = "Renamed"
        edit.findViewById<View>(R.id.done).performClick()
        assertTrue(edit.isFinishing)
        await("title saved") { titles(list) == listOf("Renamed") }

        edit = openEdit()
        edit.findViewById<View>(R.id.deleteButton).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("confirmed") { edit.isFinishing }
        await("empty state") { emptyStateShown(list) }
        assertEquals(0, list.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }
}
