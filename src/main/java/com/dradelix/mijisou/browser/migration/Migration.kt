package com.dradelix.mijisou.browser.migration

import android.content.Context
import com.dradelix.mijisou.browser.browser.omnibar.OmnibarController
import com.dradelix.mijisou.browser.global.db.AppDatabase
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao

/**
 * Brings data stored by earlier versions to the current form, once per install: bookmarks kept
 * as typed are given the URL the omnibar loads for them.
 */
class Migration(
    private val database: AppDatabase,
    private val bookmarkDao: BookmarkDao,
    private val context: Context,
    private val omnibarController: OmnibarController
) {

    fun start() {
        val preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
        if (preferences.getBoolean(KEY_MIGRATED, false)) return
        database.runInTransaction {
            bookmarkDao.getAll().forEach { bookmark ->
                val url = omnibarController.convertQueryToUrl(bookmark.url)
                if (url != bookmark.url) bookmarkDao.update(bookmark.copy(url = url))
            }
        }
        preferences.edit().putBoolean(KEY_MIGRATED, true).apply()
    }

    companion object {
        private const val FILENAME = "com.dradelix.mijisou.migration"
        private const val KEY_MIGRATED = "migrated"
    }
}
