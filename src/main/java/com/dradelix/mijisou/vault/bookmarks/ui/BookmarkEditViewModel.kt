/*
 * Backs a bookmark edit screen. It loads one bookmark by id into bookmark on an IO thread, then
 * writes an update or a delete for it, setting the settings data dirty flag first on the calling
 * thread. Until loadBookmark's post lands, bookmark holds the empty entity created in init, so
 * save and delete act on whatever bookmark.value is at call time. Closing is sent as a Close
 * event.
 */
package com.dradelix.mijisou.vault.bookmarks.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.browser.global.SingleEventLiveData
import com.dradelix.mijisou.settings.preferences.AppSettings
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkEntity
import io.reactivex.schedulers.Schedulers

class BookmarkEditViewModel(val bookmarkDao: BookmarkDao, private val settingsStore: AppSettings) : ViewModel() {

    sealed class Event {
        object Close : Event()
    }

    val events = SingleEventLiveData<Event>()
    val bookmark: MutableLiveData<BookmarkEntity> = MutableLiveData()
    val edited: MutableLiveData<Boolean> = MutableLiveData()

    init {
        edited.value = false
        bookmark.value = BookmarkEntity(title = "", url = "")
    }

    fun loadBookmark(bookmarkId: Int) {
        // This block runs on the IO scheduler, so the result goes out with postValue, which is how
        // LiveData accepts values off the main thread.
        Schedulers.io().scheduleDirect {
            bookmark.postValue(bookmarkDao.findById(bookmarkId))
        }
    }

    fun markEdited() {
        edited.value = true
    }

    fun close() {
        events.value = Event.Close
    }

    /**
     * Does nothing while bookmark.value is null; inside apply, this is the id.
     */
    fun saveBookmark(title: String, url: String) {
        bookmark.value?.id?.apply{
            settingsStore.setDataDirty(true)
            Schedulers.io().scheduleDirect {
                bookmarkDao.update(BookmarkEntity( this, title, url))
            }
        }
    }

    fun deleteBookmark() {
        bookmark.value?.apply {
            settingsStore.setDataDirty(true)
            Schedulers.io().scheduleDirect {
                bookmarkDao.delete(this)
            }
        }
    }

}
