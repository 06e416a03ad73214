/*
 * Binds HttpsUpgrader in the dependency graph, building a new one on each call around whatever
 * HttpsUpgradeDao the graph supplies.
 */
package com.dradelix.mijisou.browser.httpsupgrade.di;

import com.dradelix.mijisou.browser.httpsupgrade.HttpsUpgrader;
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao;

import dagger.Module;
import dagger.Provides;

@Module
public class HttpsUpgraderModule {

    @Provides
    public HttpsUpgrader provideHttpsUpgrader(HttpsUpgradeDao dao) {
        return new HttpsUpgrader(dao);
    }
}
