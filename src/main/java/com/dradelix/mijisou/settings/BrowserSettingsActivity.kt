/*
 * Shows browser setting switches bound to BrowserSettingsViewModel. The view model is built lazily
 * through the injected factory, its view state is observed once in onCreate, and each emitted
 * state reapplies all four switches, whose listeners write changes back to the view model.
 * onResume asks the view model to reload, so the switches are refreshed whenever the screen
 * returns.
 */
package com.dradelix.mijisou.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dradelix.util.ActivityUtils
import com.dradelix.mijisou.IdConstants.Ids
import com.dradelix.mijisou.R
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.settings.BrowserSettingsViewModel.ViewState
import javax.inject.Inject

class BrowserSettingsActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BrowserSettingsActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Lazy, so the lateinit viewModelFactory is read only on first use, which must come after
     * injection.
     */
    private val viewModel: BrowserSettingsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BrowserSettingsViewModel::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_settings)
        setupToolbar()
        observeSettings()
    }

    override fun onResume() {
        super.onResume()
        // Each reload on resume feeds the observer set up in onCreate, which then redraws the
        // switches.
        viewModel.reloadViewState()
    }

    private fun setupToolbar() {
        ActivityUtils.setDarkStatusBarColor(this,R.color.commonBlack)
        setSupportActionBar(findViewById(Ids.toolbar))
        findViewById<TextView>(Ids.backHome).setOnClickListener {
            onBackPressed()
        }

    }

    private fun observeSettings() {
        // Null states are skipped; a non-null state redraws every switch.
        viewModel.viewState.observe(this, Observer<ViewState> { viewState ->
            viewState?.let { applySettings(it) }
        })
    }

    /**
     * Each switch gets its value from viewState together with a listener calling the matching
     * setter, e.g. turning the HTTPS switch off calls setHttpsUpgradeEnabled(false).
     */
    private fun applySettings(viewState: ViewState) {
        findViewById<SwitchCompat>(Ids.autocompleteSettingsSwitch)
            .setSwitchChecked(viewState.autoCompleteEnabled, CompoundButton.OnCheckedChangeListener { _, isChecked -> viewModel.setAutoCompleteEnabled(isChecked) })

        findViewById<SwitchCompat>(Ids.adsBlockerSettingsSwitch)
            .setSwitchChecked(viewState.trackerBlockEnabled, CompoundButton.OnCheckedChangeListener { _, isChecked -> viewModel.setTrackerBlockEnabled(isChecked) })

        findViewById<SwitchCompat>(Ids.httpsUpgradeSettingsSwitch)
            .setSwitchChecked(viewState.httpsUpgradeEnabled, CompoundButton.OnCheckedChangeListener { _, isChecked -> viewModel.setHttpsUpgradeEnabled(isChecked) })

        findViewById<SwitchCompat>(Ids.fingerprintProtectionSettingsSwitch)
            .setSwitchChecked(viewState.fingerprintProtectionEnabled, CompoundButton.OnCheckedChangeListener { _, isChecked -> viewModel.setFingerprintProtectionEnabled(isChecked) })
    }

}
