package com.dradelix.mijisou.browser.trackerdetection.parser

/**
 * Reads the tracker lists.
 */
class TrackerParser
