package com.dradelix.mijisou.browser.privacy.store

import android.content.Context
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser
import com.squareup.moshi.Moshi

/**
 * The privacy data the settings draw on.
 */
class PrivacyRepository(private val moshi: Moshi, private val context: Context, private val trackerParser: TrackerParser)
