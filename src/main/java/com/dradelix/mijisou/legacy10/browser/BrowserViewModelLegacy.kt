package com.dradelix.mijisou.legacy10.browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.omnibar.QueryUrlConverter
import com.dradelix.mijisou.browser.global.SingleEventLiveData
import com.dradelix.mijisou.browser.privacy.ui.PrivacyDashboardActivity
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.TabRepository

/**
 * The legacy browser's tabs and the commands BrowserActivityLegacy carries out on the shown tab.
 */
class BrowserViewModelLegacy(
    private val tabRepository: TabRepository,
    private val queryUrlConverter: QueryUrlConverter
) : ViewModel() {

    abstract class Command {
        class Load(val url: String) : Command()
        object SweepData : Command()
        class ShowMessage(val message: Int) : Command()
    }

    val commands: SingleEventLiveData<Command> = SingleEventLiveData()

    @Suppress("UNCHECKED_CAST")
    val selectedTab: LiveData<Tab> = tabRepository.liveSelectedTab() as LiveData<Tab>

    val tabs: LiveData<List<Tab>> = tabRepository.liveTabs()

    /**
     * A tab added and not yet in the tabs: an empty list that comes before it adds no other.
     */
    private var tabAdding = false

    private fun addTab(url: String? = null) {
        tabAdding = true
        tabRepository.add(url)
    }

    fun startNewSearch() {
        addTab()
    }

    /**
     * The query, as a URL, loads in the shown tab; with no tab yet it opens in a new one.
     */
    fun search(query: String) {
        val url = queryUrlConverter.convertQueryToUrl(query)
        val tab = selectedTab.value
        if (tab == null) {
            addTab(url)
        } else {
            tabRepository.update(tab.tabId, url, tab.title)
            commands.value = Command.Load(url)
        }
    }

    /**
     * The browser always keeps a tab to show.
     */
    fun onTabsChanged(tabs: List<Tab>?) {
        if (tabs != null && tabs.isEmpty() && !tabAdding) {
            addTab()
        }
        if (!tabs.isNullOrEmpty()) {
            tabAdding = false
        }
    }

    /**
     * A tab's page moved on or got its title: the tab keeps both.
     */
    fun onPageChanged(tabId: String, url: String?, title: String?) {
        tabRepository.update(tabId, url, title)
    }

    /**
     * A privacy setting changed on the dashboard: the shown page loads again under it.
     */
    fun onPrivacyResult(resultCode: Int) {
        val url = selectedTab.value?.url
        if (resultCode == PrivacyDashboardActivity.RELOAD_RESULT_CODE && url != null) {
            commands.value = Command.Load(url)
        }
    }

    fun burnData() {
        commands.value = Command.SweepData
        tabRepository.deleteAll()
        tabRepository.clearCaches()
    }

    fun onBurnComplete() {
        commands.value = Command.ShowMessage(R.string.dataCleared)
    }
}
