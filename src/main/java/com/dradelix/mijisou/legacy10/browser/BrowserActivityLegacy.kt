/*
 * Hosts one BrowserTabFragment per tab and swaps them as the view model's selected tab changes,
 * removing fragments whose tab has left the list. Launch and new intents become new-search or
 * search calls on the view model, and its commands go to the visible fragment or to a toast. The
 * burn action plays a fire animation, then clears data through the view model and
 * BrowserDataCleaner and opens the home screen. currentFragment is the one shared pointer: showTab
 * and showTabFragment keep it on the fragment they last attached.
 */
package com.dradelix.mijisou.legacy10.browser

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dradelix.util.ActivityUtils
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.BrowserDataCleaner
import com.dradelix.mijisou.browser.browser.BrowserTabFragment
import com.dradelix.mijisou.browser.global.extractIntentText
import com.dradelix.mijisou.browser.global.view.KeyboardUtils
import com.dradelix.mijisou.browser.privacy.ui.PrivacyDashboardActivity
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.id
import com.dradelix.mijisou.browser.tabs.ui.TabSwitcherActivity
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.legacy10.home.HomeActivityLegacy
import kotlinx.android.synthetic.main.activity_browser.*
import timber.log.Timber
import javax.inject.Inject

class BrowserActivityLegacy : BaseActivity() {
    /**
     * Null until the first tab is shown; command dispatch, back press and the privacy dashboard
     * act on it and silently do nothing while it is null.
     */
    private var currentFragment: BrowserTabFragment? = null

    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Built on first access, so the lateinit viewModelFactory is read only then and must already
     * be set, or the read throws.
     */
    private val viewModel: BrowserViewModelLegacy by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BrowserViewModelLegacy::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        // finish() does not end this method: the intent is still handled and the view model still
        // observed below.
        if (intent.getBooleanExtra(START_FOR_FINISH, false)) {
            finish()
        }

        ActivityUtils.setStatusBarColor(this, R.color.browserTookBarBg)
        // Only a fresh start handles the launch intent; after recreation the same intent would run
        // its search a second time.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        observeViewModel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent  " + intent)

        // As in onCreate, finish() does not stop the intent from being handled on the next line.
        intent?.let {
            if (it.getBooleanExtra(START_FOR_FINISH, false)) {
                finish()
            }
        }

        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The first fragment replaces the container; later ones are added next to the detached current
     * one, so the old fragment stays in the manager under its tab id tag and showTab can reattach
     * it.
     */
    private fun showTabFragment(tabId: String, url: String?) {
        val tabFragment = BrowserTabFragment.newInstance(tabId, url)
        val trans = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            trans.replace(R.id.fragmentContainer, tabFragment, tabId)
        } else {
            trans.detach(currentFragment!!)
            trans.add(R.id.fragmentContainer, tabFragment, tabId)
        }
        trans.commit()

