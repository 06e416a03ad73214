package com.dradelix.mijisou.vault.bookmarks

import android.app.Application
import android.os.Looper
import com.dradelix.mijisou.browser.di.DaoModule
import com.dradelix.mijisou.browser.di.DatabaseModule
import com.dradelix.mijisou.settings.preferences.AppSettingsPreferences
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkEntity
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarkEditViewModel
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarksViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarkViewModelsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dao = DaoModule().provideBookmarkDao(DatabaseModule().provideAppDatabase(app))
    private val io = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() = io.shutdown()

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { what }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listShowsStoredBookmarksElseTheEmptyState() {
        val list = BookmarksViewModel(dao)
        await("empty state") { list.viewState.value?.showBookmarks == false }
        io.submit { dao.insert(BookmarkEntity(title = "Example", url = "https://example.com/")) }.get()
        await("bookmark listed") { list.viewState.value?.showBookmarks == true }
        assertEquals(listOf("Example"), list.viewState.value!!.bookmarks.map { it.title })
    }

    @Test
    fun editSavesTheNewTitleAndDeleteRemovesTheBookmark() {
        io.submit { dao.insert(BookmarkEntity(title = "Old", url = "https://example.com/")) }.get()
        val id = io.submit<Int> { dao.getAll().single().id }.get()
        val edit = BookmarkEditViewModel(dao, AppSettingsPreferences(app))
        edit.loadBookmark(id)
        await("bookmark loaded") { edit.bookmark.value?.title == "Old" }

        edit.saveBookmark("New", "https://example.com/")
        await("title saved") { io.submit<String?> { dao.findById(id)?.title }.get() == "New" }

        edit.deleteBookmark()
        await("deleted") { io.submit<Boolean> { dao.getAll().isEmpty() }.get() }
    }
}
