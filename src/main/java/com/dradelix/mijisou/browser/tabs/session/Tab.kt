package com.dradelix.mijisou.browser.tabs.session

/**
 * Row of tabs.
 */
data class Tab(val tabId: String, val url: String?, val title: String?)

/**
 * Row of tab_selection: the selected tab, null once that tab is deleted.
 */
data class TabSelectionEntity(val id: Int = 1, val tabId: String?)

val Tab.id: String
    get() = tabId

/**
 * A tab with no URL yet shows the search home instead of a page.
 */
val Tab.isHome: Boolean
    get() = url == null
