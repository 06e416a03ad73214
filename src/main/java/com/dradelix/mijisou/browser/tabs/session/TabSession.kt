package com.dradelix.mijisou.browser.tabs.session

import android.content.Context
import com.dradelix.mijisou.browser.global.settings.SettingsRepository
import com.dradelix.mijisou.browser.tabs.db.TabDao
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

/**
 * The tabs and the selected tab, kept in the database. Room refuses the main thread, so every
 * write runs on the single scheduler's thread, in the order asked: a tab's url and then its title,
 * or a delete and then an add, land as they were made.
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
        Schedulers.single().scheduleDirect { tabDao.insertTabAndSelect(tab) }
    }

    override fun selectTab(tabId: String) {
        Schedulers.single().scheduleDirect { tabDao.insertTabSelection(TabSelectionEntity(tabId = tabId)) }
    }

    override fun update(tabId: String, url: String?, title: String?) {
        Schedulers.single().scheduleDirect { tabDao.updateUrlAndTitle(tabId, url, title) }
    }

    override fun closeTab(tab: Tab) {
        Schedulers.single().scheduleDirect { tabDao.deleteTab(tab) }
    }

    override fun deleteAll() {
        Schedulers.single().scheduleDirect { tabDao.deleteAllTabs() }
    }

    override fun clearCaches() {
        Schedulers.single().scheduleDirect { File(context.externalCacheDir, "tabs").listFiles()?.forEach { it.delete() } }
    }
}
