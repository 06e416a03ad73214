/*
 * Supplies a DisconnectTrackerDao to Dagger, built by DaoModule.provideDisconnectTrackerDao from
 * the AppDatabase given by the held provider. A get() call resolves the database first and then
 * asks the module, so every call goes through both the provider and the module with no caching
 * here. create() just calls the constructor.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackerDetectionDaoFactory implements Factory<DisconnectTrackerDao> {
    private final DaoModule module;
    private final Provider<AppDatabase> databaseProvider;

    @Override
    public DisconnectTrackerDao get() {
        return provideDao();
    }

    public TrackerDetectionDaoFactory(DaoModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public DisconnectTrackerDao provideDao() {
        return provideDao(module, databaseProvider);
    }

    public static DisconnectTrackerDao provideDao(DaoModule module, Provider<AppDatabase> databaseProvider) {
        return provideDao(module, databaseProvider.get());
    }

    public static TrackerDetectionDaoFactory create(DaoModule module, Provider<AppDatabase> databaseProvider) {
        return new TrackerDetectionDaoFactory(module, databaseProvider);
    }

    public static DisconnectTrackerDao provideDao(DaoModule module, AppDatabase database) {
        // Turns a null return from the module into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideDisconnectTrackerDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

}
