package com.dradelix.mijisou.home

import com.dradelix.mijisou.startup.AppInitializer

/**
 * Runs the deferred app initialisation posted from [HomeActivity.onCreate].
 */
internal object DelayedInitRunnable : Runnable {
    /**
     * Posted with a delay from onCreate, so it runs on the main thread after the first layout.
     */
    override fun run() {
        AppInitializer.initialize()
    }

}
