/*
 * Checks that the constants in IdConstants.Ids match the generated resources. Each of three
 * layouts is inflated under the app's theme. For every constant, the test asserts that its
 * resource entry name equals the expected string and that the inflated tree holds a view with that
 * id. The last two asserts compare two constants to R.id directly.
 */
package com.dradelix.mijisou

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.dradelix.mijisou.IdConstants.Ids
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {

    /**
     * Maps each layout resource to pairs of an id constant and the entry name it must resolve to.
     */
    private val idsByLayout = mapOf(
        R.layout.activity_about to listOf(
            Ids.toolbar to "toolbar", Ids.toolbarLeft to "toolbarLeft", Ids.toolbarTitle to "toolbarTitle",
            Ids.toolbarRight to "toolbarRight", Ids.tvVersion to "tvVersion", Ids.tvCheckUpdate to "tvCheckUpdate",
            Ids.progressBarContainer to "progressBarContainer", Ids.tvCheckResult to "tvCheckResult",
            Ids.userAgreementLayout to "userAgreementLayout", Ids.privacyPolicyLayout to "privacyPolicyLayout",
            Ids.helpLayout to "helpLayout", Ids.donateLayout to "donateLayout", Ids.tvAppDownload to "tvAppDownload",
            Ids.browserContent to "browserContent"),
        R.layout.activity_browser_settings to listOf(
            Ids.backHome to "backHome", Ids.autocompleteSettingsSwitch to "autocompleteSettingsSwitch",
            Ids.adsBlockerSettingsSwitch to "adsBlockerSettingsSwitch",
            Ids.httpsUpgradeSettingsSwitch to "httpsUpgradeSettingsSwitch",
            Ids.fingerprintProtectionSettingsSwitch to "fingerprintProtectionSettingsSwitch"),
        R.layout.activity_help_and_feedback to listOf(Ids.webView to "webView"))

    @Test
    fun idsLookedUpByNumberResolveToTheViewsOfThoseNames() {
        val app = RuntimeEnvironment.getApplication()
        // Wrapping the app in the manifest's application theme lets layouts that use theme
        // attributes inflate.
        val context = ContextThemeWrapper(app, app.applicationInfo.theme)
        idsByLayout.forEach { (layout, ids) ->
            val root = LayoutInflater.from(context).inflate(layout, null)
            ids.forEach { (id, name) ->
                assertEquals(name, app.resources.getResourceEntryName(id))
                assertNotNull(name, root.findViewById(id))
            }
        }
        assertEquals(R.id.webView, Ids.webView)
        assertEquals(R.id.browserContent, Ids.browserContent)
    }
}
