package com.dradelix.mijisou.browser.global.install

/**
 * What is kept about this install across starts.
 */
interface AppInstallStore {
    /** Whether the install has reached the statistics service. */
    var installReported: Boolean
}
