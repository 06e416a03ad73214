package com.dradelix.mijisou.browser.job

import com.dradelix.mijisou.browser.global.db.AppConfigurationEntity
import com.dradelix.mijisou.browser.global.db.AppDatabase
import com.dradelix.mijisou.browser.httpsupgrade.api.HttpsUpgradeApi
import com.dradelix.mijisou.browser.surrogates.api.SurrogateStore
import com.dradelix.mijisou.browser.trackerdetection.api.TrackerApi
import io.reactivex.Completable

/**
 * Downloads the app configuration (tracker lists, HTTPS upgrade list, surrogates); once all of it
 * is stored, the configuration counts as downloaded.
 */
class AppConfigurationDownloader(
    private val trackerApi: TrackerApi,
    private val httpsUpgradeApi: HttpsUpgradeApi,
    private val surrogateStore: SurrogateStore,
    private val appDatabase: AppDatabase
) {

    fun downloadTask(): Completable {
        return Completable.fromAction {
            trackerApi.download()
            httpsUpgradeApi.download()
            surrogateStore.download()
            appDatabase.getAppConfigurationDao().insert(AppConfigurationEntity(appConfigurationDownloaded = true))
        }
    }
}
