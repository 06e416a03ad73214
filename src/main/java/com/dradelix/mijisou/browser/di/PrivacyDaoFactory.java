/*
 * Hands Dagger a NetworkLeaderboardDao built by DaoModule.provideNetworkLeaderboardDao from the
 * AppDatabase. The call chain runs from get() to the instance provideDao(), then to the static
 * overload that resolves the database provider, then to the one that calls the module.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrivacyDaoFactory implements Factory<NetworkLeaderboardDao> {

    private DaoModule module;
    private Provider<AppDatabase> databaseProvider;

    public PrivacyDaoFactory(DaoModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NetworkLeaderboardDao get() {
        return provideDao();
    }

    public NetworkLeaderboardDao provideDao() {
        return provideDao(module, databaseProvider);
    }

    public static NetworkLeaderboardDao provideDao(DaoModule module, Provider<AppDatabase> databaseProvider) {
        return provideDao(module, databaseProvider.get());
    }

    public static NetworkLeaderboardDao provideDao(DaoModule module, AppDatabase database) {
        // A null DAO from the module throws a NullPointerException with this message, so get()
        // returns only non-null values.
        return Preconditions.checkNotNull(module.provideNetworkLeaderboardDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

}
