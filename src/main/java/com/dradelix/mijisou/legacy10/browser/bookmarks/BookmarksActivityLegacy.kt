package com.dradelix.mijisou.legacy10.browser.bookmarks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarksFragment
import javax.inject.Inject

/**
 * The bookmarks list opened from the browser's more menu: the vault's BookmarksFragment on a
 * screen of its own.
 */
class BookmarksActivityLegacy : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, BookmarksFragment()).commit()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BookmarksActivityLegacy::class.java)
        }
    }
}
