/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * BookmarksActivityLegacy, despite the module's name; the private constructor prevents
 * instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.legacy10.browser.bookmarks.BookmarksActivityLegacy;

@dagger.Module
public abstract class AndroidBindingModule_BookmarksActivity {
  private AndroidBindingModule_BookmarksActivity() {}

  @dagger.Subcomponent
  public interface BookmarksActivitySubcomponent extends dagger.android.AndroidInjector<BookmarksActivityLegacy> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<BookmarksActivityLegacy> {}
  }
}
