/*
 * Implements AppSettings on one private SharedPreferences file, fetched again on every access.
 * Each property reads its key with a default, so a key that was never stored gives true for
 * toggles and -1 for margins. Each write goes through edit().apply(), which is visible to later
 * reads in the same process and saved to disk asynchronously.
 */
package com.dradelix.mijisou.settings.preferences

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class AppSettingsPreferences @Inject constructor(private val context: Context) : AppSettings {

    override var isAutocompleteEnabled: Boolean
        get() = getPreferences().getBoolean(AUTOCOMPLETE_ENABLED, true)
        set(value) = getPreferences().edit().putBoolean(AUTOCOMPLETE_ENABLED, value).apply()

    override var isTrackerBlockEnabled: Boolean
        get() = getPreferences().getBoolean(TRACKER_BLOCK_ENABLED, true)
        set(value) = getPreferences().edit().putBoolean(TRACKER_BLOCK_ENABLED, value).apply()

    override var isHttpsUpgradeEnabled: Boolean
        get() = getPreferences().getBoolean(HTTPS_UPGRADE_ENABLED, true)
        set(value) = getPreferences().edit().putBoolean(HTTPS_UPGRADE_ENABLED, value).apply()

    /**
     * No setter exists here, so this stays true unless the key is written into the same file
     * elsewhere.
     */
    override val isScriptBlockEnabled: Boolean
        get() = getPreferences().getBoolean(SCRIPT_BLOCK_ENABLED, true)

    override var isFingerprintProtectedEnabled: Boolean
        get() = getPreferences().getBoolean(FINGERPRINT_PROTECTED_ENABLED, true)
        set(value) = getPreferences().edit().putBoolean(FINGERPRINT_PROTECTED_ENABLED, value).apply()

    /**
     * Only written; nothing in this class reads DATA_DIRTY back.
     */
    override fun setDataDirty(value: Boolean) {
        getPreferences().edit().putBoolean(DATA_DIRTY, value).apply()
    }

    /**
     * An unset margin reads as -1, which stays distinct from a stored 0.
     */
    override var fireButtonRightMargin: Int
        get() = getPreferences().getInt(FIRE_BUTTON_RIGHT_MARGIN, -1)
        set(value) = getPreferences().edit().putInt(FIRE_BUTTON_RIGHT_MARGIN, value).apply()

    override var fireButtonBottomMargin: Int
        get() = getPreferences().getInt(FIRE_BUTTON_BOTTOM_MARGIN, -1)
        set(value) = getPreferences().edit().putInt(FIRE_BUTTON_BOTTOM_MARGIN, value).apply()

    /**
     * The file name is fixed; every property depends on it, so changing it makes all stored values
     * read as their defaults.
     */
    private fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(
            "com.dradelix.app.settings_activity.settings",
            Context.MODE_PRIVATE)
    }

    /**
     * These strings are the stored keys; renaming one orphans its saved value and falls back to
     * the default.
     */
    companion object {

        const val AUTOCOMPLETE_ENABLED = "AUTOCOMPLETE_ENABLED"
        const val TRACKER_BLOCK_ENABLED = "TRACKER_BLOCK_ENABLED"
        const val HTTPS_UPGRADE_ENABLED = "HTTPS_UPGRADE_ENABLED"
        const val SCRIPT_BLOCK_ENABLED = "SCRIPT_BLOCK_ENABLED"
        const val FINGERPRINT_PROTECTED_ENABLED = "FINGERPRINT_PROTECTED_ENABLED"

        const val DATA_DIRTY = "DATA_DIRTY"

        const val FIRE_BUTTON_RIGHT_MARGIN = "FIRE_BUTTON_RIGHT_MARGIN"
        const val FIRE_BUTTON_BOTTOM_MARGIN = "FIRE_BUTTON_BOTTOM_MARGIN"
    }

}
