/*
 * Declares persisted app settings: feature toggles, a write-only dirty flag, and two fire-button
 * margins.
 */
package com.dradelix.mijisou.settings.preferences

interface AppSettings {

    var isAutocompleteEnabled: Boolean

    var isTrackerBlockEnabled: Boolean

    var isHttpsUpgradeEnabled: Boolean

    val isScriptBlockEnabled: Boolean

    var isFingerprintProtectedEnabled: Boolean

    fun setDataDirty(value: Boolean)

    var fireButtonRightMargin: Int

    var fireButtonBottomMargin: Int
}
