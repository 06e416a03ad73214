package com.dradelix.mijisou.browser.privacy.store

import android.content.Context
import com.dradelix.mijisou.browser.privacy.settings.PrivacySettings

/**
 * The privacy settings and figures kept for this install.
 */
class PrivacyAnalytics(private val context: Context) : PrivacySettings
