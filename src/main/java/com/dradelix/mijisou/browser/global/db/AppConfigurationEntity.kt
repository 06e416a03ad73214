package com.dradelix.mijisou.browser.global.db

/**
 * Row of app_configuration: whether the app configuration has been downloaded.
 */
data class AppConfigurationEntity(
        val key: String = SINGLETON_KEY,
        val appConfigurationDownloaded: Boolean) {

    companion object {
        const val SINGLETON_KEY = "SINGLETON_KEY"
    }
}
