/*
 * Hosts the selected tab as a child fragment in a bare container, driven by a HomeViewModel scoped
 * to this fragment. Once the activity exists, the fragment observes the tab list, letting the view
 * model make sure a tab exists. It also observes the current tab, putting in a new child only when
 * no fragment under that tab's id is attached. A search that arrives before attachment waits in
 * pendingQuery and is opened then. Back presses are offered to the shown child first.
 */
package com.dradelix.mijisou.browser.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.global.BaseFragment
import com.dradelix.mijisou.home.HomeActivityLegacy2
import com.dradelix.mijisou.home.HomeViewModel
import com.dradelix.mijisou.home.ui.home.BrowserTabFragmentNew

/**
 * The browser page of HomeActivityLegacy2's pager: the selected tab in a BrowserTabFragmentNew.
 */
class BrowserFragment : BaseFragment(), HomeActivityLegacy2.BackHandler {

    /**
     * A query searched before the fragment is attached waits here for the view model.
     */
    private var pendingQuery: String? = null

    private val viewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The id lets showTab and consumeBack find the child through R.id.container.
        return FrameLayout(inflater.context).apply { id = R.id.container }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.tabs.observe(this, Observer { viewModel.ensureTabExists(it) })
        viewModel.currentTab.observe(this, Observer { it?.let { tab -> showTab(tab) } })
        // A query saved by search before attachment is opened now and then cleared, so it opens
        // only once.
        pendingQuery?.let { viewModel.openQuery(it) }
        pendingQuery = null
    }

    /**
     * Opens the query in a new tab; a null or blank query keeps the tab shown.
     */
    fun search(query: String?) {
        if (query.isNullOrBlank()) {
            return
        }
        if (isAdded) {
            viewModel.openQuery(query)
        } else {
            pendingQuery = query
        }
    }

    private fun showTab(tab: Tab) {
        // A tab whose fragment is already attached under its id is left alone, so the same current
        // tab arriving again does not rebuild its page.
        if (childFragmentManager.findFragmentByTag(tab.tabId) != null) {
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.container, BrowserTabFragmentNew.newInstance(tab.tabId, tab.url), tab.tabId)
            .commit()
    }

    override fun consumeBack(): Boolean {
        // False when the container holds no BrowserTabFragmentNew or the child does not handle
        // back, which leaves back to the activity.
        return (childFragmentManager.findFragmentById(R.id.container) as? BrowserTabFragmentNew)?.onBackPressed() == true
    }

    companion object {
        fun newInstance(): BrowserFragment {
            return BrowserFragment()
        }
    }
}
