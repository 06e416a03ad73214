/*
 * Hands Dagger a BookmarkDao taken from the AppDatabase through DaoModule.provideBookmarkDao.
 * get() resolves the database provider once per call and passes the result on, so the database is
 * fetched before the DAO is built.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookmarksDaoFactory implements Factory<BookmarkDao> {

    private DaoModule module;
    private Provider<AppDatabase> databaseProvider;

    public BookmarksDaoFactory(DaoModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public BookmarkDao get() {
        return provideDao();
    }

    public BookmarkDao provideDao() {
        return provideDao(module, databaseProvider);
    }

    public static BookmarkDao provideDao(
            DaoModule module, Provider<AppDatabase> databaseProvider) {
        return provideDao(module, databaseProvider.get());
    }

    public static BookmarkDao provideDao(DaoModule module, AppDatabase database) {
        // Fails fast with a NullPointerException and this message if the module returns null, so
        // callers never receive a null DAO.
        return Preconditions.checkNotNull(
                module.provideBookmarkDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

}
