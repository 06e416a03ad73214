package com.dradelix.mijisou.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.settings.preferences.AppSettings

class SettingsViewModel(private val appSettingsPreferencesStore: AppSettings) : ViewModel() {

    /**
     * Every flag defaults to true until reloadViewState reads the stored values.
     */
    data class ViewState(

        val autoCompleteEnabled: Boolean = true,
        val trackerBlockEnabled: Boolean = true,
        val httpsUpgradeEnabled: Boolean = true,
        val fingerprintProtectionEnabled: Boolean = true

    )

    val viewState = MutableLiveData<ViewState>()

    init {
        /**
         * Seeded here because currentState() asserts the value is non-null.
         */
        viewState.setValue(ViewState())
    }

    private fun currentState(): ViewState {
        return viewState.value!!
    }

    fun reloadViewState() {
        // Copies from the current state, so a field added later keeps its value unless it is
        // listed here.
        viewState.setValue(
            currentState().copy(
                autoCompleteEnabled = appSettingsPreferencesStore.isAutocompleteEnabled(),
                trackerBlockEnabled = appSettingsPreferencesStore.isTrackerBlockEnabled(),
                httpsUpgradeEnabled = appSettingsPreferencesStore.isHttpsUpgradeEnabled(),
                fingerprintProtectionEnabled = appSettingsPreferencesStore.isFingerprintProtectedEnabled()
            )
        )
    }

    fun setAutoCompleteEnabled(enabled: Boolean) {
        // Each setter writes the store first, then replaces only its own field, leaving the other
        // flags unchanged.
        appSettingsPreferencesStore.setAutocompleteEnabled(enabled)
        viewState.setValue(
            currentState().copy(
                autoCompleteEnabled = enabled
            )
        )
    }

    fun setTrackerBlockEnabled(enabled: Boolean) {
        appSettingsPreferencesStore.setTrackerBlockEnabled(enabled)
        viewState.setValue(
            currentState().copy(
                trackerBlockEnabled = enabled
            )
        )
    }

    fun setHttpsUpgradeEnabled(enabled: Boolean) {
        appSettingsPreferencesStore.setHttpsUpgradeEnabled(enabled)
        viewState.setValue(
            currentState().copy(
                httpsUpgradeEnabled = enabled
            )
        )
    }

    fun setFingerprintProtectionEnabled(enabled: Boolean) {
        appSettingsPreferencesStore.setFingerprintProtectedEnabled(enabled)
        viewState.setValue(
            currentState().copy(
                fingerprintProtectionEnabled = enabled
            )
        )
    }
}
