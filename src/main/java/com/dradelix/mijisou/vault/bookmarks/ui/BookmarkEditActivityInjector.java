package com.dradelix.mijisou.vault.bookmarks.ui;

import com.dradelix.mijisou.global.ViewModelFactory;

/**
 * Writes the injected view-model factory straight into the activity's field.
 */
public final class BookmarkEditActivityInjector {
  public static void injectViewModelFactory(BookmarkEditActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
