package com.dradelix.mijisou.settings

import android.app.Application
import com.dradelix.mijisou.settings.preferences.AppSettingsPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowserSettingsViewModelTest {

    @Test
    fun switchTurnedOffStaysOffWhenTheScreenReadsTheSettingsAgain() {
        val context = RuntimeEnvironment.getApplication()
        BrowserSettingsViewModel(AppSettingsPreferences(context)).setAutoCompleteEnabled(false)

        val reopened = BrowserSettingsViewModel(AppSettingsPreferences(context))
        reopened.reloadViewState()
        assertEquals(BrowserSettingsViewModel.ViewState(autoCompleteEnabled = false), reopened.viewState.value)
        assertEquals(false, AppSettingsPreferences(context).isAutocompleteEnabled)
    }
}
