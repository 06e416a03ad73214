/*
 * Tracks one-time guides as boolean flags in the default shared preferences, one key per guide
 * name. checkGuide reads the flag, which defaults to true for an unseen key. It then clears the
 * flag and passes the original value to the caller.
 */
package com.dradelix.mijisou.global

import android.content.Context
import android.preference.PreferenceManager

object GuidePrefs {
    private fun shouldShow(context: Context, key: String): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getBoolean(key, true)
    }

    private fun markShown(context: Context, key: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putBoolean(key, false).apply()
    }

    /**
     * The block gets true only on the first call for a name. The flag is cleared via apply before
     * the block runs, so later calls see false even if the block throws.
     */
    fun checkGuide(context: Context, guideName: String, block: (Boolean) -> Unit) {
        val firstTime = shouldShow(context, guideName)
        if (firstTime) {
            markShown(context, guideName)
        }
        block(firstTime)
    }

}
