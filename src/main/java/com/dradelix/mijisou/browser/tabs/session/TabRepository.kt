package com.dradelix.mijisou.browser.tabs.session

import androidx.lifecycle.LiveData

interface TabRepository {

    fun liveTabs(): LiveData<List<Tab>>

    fun liveSelectedTab(): LiveData<Tab?>

    /**
     * Adds a tab showing [url] (the search home when null) and selects it. A tab keeps only its
     * url and title (the tabs table), so [skipHome] changes nothing stored.
     */
    fun add(url: String? = null, skipHome: Boolean = false)

    fun selectTab(tabId: String)

    fun update(tabId: String, url: String?, title: String?)

    fun closeTab(tab: Tab)

    fun deleteAll()

    /**
     * Deletes the tab snapshots kept for the tab switcher.
     */
    fun clearCaches()
}
