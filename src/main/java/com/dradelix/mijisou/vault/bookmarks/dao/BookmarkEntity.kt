/*
 * Holds one bookmark; id defaults to 0 and title may be null.
 */
package com.dradelix.mijisou.vault.bookmarks.dao

data class BookmarkEntity(
        val id: Int = 0,
        val title: String?,
        val url: String)
