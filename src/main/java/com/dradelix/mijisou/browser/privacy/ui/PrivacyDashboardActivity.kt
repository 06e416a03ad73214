/*
 * Shows the host of one tab and a switch for tracker blocking. The tab id arrives in the intent
 * that createIntent builds. The activity watches the live tab list and rewrites the host text
 * whenever that list changes. The switch starts from the settings view model's current state.
 */
package com.dradelix.mijisou.browser.privacy.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.global.getHostWithoutWww
import com.dradelix.mijisou.browser.tabs.session.TabRepository
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.settings.BrowserSettingsViewModel
import javax.inject.Inject

/**
 * The privacy of the legacy browser's tab: its site and the tracker-blocking switch. A changed
 * switch asks the browser, through the result, to load the page again.
 */
class PrivacyDashboardActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var tabRepository: TabRepository

    /**
     * Created on first access, which here comes after super.onCreate, so the injected factory must
     * already be set by then.
     */
    private val viewModel: BrowserSettingsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BrowserSettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_dashboard)

        val tabId = intent.getStringExtra(TAB_ID_EXTRA)
        tabRepository.liveTabs().observe(this, Observer { tabs ->
            val url = tabs?.firstOrNull { it.tabId == tabId }?.url
            findViewById<TextView>(R.id.domain).text = url?.let { Uri.parse(it).getHostWithoutWww() }
        })

        // Called before the switch reads viewState.value, whose !! throws if the state is still
        // null at that point.
        viewModel.reloadViewState()
        findViewById<SwitchCompat>(R.id.trackerSettingSwitch).apply {
            isChecked = viewModel.viewState.value!!.trackerBlockEnabled
            setOnCheckedChangeListener { _, checked ->
                viewModel.setTrackerBlockEnabled(checked)
                // The result is set on every toggle, so switching back to the starting value still
                // reports RELOAD_RESULT_CODE.
                setResult(RELOAD_RESULT_CODE)
            }
        }
    }

    companion object {
        /**
         * RESULT_FIRST_USER is the first code Android leaves free for app results, so it can't be
         * mistaken for RESULT_OK or RESULT_CANCELED.
         */
        const val RELOAD_RESULT_CODE = Activity.RESULT_FIRST_USER

        private const val TAB_ID_EXTRA = "TAB_ID_EXTRA"

        fun createIntent(context: Context, tabId: String): Intent {
            return Intent(context, PrivacyDashboardActivity::class.java).putExtra(TAB_ID_EXTRA, tabId)
        }
    }
}
