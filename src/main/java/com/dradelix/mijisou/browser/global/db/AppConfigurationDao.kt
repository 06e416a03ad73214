package com.dradelix.mijisou.browser.global.db

import androidx.lifecycle.LiveData

interface AppConfigurationDao {

    fun insert(config: AppConfigurationEntity)

    /**
     * The row stored under SINGLETON_KEY; null until one is inserted.
     */
    fun getAppConfiguration(): LiveData<AppConfigurationEntity>
}
