/*
 * Shows the open tabs in a two-column grid and lets the user add, select or close tabs, or wipe
 * browsing data. TabViewModel holds the tabs, the selected tab and one-off messages. Whenever any
 * of these change, the activity pushes both current values back into the adapter, and adapter
 * callbacks are forwarded to the view model. Between onStart and onStop, a FileObserver on the
 * tabs folder in the external cache redraws the grid each time a file there finishes being
 * written. The sweep button plays an animation, and when it ends the activity clears caches, web
 * storage and cookies, then reports back through the view model.
 */
package com.dradelix.mijisou.browser.tabs.ui

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.FileObserver
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.BrowserDataCleaner
import com.dradelix.mijisou.browser.global.view.KeyboardUtils
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.util.ActivityUtils
import kotlinx.android.synthetic.main.activity_tab_switcher.*
import javax.inject.Inject
import timber.log.Timber

class TabSwitcherActivity : BaseActivity(), TabListAdapter.TabActionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The lookup is deferred until first access, which happens in onCreate through
     * observeViewModel. viewModelFactory must already be injected by then.
     */
    private val viewModel: TabViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[TabViewModel::class.java]
    }

    private val tabsAdapter = TabListAdapter(this, this)
    /**
     * The watcher is lazy because externalCacheDir needs the activity's context, which is not
     * ready while fields are initialised.
     */
    private val snapshotWatcher by lazy {
        SnapshotWatcher("$externalCacheDir/tabs/", FileObserver.CLOSE_WRITE)
    }
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}

        // Data is cleared only after the animation finishes. View-model caches go first, then web
        // data through a throwaway WebView built on the application context, then cookies. The
        // clearCookies lambda shows the confirmation and hides the animation view.
        override fun onAnimationEnd(animation: Animator?) {
            Timber.d("onAnimationEnd() called with: animation = [$animation]")
            val cleaner = BrowserDataCleaner()
            viewModel.clearCaches()
            val webView = WebView(applicationContext)
            val webStorage = WebStorage.getInstance()
            cleaner.clearWebData(webView, webStorage, applicationContext)
            val cookieManager = CookieManager.getInstance()
            cleaner.clearCookies(cookieManager) {
                viewModel.showDataCleared()
                val animationView = findViewById<LottieAnimationView>(R.id.animation_view)
                KeyboardUtils.hide(animationView)
            }
        }

        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_switcher)
        setupButtons()
        setupRecycler()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        snapshotWatcher.startWatching()
    }

    override fun onStop() {
        super.onStop()
        snapshotWatcher.stopWatching()
    }

    private fun setupButtons() {
        ActivityUtils.setStatusBarColor(this, R.color.transparent)
        bottomAddButton.setOnClickListener { onAddTab() }
        bottomBackButton.setOnClickListener { onBackPressed() }
        bottomSweepButton.setOnClickListener { showSweepAnimation() }
    }

    /**
     * The activity finishes first, then swaps the default exit transition for a fade.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out)
    }

    private fun setupRecycler() {
        tabsRecycler.layoutManager = GridLayoutManager(this, 2)
        tabsRecycler.adapter = tabsAdapter
    }

    private fun observeViewModel() {
        // Both observers call refreshTabList, which reads both LiveData values, so either change
        // redraws with the latest pair. Either value may still be null before its first emission.
        viewModel.tabs.observe(this, Observer { refreshTabList() })
        viewModel.selectedTab.observe(this, Observer { refreshTabList() })
        viewModel.messages.observe(this, Observer { handleEvent(it) })
    }

    private fun refreshTabList() {
        tabsAdapter.update(viewModel.tabs.value, viewModel.selectedTab.value)
    }

    /** Handle events: displays a message or closes the switcher. */
    private fun handleEvent(message: TabViewModel.TabMessage?) {
        // A null message is ignored.
        when (message) {
            is TabViewModel.TabMessage.DisplayMessage -> {
                applicationContext?.let { context ->
                    Toast.makeText(context, message.messageId, Toast.LENGTH_LONG).show()
                }
            }
            is TabViewModel.TabMessage.ClearTabsMessage -> {
                finish()
            }
            null -> {}
        }
    }


    private fun showSweepAnimation() {
        KeyboardUtils.show(animation_view)
        animation_view.addAnimatorListener(animationListener)
        animation_view.playAnimation()
    }

    fun onAddTab() {
        viewModel.addTab()
    }

    override fun onTabSelected(tab: Tab) {
        viewModel.selectTab(tab)
    }

    override fun onTabClosed(tab: Tab) {
        viewModel.closeTab(tab)
    }

    /**
     * Once the last tab is closed, the activity leaves the switcher with the same fade as the back
     * button.
     */
    override fun onLastTabClosed() {
        onBackPressed()
    }

    /**
     * Tab observers are removed before finishing so that late tab updates no longer refresh the
     * adapter. The other observers stay attached until the lifecycle detaches them.
     */
    override fun finish() {
        Timber.d("finish() called")
        stopObserving()
        super.finish()
    }

    private fun stopObserving() {
        viewModel.tabs.removeObservers(this)
    }

    /** Refreshes the tab list whenever a file written in the watched folder is closed. */
    inner class SnapshotWatcher(path: String, mask: Int) : FileObserver(path, mask) {

        override fun onEvent(event: Int, path: String?) {
            // FileObserver delivers events on its own background thread, so adapter work is posted
            // to the UI thread.
            runOnUiThread {
                when (event) {
                    FileObserver.CLOSE_WRITE -> {
                        Timber.d("Browser file watcher trigger update: $event, $path")
                        // Only close-after-write events redraw the grid; any other event is just
                        // logged.
                        tabsAdapter.notifyDataSetChanged()
                    }
                    else -> Timber.d("Browser file watcher: $event, $path")

                }
            }
        }
    }

    companion object Launcher {

        /**
         * Builds a plain explicit intent with no extras, so any caller context can start the
         * switcher.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TabSwitcherActivity::class.java)
        }

    }


}
