/*
 * Exposes the repository's tab list and selected tab as live data and turns tab actions into
 * repository calls. After most actions it posts a ClearTabsMessage through messages. closeTab
 * posts none, and showDataCleared posts a display message just before its ClearTabsMessage.
 */
package com.dradelix.mijisou.browser.tabs.ui

import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.global.SingleEventLiveData
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.TabRepository
import com.dradelix.mijisou.browser.tabs.session.id

class TabViewModel(
    private val repository: TabRepository
) : ViewModel() {

    val tabs = repository.liveTabs()

    val messages = SingleEventLiveData<TabMessage>()

    val selectedTab = repository.liveSelectedTab()

    sealed class TabMessage {

        object ClearTabsMessage : TabMessage()

        data class DisplayMessage(val messageId: Int) : TabMessage()
    }

    fun clearAllTabs() {
        repository.deleteAll()
        messages.value = TabMessage.ClearTabsMessage
    }

    fun addTab() {
        repository.add()
        messages.value = TabMessage.ClearTabsMessage
    }

    fun selectTab(tab: Tab) {
        repository.selectTab(tab.id)
        messages.value = TabMessage.ClearTabsMessage
    }

    /**
     * If no tab is selected, or no other tab is in the list, the selection is left unchanged.
     */
    fun closeTab(tab: Tab) {
        repository.closeTab(tab)
        // Closing the selected tab selects the last other one, so the browser still has a tab to show.
        if (tab.id == selectedTab.value?.id) tabs.value?.lastOrNull { it.id != tab.id }?.let { repository.selectTab(it.id) }
    }

    fun clearCaches() {
        repository.clearCaches()
    }

    fun showDataCleared() {
        messages.value = TabMessage.DisplayMessage(R.string.dataCleared)
        messages.value = TabMessage.ClearTabsMessage
    }

}
