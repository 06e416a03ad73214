/*
 * Holds the state of the bookmark screen. Every emission of the DAO's observeAll LiveData is
 * folded into viewState, and row taps become OpenBookmark or EditBookmark events for the fragment.
 */
package com.dradelix.mijisou.vault.bookmarks.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.browser.global.SingleEventLiveData
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkEntity

class BookmarksViewModel(private val bookmarkDao: BookmarkDao) : ViewModel() {

    data class ViewState(val showBookmarks: Boolean = false, val bookmarks: List<BookmarkEntity> = emptyList())

    sealed class BookmarksEvent {
        class OpenBookmark(val bookmark: BookmarkEntity) : BookmarksEvent()
        class EditBookmark(val bookmark: BookmarkEntity) : BookmarksEvent()
    }

    val viewState = MutableLiveData<ViewState>()
    val events = SingleEventLiveData<BookmarksEvent>()

    /**
     * Observed with observeForever, so updates arrive without any lifecycle owner until the view
     * model is cleared.
     */
    private val bookmarks = bookmarkDao.observeAll()
    private val bookmarksObserver = Observer<List<BookmarkEntity>> { updateViewState(it!!) }

    init {
        // This must come before observeForever, because updateViewState copies viewState.value; if
        // it were null, the ?.copy would leave viewState null and drop the list.
        viewState.value = ViewState()
        bookmarks.observeForever(bookmarksObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this call, the DAO's LiveData would keep a reference to the observer, and
        // through it to this view model, after the view model is cleared.
        bookmarks.removeObserver(bookmarksObserver)
    }

    private fun updateViewState(bookmarks: List<BookmarkEntity>) {
        // showBookmarks follows the list size: an empty list gives showBookmarks false and the
        // fragment shows its empty view, while a list of one bookmark gives true.
        viewState.value = viewState.value?.copy(
            showBookmarks = bookmarks.isNotEmpty(),
            bookmarks = bookmarks
        )
    }

    fun openBookmark(bookmark: BookmarkEntity) {
        events.value = BookmarksEvent.OpenBookmark(bookmark)
    }

    fun editBookmark(bookmark: BookmarkEntity) {
        events.value = BookmarksEvent.EditBookmark(bookmark)
    }

}
