package com.dradelix.mijisou.vault.bookmarks.ui;

import com.dradelix.mijisou.global.ViewModelFactory;

/**
 * Writes the injected view-model factory straight into the fragment's field.
 */
public final class BookmarksFragmentInjector {
  public static void injectViewModelFactory(BookmarksFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
