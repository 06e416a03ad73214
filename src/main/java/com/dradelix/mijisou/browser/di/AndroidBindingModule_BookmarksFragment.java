/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for BookmarksFragment;
 * the private constructor keeps the module itself from being instantiated.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.vault.bookmarks.ui.BookmarksFragment;

@dagger.Module
public abstract class AndroidBindingModule_BookmarksFragment {
  private AndroidBindingModule_BookmarksFragment() {}

  @dagger.Subcomponent
  public interface BookmarksFragmentSubcomponent extends dagger.android.AndroidInjector<BookmarksFragment> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<BookmarksFragment> {}
  }
}
