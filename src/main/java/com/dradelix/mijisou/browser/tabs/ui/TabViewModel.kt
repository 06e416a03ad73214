package com.dradelix.mijisou.browser.tabs.ui

import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.global.SingleEventLiveData
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.TabRepository

class TabViewModel(
    private val repository: TabRepository
) : ViewModel() {

    val tabs = repository.tabs

    val messages = SingleEventLiveData<TabMessage>()

    val selectedTab = repository.selectedTab

    sealed class TabMessage {

        object ClearTabsMessage : TabMessage()

        data class DisplayMessage(val messageId: Int) : TabMessage()
    }

    fun clearAllTabs() {
        repository.clearAll()
        // Clearing and selecting both emit ClearTabsMessage after the repository has been changed.
        messages.value = TabMessage.ClearTabsMessage
    }

    fun selectTab(tab: Tab) {
        repository.selectTab(tab.id)
        messages.value = TabMessage.ClearTabsMessage
    }

    fun closeTab(tab: Tab) {
        repository.closeTab(tab)
    }

    fun clearCaches() {
        repository.clearCaches()
    }

    fun showDataCleared() {
        // The display message is set before ClearTabsMessage, so it comes first.
        messages.value = TabMessage.DisplayMessage(R.string.dataCleared)
        messages.value = TabMessage.ClearTabsMessage
    }

}
