/*
 * Hands Dagger an AppConfigurationDao obtained from the AppDatabase via
 * DaoModule.provideAppConfigurationDao. The instance fields are not final but are written only in
 * the constructor, and get() reads them, resolves the database and passes it to the static
 * overload.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.global.db.AppConfigurationDao;
import com.dradelix.mijisou.browser.global.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalDaoFactory implements Factory<AppConfigurationDao> {

    private DaoModule module;
    private Provider<AppDatabase> databaseProvider;

    public GlobalDaoFactory(DaoModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AppConfigurationDao get() {
        return provideDao();
    }

    public AppConfigurationDao provideDao() {
        return provideDao(module, databaseProvider);
    }

    public static AppConfigurationDao provideDao(DaoModule module, Provider<AppDatabase> databaseProvider) {
        return provideDao(module, databaseProvider.get());
    }

    public static AppConfigurationDao provideDao(DaoModule module, AppDatabase database) {
        // A null from the module becomes a NullPointerException with this message rather than a
        // null return value.
        return Preconditions.checkNotNull(module.provideAppConfigurationDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

}
