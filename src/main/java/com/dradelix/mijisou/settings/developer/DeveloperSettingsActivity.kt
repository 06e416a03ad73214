/*
 * Provides a developer screen with a back control and a button that wipes stored data. onCreate
 * inflates the layout first, because the toolbar and button setups read views from the synthetic
 * layout import. The clean-data handler looks up the database path through FeedUrls.DatabasePath.
 * When that file exists, it deletes the file and clears default shared preferences. In every case
 * it then opens HomeActivityLegacy2 and finishes this activity.
 */
package com.dradelix.mijisou.settings.developer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import com.dradelix.util.ActivityUtils
import com.dradelix.util.FileUtils
import com.dradelix.mijisou.R
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.FeedUrls
import com.dradelix.mijisou.home.HomeActivityLegacy2
import com.dradelix.mijisou.settings.preferences.AppSettings
import kotlinx.android.synthetic.main.activity_developer_settings.*
import javax.inject.Inject

class DeveloperSettingsActivity : BaseActivity() {

    @Inject
    lateinit var appSettingsPreferencesStore: AppSettings

    companion object {
        /**
         * Builds an explicit intent for this activity, started with the caller's context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DeveloperSettingsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer_settings)
        // Both setups use layout views, so they must run after setContentView.
        setupToolbar()
        setupCleanDataButton()
    }

    private fun setupToolbar() {
        ActivityUtils.setStatusBarColor(this, R.color.commonBlack)
        setSupportActionBar(toolbar)
        backHome.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupCleanDataButton() {
        // Removes the stored database and default preferences, then restarts at home
        cleanData.setOnClickListener {
            val dbPath = FeedUrls.DatabasePath.getPath(this)
            // Preferences are cleared only when the database file exists; otherwise both stay
            // untouched and the screen still moves home.
            if (FileUtils.exists(dbPath)) {
                FileUtils.delete(dbPath)
                // These are the default preferences, not the named file that
                // AppSettingsPreferences uses, so app settings survive this wipe.
                val settings = PreferenceManager.getDefaultSharedPreferences(this)
                settings.edit().clear().apply()
            }
            val intent = HomeActivityLegacy2.newIntent(this)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Finishes directly, so the toolbar back control and system back both close this screen.
     */
    override fun onBackPressed() {
        finish()
    }
}
