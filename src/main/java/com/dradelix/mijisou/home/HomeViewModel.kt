package com.dradelix.mijisou.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.omnibar.QueryUrlConverter
import com.dradelix.mijisou.browser.global.SingleEventLiveData
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.TabRepository
import timber.log.Timber

class HomeViewModel(
    private val tabRepository: TabRepository,
    private val queryUrlConverter: QueryUrlConverter
) : ViewModel() {

    val tabs: LiveData<List<Tab>> = tabRepository.liveTabs()
    val currentTab: LiveData<Tab?> = tabRepository.liveSelectedTab()
    val messages: SingleEventLiveData<HomeEvent> = SingleEventLiveData()

    sealed class HomeEvent {
        data class DisplayMessage(val res: Int) : HomeEvent()
    }

    /**
     * True from a tab's add until the list shows a tab: the list read before that tab was stored
     * is still empty, and must not add a default tab selected in its place, nor a second one.
     */
    private var tabOnItsWay = false

    /**
     * A null or empty list gets one tab added, so the list is no longer empty.
     */
    fun ensureTabExists(tabs: List<Tab>?) {
        if (!tabs.isNullOrEmpty()) tabOnItsWay = false
        if (tabs.isNullOrEmpty() && !tabOnItsWay) {
            Timber.i("Tabs list is null or empty; adding default tab")
            tabOnItsWay = true
            // Passes skipHome = true, while openNewTab passes false.
            tabRepository.add(skipHome = true)
        }
    }

    fun resetTabs() {
        // After this, calling ensureTabExists with the empty list adds a tab back.
        tabRepository.deleteAll()
    }

    fun showDataCleared() {
        messages.value = HomeEvent.DisplayMessage(R.string.dataCleared)
    }

    fun openQuery(query: String) {
        // The text is converted to a URL before the tab is added.
        tabOnItsWay = true
        tabRepository.add(queryUrlConverter.convertQueryToUrl(query), false)
    }

    fun openNewTab() {
        tabOnItsWay = true
        tabRepository.add(skipHome = false)
    }
}
