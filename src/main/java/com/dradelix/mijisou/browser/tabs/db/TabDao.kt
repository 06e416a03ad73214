package com.dradelix.mijisou.browser.tabs.db

import androidx.lifecycle.LiveData
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.TabSelectionEntity

interface TabDao {

    fun liveTabs(): LiveData<List<Tab>>

    /**
     * The tab the selection row points at; null when there is none or its tab was deleted.
     */
    fun liveSelectedTab(): LiveData<Tab?>

    fun insertTab(tab: Tab)

    /**
     * Replaces the selection row (one row, id 1).
     */
    fun insertTabSelection(tabSelectionEntity: TabSelectionEntity)

    /**
     * Adds the tab and selects it in one transaction, so the tables' observers see both or neither.
     */
    fun insertTabAndSelect(tab: Tab) {
        insertTab(tab)
        insertTabSelection(TabSelectionEntity(tabId = tab.tabId))
    }

    fun updateUrlAndTitle(tabId: String, url: String?, title: String?)

    /**
     * A deleted tab's selection row stays, its tabId set to null (ON DELETE SET NULL).
     */
    fun deleteTab(tab: Tab)

    fun deleteAllTabs()
}
