/*
 * Puts the given ViewModelFactory into the viewModelFactory field of a BookmarksActivityLegacy
 * instance, without checking it for null.
 */
package com.dradelix.mijisou.legacy10.browser.bookmarks;

import com.dradelix.mijisou.global.ViewModelFactory;

public final class BookmarksActivityLegacyMembersInjector {
  public static void injectViewModelFactory(BookmarksActivityLegacy instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
