package com.dradelix.mijisou.legacy10.browser

import android.app.Application
import android.os.Looper
import com.dradelix.mijisou.browser.browser.omnibar.QueryUrlConverter
import com.dradelix.mijisou.browser.di.DaoModule
import com.dradelix.mijisou.browser.di.DatabaseModule
import com.dradelix.mijisou.browser.global.settings.SettingsRepository
import com.dradelix.mijisou.browser.privacy.store.PrivacyRepository
import com.dradelix.mijisou.browser.tabs.session.TabSession
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowserViewModelLegacyTest {

    @Test
    fun tabsReadBeforeTheQuerysTabAddNoDefaultTabButTabsGoneLaterDo() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseModule().provideAppDatabase(app)
        val tabRepository = TabSession(app, DaoModule().provideTabDao(db),
            SettingsRepository(PrivacyRepository(Moshi.Builder().build(), app, TrackerParser()), TrackerParser()))
        val model = BrowserViewModelLegacy(tabRepository, object : QueryUrlConverter {
            override fun convertQueryToUrl(query: String) = "https://$query/"
        })
        model.tabs.observeForever { }
        val urls = { count: Int ->
            val deadline = System.currentTimeMillis() + 5_000
            while (model.tabs.value?.size != count || System.currentTimeMillis() < deadline - 4_500) {
                check(System.currentTimeMillis() < deadline) { "tabs ${model.tabs.value}" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            model.tabs.value!!.map { it.url }
        }

        // The empty list right after the search is a read taken before the search's tab is stored.
        // No default tab may come of it, so only the searched URL remains.
        model.search("example.com")
        model.onTabsChanged(emptyList())
        assertEquals(listOf("https://example.com/"), urls(1))

        model.onTabsChanged(model.tabs.value)
        // Passing the current list and then an empty one reports tabs that existed and are now
        // gone. That adds a default tab, whose URL is null.
        model.onTabsChanged(emptyList())
        assertEquals(listOf("https://example.com/", null), urls(2))
        db.close()
    }
}
