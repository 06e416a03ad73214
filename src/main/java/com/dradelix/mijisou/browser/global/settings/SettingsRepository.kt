package com.dradelix.mijisou.browser.global.settings

import com.dradelix.mijisou.browser.privacy.store.PrivacyRepository
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser

/**
 * The settings the tab session is kept with.
 */
class SettingsRepository(private val privacyRepository: PrivacyRepository, private val trackerParser: TrackerParser)
