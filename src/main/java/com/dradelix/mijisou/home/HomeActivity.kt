/*
 * Hosts one BrowserTabFragmentNew per tab and keeps the fragments in step with HomeViewModel: tab
 * list updates remove fragments of closed tabs, current-tab updates show or create the matching
 * fragment, and messages become toasts. Fragments are tagged with their tab id, and
 * currentFragment tracks the visible one. Launch intents become a new tab or a query. Back presses
 * go to the current tab first, then need a second press within three seconds. When the sweep
 * animation ends, tabs are reset and web data and cookies are cleared.
 */
package com.dradelix.mijisou.home

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import logging.core.Logger
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.BrowserDataCleaner
import com.dradelix.mijisou.browser.global.extractIntentText
import com.dradelix.mijisou.browser.global.view.KeyboardUtils
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.ui.TabSwitcherActivity
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.home.ui.home.BrowserTabFragmentNew
import com.dradelix.util.ActivityUtils
import kotlinx.android.synthetic.main.home_activity.*
import javax.inject.Inject

class HomeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }

        /**
         * The query goes under EXTRA_TEXT and the flag under the key isNewSearchIntent reads; a
         * null query still adds the extra.
         */
        fun createIntent(context: Context,
                         query: String? = null,
                         newSearch: Boolean = false): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(Intent.EXTRA_TEXT, query)
                putExtra("NEW_SEARCH_EXTRA", newSearch)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: HomeViewModel

    /**
     * The fragment now shown; null until the first tab opens, and the one hidden when another tab
     * is shown or opened.
     */
    private var currentFragment: BrowserTabFragmentNew? = null

    /**
     * Time of the last back press that reached holdForSecondBackPress; starting at 0 makes the
     * first press always count as the first of a pair.
     */
    private var lastBackPressTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)

        // Only a fresh start handles the launch intent, so recreating the activity does not open
        // the same query or tab again.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
        observeViewModel()
        applyStatusBarColor()

        // AppInitializer runs on the main thread half a second later rather than inside onCreate.
        animation_view.postDelayed(DelayedInitRunnable, 500)
    }

    private fun applyStatusBarColor() {
        ActivityUtils.setStatusBarColor(this, R.color.white)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun syncTabFragments(tabs: List<Tab>?) {
        if (tabs == null) {
            return
        }
        // Fragments whose tabId matches no tab in the list belong to closed tabs; with tabs [a, b]
        // and fragments a, b, c, only c is removed.
        val tabFragments = supportFragmentManager.fragments
            .filterIsInstance<BrowserTabFragmentNew>()
            .filter { fragment -> !tabs.any { it.tabId == fragment.tabId } }
        if (tabFragments.isNotEmpty()) {
            removeFragments(tabFragments)
        }
    }

    private fun removeFragments(tabFragments: List<BrowserTabFragmentNew>) {
        val transaction = supportFragmentManager.beginTransaction()
        tabFragments.forEach { transaction.remove(it) }
        transaction.commit()
    }

    private fun observeViewModel() {
        viewModel.tabs.observe(this, Observer {
            Logger.debug("tabs [$it]")
            syncTabFragments(it)
            // The view model gets the same list after stale fragments have been removed.
            viewModel.ensureTabExists(it)
        })

        viewModel.currentTab.observe(this, Observer {
            Logger.debug("selected tab [$it]")
            it?.let { switchTab(it) }
        })

        viewModel.messages.observe(this, Observer {
            showUiEvent(it)
        })
    }

    private fun showUiEvent(message: HomeViewModel.HomeEvent) {
        when (message) {
            is HomeViewModel.HomeEvent.DisplayMessage -> {
                Toast.makeText(this, message.res, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun switchTab(selectedTab: Tab?) {
        if (selectedTab == null) {
            return
        }

        val selectedTabId = selectedTab.tabId
        if (selectedTabId == currentFragment?.tabId) {
            return
        }
        // openNewTab tags each fragment with its tab id, so a miss means this tab has no fragment
        // yet and one is created instead.
        val fragment = supportFragmentManager.findFragmentByTag(selectedTab.tabId) as? BrowserTabFragmentNew
        if (fragment == null) {
            openNewTab(selectedTab.tabId, selectedTab.url)
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // The previous tab is hidden, not removed, so its fragment survives for switching back.
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        transaction.show(fragment)
        transaction.commit()
        currentFragment = fragment
    }

    private fun openNewTab(tabId: String, tabUrl: String?) {
        Logger.info("Opening new tab, url: $tabUrl, tabId: $tabId")
        val fragment = BrowserTabFragmentNew.newInstance(tabId, tabUrl)
        val transaction = supportFragmentManager.beginTransaction()
        // With nothing shown, replace clears whatever the container holds; otherwise the current
        // fragment is hidden and the new one added alongside it.
        if (currentFragment == null) {
            transaction.replace(R.id.container, fragment, tabId)
        } else {
            transaction.hide(currentFragment!!)
            transaction.add(R.id.container, fragment, tabId)
        }
        transaction.commit()
        currentFragment = fragment
    }

    override fun handleOnBackPressed(): Boolean {
        // the tab takes a back press first; after that a second one within three seconds leaves
        return currentFragment?.onBackPressed() == true || holdForSecondBackPress()
    }

    /**
     * Returns true to consume the press. A press more than 3000 ms after the last one shows the
     * toast; with presses at 10000 and 11500 ms, the second is 1500 ms later and returns false so
     * the activity can exit. Both branches record the time.
     */
    private fun holdForSecondBackPress(): Boolean {
        return if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
            true
        } else {
            lastBackPressTime = System.currentTimeMillis()
            false
        }
    }

    /**
     * When the sweep ends, tabs are reset and WebView data cleared; the cleared message and
     * keyboard hiding wait for the cookie clear to call back.
     */
    private val animationEndListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator?) {}

        override fun onAnimationEnd(animator: Animator?) {
            Logger.debug("onAnimationEnd() called with: animation = [$animator]")
            val dataCleaner = BrowserDataCleaner()
            viewModel.resetTabs()

            dataCleaner.clearWebData(WebView(applicationContext), WebStorage.getInstance(), applicationContext)
            dataCleaner.clearCookies(CookieManager.getInstance()){
                viewModel.showDataCleared()
                KeyboardUtils.hide(animation_view)
            }
        }

        override fun onAnimationCancel(animator: Animator?) {}

        override fun onAnimationStart(animator: Animator?) {}
    }

    fun playSweepAnimation() {
        KeyboardUtils.show(animation_view)
        // Removing before adding keeps the listener from being attached twice when the sweep plays
        // again.
        animation_view.removeAnimatorListener(animationEndListener)
        animation_view.addAnimatorListener(animationEndListener)
        animation_view.playAnimation()
    }

    fun openTabSwitcher() {
        startActivity(TabSwitcherActivity.createIntent(this))
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out)
    }

    fun submitQuery(query: String) {
        viewModel.openQuery(query)
    }

    /**
     * A new-search flag or assist action opens a blank tab and ignores any text; otherwise intent
     * text, if present, opens as a query.
     */
    private fun handleIntent(intent: Intent?) {
        Logger.debug("handleIntent() called with: intent = [$intent]")
        if (intent == null) {
            return
        }
        Logger.debug("handleIntent() called with: intent = [${intent.action}]")
        if (isNewSearchIntent(intent)) {
            viewModel.openNewTab()
            return
        }

        val searchQuery = extractIntentText(intent)

        if (searchQuery != null) {
            viewModel.openQuery(searchQuery)
        }
    }

    private fun isNewSearchIntent(intent: Intent): Boolean {
        return intent.getBooleanExtra("NEW_SEARCH_EXTRA", false)
                || intent.action == Intent.ACTION_ASSIST
    }
}
