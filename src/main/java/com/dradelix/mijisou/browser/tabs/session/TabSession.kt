package com.dradelix.mijisou.browser.tabs.session

import android.content.Context
import com.dradelix.mijisou.browser.global.settings.SettingsRepository
import com.dradelix.mijisou.browser.tabs.db.TabDao
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

/**
 * The tabs and the selected tab, kept in the database. Room refuses the main thread, so every
 * write runs on the io scheduler.
 */
class TabSession(
    private val context: Context,
    private val tabDao: TabDao,
    private val settingsRepository: SettingsRepository
) : TabRepository {

    override fun liveTabs() = tabDao.liveTabs()

    override fun liveSelectedTab() = tabDao.liveSelectedTab()

    override fun add(url: String?, skipHome: Boolean) {
        val tab = Tab(UUID.randomUUID().toString(), url, null)
        Schedulers.io().scheduleDirect { tabDao.insertTabAndSelect(tab) }
    }

    override fun selectTab(tabId: String) {
        Schedulers.io().scheduleDirect { tabDao.insertTabSelection(TabSelectionEntity(tabId = tabId)) }
    }

    override fun update(tabId: String, url: String?, title: String?) {
        Schedulers.io().scheduleDirect { tabDao.updateUrlAndTitle(tabId, url, title) }
    }

    override fun closeTab(tab: Tab) {
        Schedulers.io().scheduleDirect { tabDao.deleteTab(tab) }
    }

    override fun deleteAll() {
        Schedulers.io().scheduleDirect { tabDao.deleteAllTabs() }
    }

    override fun clearCaches() {
        Schedulers.io().scheduleDirect { File(context.externalCacheDir, "tabs").listFiles()?.forEach { it.delete() } }
    }
}
