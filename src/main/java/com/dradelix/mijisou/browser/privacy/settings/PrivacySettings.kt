package com.dradelix.mijisou.browser.privacy.settings

/**
 * The privacy settings the tracker detector is built with; PrivacyAnalytics is the one that serves.
 */
interface PrivacySettings
