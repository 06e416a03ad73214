/*
 * Exposes each DAO of the singleton AppDatabase to injection by calling that DAO's getter on the
 * database. The providers have no scope, so Dagger calls the getter again for every injection;
 * whether the same DAO instance comes back is up to AppDatabase.
 */
package com.dradelix.mijisou.browser.di

import com.dradelix.mijisou.browser.global.db.AppConfigurationDao
import com.dradelix.mijisou.browser.global.db.AppDatabase
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao
import com.dradelix.mijisou.browser.privacy.db.NetworkLeaderboardDao
import com.dradelix.mijisou.browser.tabs.db.TabDao
import com.dradelix.mijisou.browser.trackerdetection.dao.DisconnectTrackerDao
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao
import dagger.Module
import dagger.Provides

@Module
class DaoModule {

    @Provides
    fun provideBookmarkDao(database: AppDatabase): BookmarkDao = database.getBookmarkDao()

    @Provides
    fun provideAppConfigurationDao(database: AppDatabase): AppConfigurationDao = database.getAppConfigurationDao()

    /**
     * The provider is named for the type HttpsUpgradeDao, but it calls getHttpsUpgradeDomainDao;
     * HttpsUpgradeDomainDaoImpl is a class that implements this interface.
     */
    @Provides
    fun provideHttpsUpgradeDao(database: AppDatabase): HttpsUpgradeDao = database.getHttpsUpgradeDomainDao()

    @Provides
    fun provideNetworkLeaderboardDao(database: AppDatabase): NetworkLeaderboardDao = database.getNetworkLeaderboardDao()

    @Provides
    fun provideTabDao(database: AppDatabase): TabDao = database.getTabDao()

    @Provides
    fun provideDisconnectTrackerDao(database: AppDatabase): DisconnectTrackerDao = database.getDisconnectTrackerDao()
}
