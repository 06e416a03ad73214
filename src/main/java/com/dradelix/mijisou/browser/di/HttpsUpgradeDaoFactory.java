/*
 * Supplies an HttpsUpgradeDao to Dagger by resolving the AppDatabase provider and passing the
 * database to DaoModule.provideHttpsUpgradeDao. create() is a static shortcut to the constructor.
 * Each get() resolves the database again and asks the module for a new result, with no caching in
 * this class.
 */
package com.dradelix.mijisou.browser.di;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpsUpgradeDaoFactory implements Factory<HttpsUpgradeDao> {
    private final DaoModule module;
    private final Provider<AppDatabase> databaseProvider;

    @Override
    public HttpsUpgradeDao get() {
        return provideDao();
    }

    public HttpsUpgradeDaoFactory(DaoModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public HttpsUpgradeDao provideDao() {
        return provideDao(module, databaseProvider);
    }

    public static HttpsUpgradeDao provideDao(DaoModule module, Provider<AppDatabase> databaseProvider) {
        return provideDao(module, databaseProvider.get());
    }

    public static HttpsUpgradeDaoFactory create(DaoModule module, Provider<AppDatabase> databaseProvider) {
        return new HttpsUpgradeDaoFactory(module, databaseProvider);
    }

    public static HttpsUpgradeDao provideDao(DaoModule module, AppDatabase database) {
        // Throws a NullPointerException with this message when the module returns null, so get()
        // never yields null.
        return Preconditions.checkNotNull(module.provideHttpsUpgradeDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

}
