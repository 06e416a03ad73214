package com.dradelix.mijisou.settings

import androidx.appcompat.widget.SwitchCompat
import com.dradelix.mijisou.R
import com.dradelix.mijisou.home.AutoCompleteViewModel
import com.dradelix.mijisou.settings.preferences.AppSettingsPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrowserSettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val switches = listOf(R.id.autocompleteSettingsSwitch, R.id.adsBlockerSettingsSwitch,
        R.id.httpsUpgradeSettingsSwitch, R.id.fingerprintProtectionSettingsSwitch)

    private fun open() = Robolectric.buildActivity(BrowserSettingsActivity::class.java, BrowserSettingsActivity.createIntent(app)).setup().get()

    private fun BrowserSettingsActivity.checked() = switches.map { findViewById<SwitchCompat>(it).isChecked }

    private fun BrowserSettingsActivity.suggestionsShownFor(query: String) =
        viewModelFactory.create(AutoCompleteViewModel::class.java).run {
            updateQuery(query, true)
            state.value!!.autoComplete.showSuggestions
        }

    @Test
    fun switchesTurnedOffAreSavedStayOffAfterReopeningAndStopSuggestions() {
        val settings = open()
        assertEquals(listOf(true, true, true, true), settings.checked())
        assertTrue(settings.suggestionsShownFor("exa"))

        switches.forEach { settings.findViewById<SwitchCompat>(it).performClick() }
        val stored = AppSettingsPreferences(app)
        assertEquals(listOf(false, false, false, false), stored.run {
            listOf(isAutocompleteEnabled, isTrackerBlockEnabled, isHttpsUpgradeEnabled, isFingerprintProtectedEnabled)
        })
        assertEquals(listOf(false, false, false, false), open().checked())
        assertFalse(settings.suggestionsShownFor("exa"))
    }
}
