/*
 * Supplies a TabDao to Dagger by passing the AppDatabase from the held provider to
 * DaoModule.provideTabDao. get() delegates to the instance provideDao(), which hands the stored
 * module and provider to the static overloads. create() is a static shortcut to the constructor,
 * and no DAO is cached.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.tabs.db.TabDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TabsDaoFactory implements Factory<TabDao> {
    private final DaoModule module;
    private final Provider<AppDatabase> databaseProvider;

    @Override
    public TabDao get() {
        return provideDao();
    }

    public TabsDaoFactory(DaoModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public TabDao provideDao() {
        return provideDao(module, databaseProvider);
    }

    public static TabDao provideDao(DaoModule module, Provider<AppDatabase> databaseProvider) {
        return provideDao(module, databaseProvider.get());
    }

    public static TabsDaoFactory create(DaoModule module, Provider<AppDatabase> databaseProvider) {
        return new TabsDaoFactory(module, databaseProvider);
    }

    public static TabDao provideDao(DaoModule module, AppDatabase database) {
        // A null TabDao from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideTabDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

}
