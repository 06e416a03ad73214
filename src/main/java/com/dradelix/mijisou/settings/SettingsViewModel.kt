/*
 * Holds screen state for two settings screens as LiveData of immutable data classes.
 * BrowserSettingsViewModel mirrors four toggles kept in AppSettings. Each of its setters writes
 * the store first, then publishes a copy of the current state with that one field changed, while
 * reloadViewState pulls all four values from the store at once. SettingsViewModel tracks a search
 * query and derives from it whether the clear button shows. Both seed their LiveData in init, and
 * both update it with setValue, which must run on the main thread.
 */
package com.dradelix.mijisou.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.settings.preferences.AppSettings

class BrowserSettingsViewModel(private val appSettingsPreferencesStore: AppSettings) : ViewModel() {

    /**
     * All defaults are true, and observers see these until reloadViewState reads the real values
     * from the store.
     */
    data class ViewState(

        val autoCompleteEnabled: Boolean = true,
        val trackerBlockEnabled: Boolean = true,
        val httpsUpgradeEnabled: Boolean = true,
        val fingerprintProtectionEnabled: Boolean = true

    )

    val viewState = MutableLiveData<ViewState>()

    init {
        viewState.setValue(ViewState())
    }

    private fun currentState(): ViewState {
        // init always sets a value, so this assertion throws only if the LiveData is later set to
        // null.
        return viewState.value!!
    }

    fun reloadViewState() {
        viewState.setValue(
            currentState().copy(
                autoCompleteEnabled = appSettingsPreferencesStore.isAutocompleteEnabled,
                trackerBlockEnabled = appSettingsPreferencesStore.isTrackerBlockEnabled,
                httpsUpgradeEnabled = appSettingsPreferencesStore.isHttpsUpgradeEnabled,
                fingerprintProtectionEnabled = appSettingsPreferencesStore.isFingerprintProtectedEnabled
            )
        )
    }

    fun setAutoCompleteEnabled(enabled: Boolean) {
        // The store is written before the state is published, so a later reloadViewState reads
        // back the value just shown.
        appSettingsPreferencesStore.isAutocompleteEnabled = enabled
        viewState.setValue(
            currentState().copy(
                autoCompleteEnabled = enabled
            )
        )
    }

    fun setTrackerBlockEnabled(enabled: Boolean) {
        appSettingsPreferencesStore.isTrackerBlockEnabled = enabled
        viewState.setValue(
            currentState().copy(
                trackerBlockEnabled = enabled
            )
        )
    }

    fun setHttpsUpgradeEnabled(enabled: Boolean) {
        appSettingsPreferencesStore.isHttpsUpgradeEnabled = enabled
        viewState.setValue(
            currentState().copy(
                httpsUpgradeEnabled = enabled
            )
        )
    }

    fun setFingerprintProtectionEnabled(enabled: Boolean) {
        appSettingsPreferencesStore.isFingerprintProtectedEnabled = enabled
        viewState.setValue(
            currentState().copy(
                fingerprintProtectionEnabled = enabled
            )
        )
    }
}

class SettingsViewModel : ViewModel(){

    /**
     * Starts with an empty query, no clear button and no editing.
     */
    data class ViewState(
        val searchText: String = "",
        val showCleanButton: Boolean = false,
        val isEditing: Boolean = false
    )

    val stateLiveData = MutableLiveData<ViewState>()

    init {
        stateLiveData.setValue(ViewState())
    }

    private fun currentState(): ViewState {
        return stateLiveData.value!!
    }

    /**
     * Example: "abc" while editing shows the button; a query of spaces while editing, or "abc"
     * while not editing, hides it.
     */
    fun updateQuery(query: String, isEditing: Boolean){
        stateLiveData.setValue(
            currentState().copy(
                searchText = query,
                showCleanButton = isEditing && query.isNotBlank(),
                isEditing = isEditing
            )
        )
    }

}