        currentFragment = tabFragment
    }

    private fun showTab(tab: Tab?) {
        if (tab == null) {
            return
        }

        // The tab already on screen needs no detach and attach of its own fragment.
        if (tab.id == currentFragment?.tabId) {
            return
        }

        // Tags are tab ids, so a tab shown before is reattached with its existing fragment, while
        // an unknown tab gets a new fragment that loads tab.url.
        val tabFragment = supportFragmentManager.findFragmentByTag(tab.id)
        if (tabFragment is BrowserTabFragment) {
            val trans = supportFragmentManager.beginTransaction()
            currentFragment?.let {
                trans.detach(it)
            }
            trans.attach(tabFragment)
            trans.commit()
            currentFragment = tabFragment
        } else {
            showTabFragment(tab.id, tab.url)
        }
    }

    /**
     * All removals go into one transaction, so one commit applies them together.
     */
    private fun removeFragments(fragments: List<BrowserTabFragment>) {
        val trans = supportFragmentManager.beginTransaction()
        fragments.forEach {
            trans.remove(it)
        }
        trans.commit()
    }

    private fun handleIntent(intent: Intent?) {
        Timber.d("handleIntent() called with: intent = [$intent]")

        intent?.let {
            Timber.d("handleIntent() called with: intent = [${it.action}]")
            // A new-search flag or the assist action wins; otherwise the intent's text, if any, is
            // searched, and an intent with neither does nothing.
            if (isNewSearchIntent(it)) {
                viewModel.startNewSearch()
            } else {
                val search = extractIntentText(it)
                search?.let {
                    viewModel.search(it)
                }
            }
        }

    }

    private fun observeViewModel() {
        viewModel.commands.observe(this, object : Observer<BrowserViewModelLegacy.Command> {
            override fun onChanged(command: BrowserViewModelLegacy.Command?) {
                dispatchCommand(command)
            }
        })

        viewModel.selectedTab.observe(this, object : Observer<Tab> {
            override fun onChanged(t: Tab?) {
                Timber.d("ALEX: selectedTab")
                Timber.d("ALEX: selected url: " + t?.url)
                showTab(t)
            }
        })

        // Stale fragments are removed before the view model sees the new list.
        viewModel.tabs.observe(this, object : Observer<List<Tab>> {
            override fun onChanged(t: List<Tab>?) {
                Timber.d("ALEX: tabs updated")
                syncFragmentsWithTabs(t)
                viewModel.onTabsChanged(t)
            }
        })
    }

    // Removes tab fragments whose tab no longer exists
    private fun syncFragmentsWithTabs(tabs: List<Tab>?) {
        // A null list leaves every fragment in place.
        if (tabs == null) {
            return
        }

        val tabFragments = supportFragmentManager.fragments
        val browserFragments = mutableListOf<BrowserTabFragment>()
        val fragmentsToRemove = mutableListOf<BrowserTabFragment>()
        tabFragments.forEach {
            if (it is BrowserTabFragment) {
                browserFragments.add(it)
            }
        }

        browserFragments.forEach {
            var found = false
            // return@forEach only ends the lambda for the current tab, so the loop still visits
            // the rest; for tabs [a, b, c] and a fragment for b, found turns true at b and c is
            // still checked.
            tabs.forEach { tab ->
                if (tab.id == it.tabId) {
                    found = true
                    return@forEach
                }
            }

            if (!found) {
                fragmentsToRemove.add(it)
            }
        }

        // Skips an empty transaction when every fragment still has its tab.
        if (fragmentsToRemove.isNotEmpty()) {
            removeFragments(fragmentsToRemove)
        }
    }

    private fun dispatchCommand(command: BrowserViewModelLegacy.Command?) {
        Timber.i("Processing command: $command")
        // A null command matches no branch and is only logged.
        when (command) {
            is BrowserViewModelLegacy.Command.Load -> {
                currentFragment?.loadUrl(command.url)
            }
            is BrowserViewModelLegacy.Command.SweepData -> {
                currentFragment?.sweepBrowsingData()
            }
            is BrowserViewModelLegacy.Command.ShowMessage -> {
                applicationContext?.let {
                    Toast.makeText(it, command.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * True for createIntent(context, newSearch = true) or for an assist launch, even when the
     * intent also carries text.
     */
    private fun isNewSearchIntent(intent: Intent): Boolean {
        return intent.getBooleanExtra(NEW_SEARCH_EXTRA, false) ||
            Intent.ACTION_ASSIST == intent.action
    }

    fun openPrivacyDashboard() {
        // Without a current fragment there is no tab id, and no dashboard opens.
        currentFragment?.tabId?.let {
            val intent = PrivacyDashboardActivity.createIntent(this, it)
            startActivityForResult(intent, PRIVACY_ACTIVITY_REQUEST)
        }
    }

    fun onBurnClicked() {
        playFireAnimation()
    }

    fun openTabSwitcher() {
        val intent = TabSwitcherActivity.createIntent(this)
        startActivity(intent)
    }

    fun performSearch(query: String) {
        viewModel.search(query)
    }

    /**
     * The privacy dashboard's result is passed to the view model by request code; any other code
     * goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PRIVACY_ACTIVITY_REQUEST) {
            viewModel.onPrivacyResult(resultCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The fragment gets the back press first; if it does not consume it, the home activity is
        // started and this activity's default back handling runs.
        currentFragment?.let {
            val handled = it.handleBackPress()
            if (handled) {
                return
            }
        }
        startActivity(Intent(this, HomeActivityLegacy::class.java))
        super.onBackPressed()
    }

    companion object {
        private const val PRIVACY_ACTIVITY_REQUEST = 100

        private const val NEW_SEARCH_EXTRA = "NEW_SEARCH_EXTRA"
        private const val START_FOR_FINISH = "START_FOR_FINISH"

        /**
         * query is stored as EXTRA_TEXT even when null; handleIntent searches only if
         * extractIntentText yields a value.
         */
        fun createIntent(context: Context, query: String? = null, newSearch: Boolean = false): Intent {
            val intent = Intent(context, BrowserActivityLegacy::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, query)
            intent.putExtra(NEW_SEARCH_EXTRA, newSearch)
            return intent
        }

        /**
         * Reaches onCreate or onNewIntent, depending on whether an instance is already running;
         * both finish the activity when this extra is set.
         */
        fun createFinishIntent(context: Context): Intent {
            val intent = Intent(context, BrowserActivityLegacy::class.java)
            intent.putExtra(START_FOR_FINISH, true)
            return intent
        }
    }

    /**
     * Shows the fire and cover views and starts the frame animation, then after a 200 ms delay
     * slides the fire up by the container height over 800 ms, accelerating; the data is cleared
     * only when the slide ends.
     */
    private fun playFireAnimation() {
        val dataCleaner = BrowserDataCleaner()
        val context = applicationContext
        KeyboardUtils.show(fireAnimation)
        KeyboardUtils.show(cover)
        val fireFrameAnimation = fireAnimation.drawable as AnimationDrawable
        fireFrameAnimation.start()
        // slide up to move off screen
        val scrollDistance = fragmentContainer.height.toFloat()
        val animator = ObjectAnimator.ofFloat(fireAnimation, "translationY", 0f, -scrollDistance)
        animator.duration = 800
        animator.startDelay = 200
        animator.interpolator = AccelerateInterpolator()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // burnData and the web storage clearing run at once, but onBurnComplete and the
                // home screen wait for the cookie callback, while the overlay views are hidden
                // right away.
                viewModel.burnData()
                val webView = WebView(context)
                dataCleaner.clearWebData(webView, WebStorage.getInstance(), context)
                dataCleaner.clearCookies(CookieManager.getInstance()) {
                    viewModel.onBurnComplete()
                    val intent = Intent(context, HomeActivityLegacy::class.java)
                    startActivity(intent)
                }
                KeyboardUtils.hide(fireAnimation)
                KeyboardUtils.hide(cover)
            }

            // A cancelled slide clears no data and leaves the overlay shown.
            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        animator.start()
    }
}
