/*
 * Abstracts bookmark storage: observeAll streams updates as LiveData, getAll returns a one-time
 * list, and findById gives null when absent.
 */
package com.dradelix.mijisou.vault.bookmarks.dao

import androidx.lifecycle.LiveData

interface BookmarkDao {

    fun observeAll(): LiveData<List<BookmarkEntity>>

    fun findById(id: Int): BookmarkEntity?

    fun insert(bookmark: BookmarkEntity)

    fun update(bookmark: BookmarkEntity)

    fun delete(bookmark: BookmarkEntity)

    fun getAll(): List<BookmarkEntity>

}
