/*
 * Declares a Dagger subcomponent whose Builder creates an AndroidInjector for
 * BookmarkEditActivity, used to inject that activity; the private constructor prevents
 * instantiation.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.vault.bookmarks.ui.BookmarkEditActivity;

@dagger.Module
public abstract class AndroidBindingModule_BookmarkEditActivity {
  private AndroidBindingModule_BookmarkEditActivity() {}

  @dagger.Subcomponent
  public interface BookmarkEditActivitySubcomponent extends dagger.android.AndroidInjector<BookmarkEditActivity> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<BookmarkEditActivity> {}
  }
}
